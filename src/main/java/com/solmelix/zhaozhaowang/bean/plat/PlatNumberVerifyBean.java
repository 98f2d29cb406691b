/*
 * Plate-check response model; data carries an integer result code and a message string.
 */
package com.solmelix.zhaozhaowang.bean.plat;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 车牌号校验（code 1 为匹配到悬赏）
 */
public class PlatNumberVerifyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A missing code stays 0, which is not the match value.
         */
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
