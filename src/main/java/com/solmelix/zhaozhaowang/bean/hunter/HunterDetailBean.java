/*
 * Wraps one record as a nested DataBean inside a BaseBean subclass, and callers reach each value
 * through getData() followed by a DataBean getter. No method computes, converts or checks
 * anything, so each getter returns exactly what its matching setter last stored. Primitive fields
 * stay at 0 or 0.0, and Object fields stay null, until they are set. The field set matches
 * OrderDetailBean.DataBean except for zzhunterHistoryId, which only this bean carries.
 */
package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

public class HunterDetailBean extends BaseBean {

    /**
     * Null until setData is called, so a caller must check it before chaining getData().getX().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled on its own and then handed to setData without
     * an outer instance.
     */
    public static class DataBean {

        private String picAll;
        /**
         * Int fields such as source and status default to 0 when never set, so 0 cannot be told
         * apart from a missing value; no range is enforced, and any int, negative ones included,
         * is stored as given.
         */
        private int source;
        private String turnoverName;
        private int status;
        private int zzHunterId;
        /**
         * technicianLon and technicianLat default to 0.0, so a record with no position set reads
         * as 0.0, 0.0, which looks like a real coordinate.
         */
        private double technicianLon;
        /**
         * serviceType, orderSn, money, gpsMoney, company and orderId are typed Object, so they
         * hold a value of any type or null, and a reader must check or cast the runtime type
         * before using it.
         */
        private Object serviceType;
        private int vinId;
        private String phone;
        private String color;
        private int memberId;
        private Object orderSn;
        private String model;
        private Object money;
        /**
         * This history id is the one field OrderDetailBean.DataBean does not declare; code that
         * moves values between the two detail beans has nowhere to put it.
         */
        private int zzhunterHistoryId;
        private String hunterSn;
        private String time;
        private String sourceName;
        private String engineNumber;
        private String addressStr;
        private String vin;
        private String brand;
        private int hunterId;
        /**
         * carMoney is an int, so it cannot hold a fractional amount, unlike the double carMoney of
         * the history list item.
         */
        private int carMoney;
        private Object gpsMoney;
        private String number;
        private double technicianLat;
        private Object company;
        private Object orderId;
        /**
         * Held as a long rather than an int, so values above 2147483647 are kept without overflow.
         */
        private long aTime;

        /**
         * Returns the raw Object with no conversion, so a caller that expects a string must check
         * its type first.
         */
        public Object getServiceType() {
            return serviceType;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        public int getHunterId() {
            return hunterId;
        }

        public void setHunterId(int hunterId) {
            this.hunterId = hunterId;
        }

        public String getHunterSn() {
            return hunterSn;
        }

        public void setHunterSn(String hunterSn) {
            this.hunterSn = hunterSn;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public Object getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(Object orderSn) {
            this.orderSn = orderSn;
        }

        public int getCarMoney() {
            return carMoney;
        }

        public void setCarMoney(int carMoney) {
            this.carMoney = carMoney;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public Object getCompany() {
            return company;
        }

        public void setCompany(Object company) {
            this.company = company;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getPicAll() {
            return picAll;
        }

        public void setPicAll(String picAll) {
            this.picAll = picAll;
        }

        public double getTechnicianLat() {
            return technicianLat;
        }

        public void setTechnicianLat(double technicianLat) {
            this.technicianLat = technicianLat;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public int getVinId() {
            return vinId;
        }

        public void setVinId(int vinId) {
            this.vinId = vinId;
        }

        public int getZzHunterId() {
            return zzHunterId;
        }

        public void setZzHunterId(int zzHunterId) {
            this.zzHunterId = zzHunterId;
        }

        /**
         * The accessor pair uses the capitalised name ATime for the field aTime.
         */
        public long getATime() {
            return aTime;
        }

        public void setATime(long aTime) {
            this.aTime = aTime;
        }

        public String getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(String addressStr) {
            this.addressStr = addressStr;
        }

        public Object getMoney() {
            return money;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getGpsMoney() {
            return gpsMoney;
        }

        public void setGpsMoney(Object gpsMoney) {
            this.gpsMoney = gpsMoney;
        }

        public double getTechnicianLon() {
            return technicianLon;
        }

        public void setTechnicianLon(double technicianLon) {
            this.technicianLon = technicianLon;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getTurnoverName() {
            return turnoverName;
        }

        public void setTurnoverName(String turnoverName) {
            this.turnoverName = turnoverName;
        }

        /**
         * Only this DataBean has the zzhunterHistoryId accessors; the history list item overrides
         * a getter of the same name from its parent.
         */
        public int getZzhunterHistoryId() {
            return zzhunterHistoryId;
        }

        public void setZzhunterHistoryId(int zzhunterHistoryId) {
            this.zzhunterHistoryId = zzhunterHistoryId;
        }
    }
}
