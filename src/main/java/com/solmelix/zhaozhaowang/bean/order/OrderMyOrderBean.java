/*
 * My-orders response model; data wraps a rows list whose entries share the HunterListBean item
 * shape.
 */
package com.solmelix.zhaozhaowang.bean.order;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;

import java.util.List;

/**
 * 我的订单
 */
public class OrderMyOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * An empty subclass; Gson fills the inherited fields, so every inherited accessor works on
         * order rows.
         */
        public static class RowsBean extends HunterListBean.DataBean.ItemListBean {
        }
    }
}
