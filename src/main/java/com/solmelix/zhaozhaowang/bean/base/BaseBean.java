/*
 * Status fields shared by every response model in these bean packages; each subclass adds its own
 * data field.
 */
package com.solmelix.zhaozhaowang.bean.base;

/**
 * 接口返回的公共部分 {success, errorCode, message, data}
 */
public class BaseBean {

    private boolean success;
    private int errorCode;
    /**
     * Typed Object, so the JSON value may be a string, a number, an object or null.
     */
    private Object message;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getMessage() {
        return message;
    }
}
