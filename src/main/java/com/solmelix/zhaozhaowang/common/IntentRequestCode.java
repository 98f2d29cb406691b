/*
 * Defines integer codes 501 and 502, the same values as IntentResultCode.
 */
package com.solmelix.zhaozhaowang.common;

public class IntentRequestCode {

    //修改信息
    public static final int REQUEST_HUNTER_INFO = 501;

    public static final int RESULT_COLSE_EDIT = 502;
}
