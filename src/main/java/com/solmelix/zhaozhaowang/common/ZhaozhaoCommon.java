/*
 * Holds password length bounds of 9 to 16 characters and a helper that builds styled text: the
 * left string followed by a bold percentage whose color depends on the value.
 */
package com.solmelix.zhaozhaowang.common;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.solmelix.mylibrary.utils.SpannableStringUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.zhaozhaowang.R;

public class ZhaozhaoCommon {

    //用户密码最大和最小长度
    public static final int PWD_MAX_LENGTH = 16;
    public static final int PWD_MIN_LENGHT = 9;

    //右边百分比按数值显示不同颜色并加粗
    public static SpannableStringBuilder doubleColor(Context context, String leftStr, double rightValue) {

        int color = 0;
        // rightValue is a fraction, and the five bands are below 0.2, 0.2 to under 0.4, and so on,
        // up to 0.8 and above. For example, 0.45 picks test03 and is scaled to 45 before
        // formatting. Negative values fall in the first band, and values over 1 or NaN fall in the
        // last.
        if (rightValue < 0.2) {
            color = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test01);
        } else if (rightValue < 0.4) {
            color = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test02);
        } else if (rightValue < 0.6) {
            color = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test03);
        } else if (rightValue < 0.8) {
            color = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test04);
        } else {
            color = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test05);
        }

        return SpannableStringUtils.getBuilder(leftStr).
                append(context, StringUtils.doubleToString(rightValue * 100) + "%").setForegroundColor(color).setBold().
                create(context);
    }
}
