/*
 * Lets the user enter a top-up amount and pay through WeChat. initData creates and registers the
 * WeChat API client. Tapping the pay text checks the amount and asks the server for order
 * parameters, and the success callback turns them into a PayReq sent to WeChat. The money field
 * only accepts what CashierInputFilter lets through, and the navigation bar's left button closes
 * the screen.
 */
package com.solmelix.zhaozhaowang.ui.mine;

import android.text.InputFilter;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.WechatPayBean;
import com.solmelix.zhaozhaowang.databinding.MineActivityPayBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.utils.CashierInputFilter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 充值（微信支付，结果由 WXPayEntryActivity 显示）
 */
@ActivityFragmentInject(contentViewId = R.layout.mine_activity_pay)
public class MinePayActivity extends BaseActivity<MineActivityPayBinding> {

    /** 微信 AppID，与 WXPayEntryActivity 相同 */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        binding.moneyEdt.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    @Override
    protected void initData() {
        // The pay success callback calls api, so this must have run before a payment order comes
        // back.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that an amount made only of spaces counts as empty and is refused
                // with a toast.
                String money = binding.moneyEdt.getText().toString().trim();
                if (StringUtils.isObjectEmpty(money)) {
                    toast("请输入充值金额");
                    return;
                }
                wechatPay(money);
            }
        });
    }

    @Override
    protected void initMethod() {

    }

    /**
     * 微信统一下单，再调起微信支付
     */
    private void wechatPay(String money) {
        showProgress();
        RetrofitServer.wechatPay(money, new RetrofitCallback<WechatPayBean>() {
            @Override
            protected void onSuccess(WechatPayBean body) {
                dismissProgress();
                // If the server returns no order data, the progress closes without any message and
                // no payment starts.
                if (!StringUtils.isObjectEmpty(body.getData())) {
                    PayReq req = new PayReq();
                    // Uses the appId registered in initData; every other field, including the
                    // sign, is copied unchanged from the server's response.
                    req.appId = APP_ID;
                    req.partnerId = body.getData().getPartnerid();
                    req.prepayId = body.getData().getPrepayid();
                    req.packageValue = body.getData().getPackageX();
                    req.nonceStr = body.getData().getNoncestr();
                    req.timeStamp = body.getData().getTimestamp();
                    req.sign = body.getData().getSign();
                    api.sendReq(req);
                }
            }

            @Override
            protected void onError(String message) {
                // Progress is closed on both paths so that a failed call does not leave it
                // showing.
                dismissProgress();
                toast(message);
            }
        });
    }
}
