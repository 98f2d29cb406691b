/*
 * Validates mobile numbers, ID card numbers, license plates and VINs by matching the whole string
 * against a regular expression. Each check returns false for null.
 */
package com.solmelix.mylibrary.utils;

/**
 * 正则校验
 */
public class RegexUtils {

    private static final String PROVINCE = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]";

    /** 手机号 */
    public static boolean checkMobile(String mobile) {
        // Eleven digits, starting with 1 followed by a digit from 3 to 9.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** 身份证号（15位或18位，末位可为X） */
    public static boolean checkIdCard1(String idCard) {
        return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /** 车牌号：普通7位，新能源8位 */
    public static boolean checkPlateNum(String plateNum) {
        // Case-insensitive. After the province character and a letter, it accepts five characters
        // for ordinary plates, or six in the D/F new-energy forms.
        return plateNum != null && plateNum.matches("(?i)^" + PROVINCE + "[A-Z]([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]"
                + "|[DF][A-HJ-NP-Z0-9]\\d{4}|\\d{5}[DF])$");
    }

    /** 车架号（17位，不含I、O、Q） */
    public static boolean checkVin(String vin) {
        return vin != null && vin.matches("(?i)^[A-HJ-NPR-Z0-9]{17}$");
    }
}
