/*
 * Defines error code 1000 for the unauthorized case.
 */
package com.solmelix.zhaozhaowang.common;

public class ErrorCode {

    //1000： 未授权
    public static final int ERROR_LOGIN_INVALID = 1000;
}
