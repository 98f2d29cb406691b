/*
 * Response model for the points detail list. data wraps rows, one entry per log record with a
 * serial string, an integer type, an income amount, a long creation time and the remaining
 * balance.
 */
package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

import java.util.List;

/**
 * 点数明细
 */
public class HunterKouAccountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String acclogSn;
            private int type;
            private int income;
            private long createTime;
            private int remainBalance;

            public String getAcclogSn() {
                return acclogSn;
            }

            public int getType() {
                return type;
            }

            public int getIncome() {
                return income;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getRemainBalance() {
                return remainBalance;
            }
        }
    }
}
