/*
 * Response model for creating a WeChat order; data carries the partner id, prepay id, package,
 * nonce, timestamp and sign strings that are read out to start the payment.
 */
package com.solmelix.zhaozhaowang.bean;

import com.google.gson.annotations.SerializedName;
import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 微信统一下单，data 为调起支付的参数
 */
public class WechatPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * package onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
