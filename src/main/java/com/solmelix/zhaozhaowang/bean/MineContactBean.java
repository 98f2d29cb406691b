/*
 * JSON response model for the contact request. BaseBean supplies the status fields, and data wraps
 * a single rows object holding a phone number and a WeChat ID.
 */
package com.solmelix.zhaozhaowang.bean;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 客服
 */
public class MineContactBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Here rows is one object, not a list as in the paged response beans.
         */
        private RowsBean rows;

        public RowsBean getRows() {
            return rows;
        }

        public static class RowsBean {

            private String phone;
            private String wechat;

            public String getPhone() {
                return phone;
            }

            public String getWechat() {
                return wechat;
            }
        }
    }
}
