/*
 * Response model for the verification-code and password-reset requests; data carries only a
 * message string.
 */
package com.solmelix.zhaozhaowang.bean.user;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 验证码、找回密码
 */
public class UserPwdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
