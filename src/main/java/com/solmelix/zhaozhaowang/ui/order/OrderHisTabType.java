/*
 * Integer tab positions for hunter order history; each value also selects the history query type.
 */
package com.solmelix.zhaozhaowang.ui.order;

/**
 * 历史猎头订单选项卡类型
 * **/
public class OrderHisTabType {
    public static final int ORDER_HIS_UNDONE = 1;
    public static final int ORDER_HIS_UNDER_REVIEW = 2;      //待审核
    public static final int ORDER_HIS_CLOSE = 3;             //已关闭
}
