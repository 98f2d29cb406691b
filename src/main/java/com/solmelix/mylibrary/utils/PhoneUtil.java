/*
 * Opens the dialer with a number filled in and reports whether a SIM is present, based on the
 * TelephonyManager SIM state.
 */
package com.solmelix.mylibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

/**
 * 电话相关
 */
public class PhoneUtil {

    /** 打开拨号界面 */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only shows the number in the dialer and does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 是否插有SIM卡 */
    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = manager.getSimState();
        // Only the absent and unknown states count as no card, so a PIN-locked SIM counts as
        // present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
