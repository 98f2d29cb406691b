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
    public static SpannableStringBuilder doubleColor(Context context, String leftStr, double rightStr) {

        int index = 0;
        if (rightStr < 0.2) {
            index = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test01);
        } else if (rightStr < 0.4) {
            index = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test02);
        } else if (rightStr < 0.6) {
            index = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test03);
        } else if (rightStr < 0.8) {
            index = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test04);
        } else {
            index = ValuesGainUtil.getInstance().getValuesColor(context, R.color.test05);
        }

        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(leftStr).
                append(context, StringUtils.doubleToString(rightStr * 100) + "%").setForegroundColor(index).setBold().
                create(context);
        return builder;
    }
}
