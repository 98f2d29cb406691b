/*
 * Holds a page of list items: the outer bean wraps a DataBean that pairs a total count with an
 * itemList of ItemListBean entries. ItemListBean subclasses HunterListBean.DataBean.ItemListBean
 * and overrides most of that parent's accessors with its own private fields. Code that handles
 * items through the parent type therefore reads and writes the values stored here. Nothing is
 * computed, so each getter returns what its setter stored, with numbers at 0 and object fields at
 * null until set.
 */
package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

import java.util.List;

public class HunterHistorylistBean extends BaseBean {

    /**
     * Null until setData is called; check it before reaching total or itemList.
     */
    private DataBean data;
    /**
     * Typed Object, so it can hold a value of any type; it is stored and returned unchanged.
     */
    private Object messageX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMessageX() {
        return messageX;
    }

    public void setMessageX(Object messageX) {
        this.messageX = messageX;
    }

    public static class DataBean {

        /**
         * total is kept apart from itemList, so it need not equal itemList.size(); for example, a
         * page could hold 10 items while total reports 35.
         */
        private int total;
        /**
         * Null until set rather than an empty list, so check it for null before iterating.
         */
        private List<ItemListBean> itemList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Stores the given list reference directly, so later changes the caller makes to that list
         * show through getItemList.
         */
        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Extends the item type of HunterListBean, so a history item can be used wherever that
         * parent type is expected. The overriding accessors work only on the fields declared here
         * and never call super.
         */
        public static class ItemListBean extends HunterListBean.DataBean.ItemListBean{

            private int vinId;
            private String model;
            /**
             * phone, brandName, deptId, turnoverName and orTime are typed Object, so a reader must
             * check the runtime type before using the value.
             */
            private Object phone;
            /**
             * gpsMoney and carMoney are doubles here, so fractional amounts are kept, whereas the
             * detail beans hold carMoney as an int and gpsMoney as an Object.
             */
            private double gpsMoney;
            private int status;
            private String hunterSn;
            private int zzHunterId;
            private String vin;
            private String serviceType;
            private double carMoney;
            private Object brandName;
            private Object picAll;
            private String number;
            private Object deptId;
            private String addressStr;
            private Object orderId;
            private String sourceName;
            private int source;
            private int turnover;
            /**
             * countDown is a plain long with no logic attached; this class never decrements it and
             * returns the stored number unchanged.
             */
            private long countDown;
            private int zzhunterHistoryId;
            private Object turnoverName;
            private Object orderSn;
            private long aTime;
            private Object orTime;
            private int hunterId;

            @Override
            public int getVinId() {
                return vinId;
            }

            @Override
            public void setVinId(int vinId) {
                this.vinId = vinId;
            }

            @Override
            public String getModel() {
                return model;
            }

            @Override
            public void setModel(String model) {
                this.model = model;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            @Override
            public double getGpsMoney() {
                return gpsMoney;
            }

            @Override
            public void setGpsMoney(double gpsMoney) {
                this.gpsMoney = gpsMoney;
            }

            @Override
            public int getStatus() {
                return status;
            }

            @Override
            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String getHunterSn() {
                return hunterSn;
            }

            @Override
            public void setHunterSn(String hunterSn) {
                this.hunterSn = hunterSn;
            }

            @Override
            public int getZzHunterId() {
                return zzHunterId;
            }

            @Override
            public void setZzHunterId(int zzHunterId) {
                this.zzHunterId = zzHunterId;
            }

            @Override
            public String getVin() {
                return vin;
            }

            @Override
            public void setVin(String vin) {
                this.vin = vin;
            }

            @Override
            public String getServiceType() {
                return serviceType;
            }

            /**
             * Because this setter overrides, the parent declares setServiceType with a String
             * parameter, and changing the type here would break the override; the detail beans
             * hold serviceType as an Object.
             */
            @Override
            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            @Override
            public double getCarMoney() {
                return carMoney;
            }

            @Override
            public void setCarMoney(double carMoney) {
                this.carMoney = carMoney;
            }

            public Object getBrandName() {
                return brandName;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            @Override
            public Object getPicAll() {
                return picAll;
            }

            /**
             * picAll is an Object in this item, so this overriding setter's parameter must stay
             * Object to keep matching the parent signature.
             */
            @Override
            public void setPicAll(Object picAll) {
                this.picAll = picAll;
            }

            @Override
            public String getNumber() {
                return number;
            }

            @Override
            public void setNumber(String number) {
                this.number = number;
            }

            public Object getDeptId() {
                return deptId;
            }

            public void setDeptId(Object deptId) {
                this.deptId = deptId;
            }

            @Override
            public String getAddressStr() {
                return addressStr;
            }

            @Override
            public void setAddressStr(String addressStr) {
                this.addressStr = addressStr;
            }

            @Override
            public Object getOrderId() {
                return orderId;
            }

            @Override
            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            @Override
            public String getSourceName() {
                return sourceName;
            }

            @Override
            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            /**
             * turnover is an int held beside turnoverName, while the detail beans carry only a
             * String turnoverName.
             */
            public int getTurnover() {
                return turnover;
            }

            public void setTurnover(int turnover) {
                this.turnover = turnover;
            }

            @Override
            public long getCountDown() {
                return countDown;
            }

            @Override
            public void setCountDown(long countDown) {
                this.countDown = countDown;
            }

            @Override
            public int getZzhunterHistoryId() {
                return zzhunterHistoryId;
            }

            @Override
            public void setZzhunterHistoryId(int zzhunterHistoryId) {
                this.zzhunterHistoryId = zzhunterHistoryId;
            }

            public Object getTurnoverName() {
                return turnoverName;
            }

            public void setTurnoverName(Object turnoverName) {
                this.turnoverName = turnoverName;
            }

            @Override
            public Object getOrderSn() {
                return orderSn;
            }

            @Override
            public void setOrderSn(Object orderSn) {
                this.orderSn = orderSn;
            }

            /**
             * aTime is a long, so values above the int maximum are kept intact.
             */
            @Override
            public long getATime() {
                return aTime;
            }

            @Override
            public void setATime(long aTime) {
                this.aTime = aTime;
            }

            /**
             * orTime is typed Object and has no counterpart in either detail bean.
             */
            public Object getOrTime() {
                return orTime;
            }

            public void setOrTime(Object orTime) {
                this.orTime = orTime;
            }

            /**
             * hunterId overrides like the other accessors; its setter writes only the local field,
             * so any state in the parent is never updated.
             */
            @Override
            public int getHunterId() {
                return hunterId;
            }

            @Override
            public void setHunterId(int hunterId) {
                this.hunterId = hunterId;
            }
        }
    }
}
