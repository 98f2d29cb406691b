/*
 * Response model for the user's own info: data gives the balance and the task count as ints, both
 * 0 when missing.
 */
package com.solmelix.zhaozhaowang.bean.user;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 我的信息
 */
public class UserMsgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int balance;
        private int taskCount;

        public int getBalance() {
            return balance;
        }

        public int getTaskCount() {
            return taskCount;
        }
    }
}
