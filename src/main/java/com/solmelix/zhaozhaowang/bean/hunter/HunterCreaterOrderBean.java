/*
 * Order-creation response model; BaseBean gives the status, and data carries a single telephone
 * string.
 */
package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 生成订单
 */
public class HunterCreaterOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String telephone;

        public String getTelephone() {
            return telephone;
        }
    }
}
