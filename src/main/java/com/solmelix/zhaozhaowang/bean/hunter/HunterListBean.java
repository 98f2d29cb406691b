/*
 * Response model for both hunt list endpoints: data wraps itemList, and each ItemListBean holds
 * ids, model, VIN, number, money amounts, status, source, address and timing fields. Unlike the
 * other beans here, the item has a setter for every field. OrderMyOrderBean.RowsBean extends it,
 * so order rows reuse the same shape.
 */
package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

import java.util.List;

/**
 * 猎团列表（open/hunter/list 与 open/hunter/historyList）
 */
public class HunterListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response has no itemList key.
         */
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Public and static so OrderMyOrderBean.RowsBean can extend it. The field names are the
         * JSON keys Gson fills, and the setters allow an entry to be changed after parsing.
         */
        public static class ItemListBean {

            /**
             * The ids are ints and stay 0 when their key is missing, which cannot be told apart
             * from a real 0.
             */
            private int vinId;
            private String model;
            /**
             * The money amounts are doubles, so a JSON value such as 12.5 keeps its fraction;
             * absent amounts stay 0.0.
             */
            private double gpsMoney;
            private int status;
            private String hunterSn;
            private int zzHunterId;
            private String vin;
            private String serviceType;
            private double carMoney;
            /**
             * picAll, orderId and orderSn are typed Object, so Gson keeps whatever JSON value
             * arrives. A string stays a String, a number becomes a Double, an object becomes a map
             * and null stays null, so callers must cast.
             */
            private Object picAll;
            private String number;
            private String addressStr;
            private Object orderId;
            private String sourceName;
            private long countDown;
            private int zzhunterHistoryId;
            private Object orderSn;
            /**
             * The JSON key is aTime because Gson matches field names; only the getter and setter
             * spell it ATime.
             */
            private long aTime;
            private int hunterId;

            /**
             * Plain accessors follow for each field; the setters store the value unchanged, with
             * no checks.
             */
            public int getVinId() {
                return vinId;
            }

            public void setVinId(int vinId) {
                this.vinId = vinId;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public double getGpsMoney() {
                return gpsMoney;
            }

            public void setGpsMoney(double gpsMoney) {
                this.gpsMoney = gpsMoney;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getHunterSn() {
                return hunterSn;
            }

            public void setHunterSn(String hunterSn) {
                this.hunterSn = hunterSn;
            }

            public int getZzHunterId() {
                return zzHunterId;
            }

            public void setZzHunterId(int zzHunterId) {
                this.zzHunterId = zzHunterId;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public double getCarMoney() {
                return carMoney;
            }

            public void setCarMoney(double carMoney) {
                this.carMoney = carMoney;
            }

            public Object getPicAll() {
                return picAll;
            }

            public void setPicAll(Object picAll) {
                this.picAll = picAll;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getAddressStr() {
                return addressStr;
            }

            public void setAddressStr(String addressStr) {
                this.addressStr = addressStr;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public long getCountDown() {
                return countDown;
            }

            public void setCountDown(long countDown) {
                this.countDown = countDown;
            }

            public int getZzhunterHistoryId() {
                return zzhunterHistoryId;
            }

            public void setZzhunterHistoryId(int zzhunterHistoryId) {
                this.zzhunterHistoryId = zzhunterHistoryId;
            }

            public Object getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(Object orderSn) {
                this.orderSn = orderSn;
            }

            public long getATime() {
                return aTime;
            }

            public void setATime(long aTime) {
                this.aTime = aTime;
            }

            public int getHunterId() {
                return hunterId;
            }

            public void setHunterId(int hunterId) {
                this.hunterId = hunterId;
            }
        }
    }
}
