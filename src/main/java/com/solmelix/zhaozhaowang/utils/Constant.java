/*
 * Shared formatter printing at most two decimals, e.g. 3.10 as "3.1".
 */
package com.solmelix.zhaozhaowang.utils;

import java.text.DecimalFormat;

public class Constant {
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
}
