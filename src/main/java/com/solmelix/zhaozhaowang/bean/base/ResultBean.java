/*
 * Extends BaseBean with one string payload, read and written through getData and setData.
 */
package com.solmelix.zhaozhaowang.bean.base;

public class ResultBean extends BaseBean {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
