package com.solmelix.zhaozhaowang.bean.aipay;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 充值金额
 */
public class RechargeAmountBean extends BaseBean {
}
