/*
 * Integer codes for an order's review status: rejected, passed and pending review.
 */
package com.solmelix.zhaozhaowang.ui.order;

/**
 * 订单状态类型
 * **/
public class OrderStatusType {
    public static final int ORDER_TYPE_REJECTED = -2;         //审核不通过
    public static final int ORDER_TYPE_PASSED = 2;            //审核通过



    public static final int ORDER_TYPE_PENDING_REVIEW = 3;     //待审核

}
