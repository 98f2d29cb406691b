/*
 * Defines codes 501 and 502, equal to those in IntentRequestCode.
 */
package com.solmelix.zhaozhaowang.common;

public class IntentResultCode {

    //修改信息
    public static final int RESULT_HUNTER_INFO = 501;

    public static final int RESULT_COLSE_EDIT = 502;
}
