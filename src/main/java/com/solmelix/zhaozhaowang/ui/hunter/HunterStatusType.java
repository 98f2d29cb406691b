/*
 * Holds integer codes for the all-orders and my-orders hunter statuses.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

public class HunterStatusType {
    /**
     * 全部单
     */
    public static final int HUNTER_STATUS_ALL = 0;
    /**
     * 我抓的单
     */
    public static final int HUNTER_STATUS_MY_ORDER = 1;
}
