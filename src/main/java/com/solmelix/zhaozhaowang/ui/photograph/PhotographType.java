/*
 * Integer codes for the two modes PhotographActivity reads from its intent.
 */
package com.solmelix.zhaozhaowang.ui.photograph;

public class PhotographType {
    public static final int PHOTOGRAPH_TYPE_01 = 0;//随手拍
    public static final int PHOTOGRAPH_TYPE_02 = 1;//随手填
}
