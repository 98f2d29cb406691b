/*
 * Keys for values kept in app preferences. MyApplication's location listener writes USER_ADDRESS,
 * USER_LAT and USER_LNG, and isOpenGps reads the two coordinate keys back.
 */
package com.solmelix.zhaozhaowang.common;

public class PreferencesCommondCode {

    public static final String USER_LOGIN="userLoginInfo";

    public static final String USER_TOKEN="userToken";

    public static final String USER_TK="userTk";

    public static final String USER_PWD="userPwd";

    //存储大小写随机数
    public static final String NUM_LARGE_SMALL_LETTER="radomNumber";

    //存储地址
    public static final String USER_ADDRESS="userAddress";

    //经纬度 传递
    public static final String USER_LNG="userlng";
    public static final String USER_LAT="userlat";
}
