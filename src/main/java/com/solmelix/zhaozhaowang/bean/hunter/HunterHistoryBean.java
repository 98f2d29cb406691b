/*
 * Response model for a vehicle history query. data wraps itemList, and each entry carries a theme,
 * a number, a long recDate, a VIN and an address string.
 */
package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

import java.util.List;

/**
 * 车辆历史查询
 */
public class HunterHistoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null when the JSON has no itemList key, so callers must check it before iterating.
         */
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {

            private String theme;
            private String number;
            private long recDate;
            private String vin;
            private String addressStr;

            public String getTheme() {
                return theme;
            }

            public String getNumber() {
                return number;
            }

            public long getRecDate() {
                return recDate;
            }

            public String getVin() {
                return vin;
            }

            public String getAddressStr() {
                return addressStr;
            }
        }
    }
}
