/*
 * Lazily created single instance whose one method resolves a color resource id to its ARGB int
 * through ContextCompat.
 */
package com.solmelix.mylibrary.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 资源值获取
 */
public class ValuesGainUtil {

    private static ValuesGainUtil valuesGainUtil;

    public static ValuesGainUtil getInstance() {
        if (valuesGainUtil == null) {
            valuesGainUtil = new ValuesGainUtil();
        }
        return valuesGainUtil;
    }

    /** 颜色值 */
    public int getValuesColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
