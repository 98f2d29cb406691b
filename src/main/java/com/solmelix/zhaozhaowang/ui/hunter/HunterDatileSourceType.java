/*
 * Source codes 0 to 3, passed to the tab fragments and compared with a detail's source to toggle
 * views.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

/**
 * 猎人订单信息来源
 */
public class HunterDatileSourceType {
    public static final int Source_00 = 0;
    public static final int Source_01 = 1;
    public static final int Source_02 = 2;
    public static final int Source_03 = 3;
}
