/*
 * Holds integer codes for order states: unfinished, under review, ended, plus a further value 3.
 */
package com.solmelix.zhaozhaowang.ui.order;

public class OrderTabType {

    /** 0 未完成*/
    public static final int ORDER_UNDONE = 0;
    /** 1 审核中*/
    public static final int ORDER_UNDER_REVIEW = 1;
    /** 2 已结束*/
    public static final int ORDER_CLOSE = 2;
    public static final int ORDER_CLOSE_3 = 3;

}
