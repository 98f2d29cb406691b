/*
 * Checks the WeChat Pay result screen by feeding it intents built the way the WeChat open SDK
 * builds them. payResult packs a PayResp into a bundle and sends it with MMessageActV2 to
 * WXPayEntryActivity, then takes the started intent back from Robolectric. One activity instance
 * receives three results in turn: the first at launch, the other two through newIntent.
 */
package com.solmelix.zhaozhaowang.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 微信支付结果页：按微信 SDK 交回的结果码显示文字
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest extends AppTestSupport {

    /** 微信付款后按 SDK 的方式把 PayResp 发给 App 的 .wxapi.WXPayEntryActivity */
    private static Intent payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx0001";
        Bundle bundle = new Bundle();
        // toBundle writes errCode and prepayId into the bundle that travels with the intent.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts an activity on the application context; Robolectric only records that
        // intent, and getNextStartedActivity hands it back to the test to launch.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String result(WXPayEntryActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView_WXPay_Result)).getText().toString();
    }

    @Test
    public void showsTextForEachResultCode() {
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        assertEquals("支付已取消", result(controller.get()));
        // A cancelled payment sets the text but shows no toast; only the success case below raises
        // one.
        assertNull(ShadowToast.getLatestToast());
        // 页面在前台时（singleTop）新的结果走 onNewIntent
        controller.newIntent(payResult(BaseResp.ErrCode.ERR_COMM));
        assertEquals("支付失败，请检查", result(controller.get()));
        controller.newIntent(payResult(BaseResp.ErrCode.ERR_OK));
        assertEquals("已支付成功", result(controller.get()));
        // ERR_OK both sets the text and shows the 充值成功 toast.
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }
}
