/*
 * Response model for the commissioner list: data wraps itemList, and each entry pairs a display
 * name with an integer userId.
 */
package com.solmelix.zhaozhaowang.bean.user;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

import java.util.List;

/**
 * 专员列表
 */
public class UserCommissionerBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {

            private String name;
            /**
             * Defaults to 0 when absent, which cannot be told apart from a real id 0.
             */
            private int userId;

            public String getName() {
                return name;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
