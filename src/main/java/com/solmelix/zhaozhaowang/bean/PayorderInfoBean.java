package com.solmelix.zhaozhaowang.bean;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 支付宝支付参数
 */
public class PayorderInfoBean extends BaseBean {
}
