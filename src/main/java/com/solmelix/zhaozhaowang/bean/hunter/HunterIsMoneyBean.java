/*
 * Response model for the balance check: data gives the result code, a dot count, a message and a
 * prolong value, each a plain field read by a getter.
 */
package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 点数是否足够（code 0 为不足）
 */
public class HunterIsMoneyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code;
        private int dot;
        private String msg;
        private int prolong;

        public int getCode() {
            return code;
        }

        public int getDot() {
            return dot;
        }

        public String getMsg() {
            return msg;
        }

        public int getProlong() {
            return prolong;
        }
    }
}
