/*
 * Login response model: data holds the nested memberDto profile, a tk string, the task count, the
 * balance and a history status. memberDto adds a token, username, head picture and nickname.
 */
package com.solmelix.zhaozhaowang.bean.login;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 登录
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A separate nested object; it is null when the JSON has no memberDto key, so check it
         * before reading the profile.
         */
        private MemberDtoBean memberDto;
        private String tk;
        private int taskCount;
        private int balance;
        private int historyStatus;

        public MemberDtoBean getMemberDto() {
            return memberDto;
        }

        public String getTk() {
            return tk;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getBalance() {
            return balance;
        }

        public int getHistoryStatus() {
            return historyStatus;
        }

        public static class MemberDtoBean {

            private String token;
            private String username;
            /**
             * Typed Object, so Gson keeps any JSON type here and callers must cast it.
             */
            private Object headPic;
            private String nickname;

            public String getToken() {
                return token;
            }

            public String getUsername() {
                return username;
            }

            public Object getHeadPic() {
                return headPic;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
