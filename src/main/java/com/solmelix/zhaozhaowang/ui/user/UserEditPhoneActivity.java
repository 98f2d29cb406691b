/*
 * Takes the user's phone number, checks its format locally, then asks the server to check it
 * before opening the code-entry screen with the number in the "editPhone" extra. The title shows a
 * prompt followed by a tappable agreement link that opens WebViewActivity. The code screen is
 * started for result with IntentRequestCode.RESULT_COLSE_EDIT, and when it returns
 * IntentResultCode.RESULT_COLSE_EDIT this screen finishes too, closing the whole flow.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.InputMethodUtils;
import com.solmelix.mylibrary.utils.NetWorkUtil;
import com.solmelix.mylibrary.utils.RegexUtils;
import com.solmelix.mylibrary.utils.SpannableStringUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.base.ResultBean;
import com.solmelix.zhaozhaowang.bean.user.UserPwdBean;
import com.solmelix.zhaozhaowang.common.IntentRequestCode;
import com.solmelix.zhaozhaowang.common.IntentResultCode;
import com.solmelix.zhaozhaowang.databinding.ActivityUserEditPhoneBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.web.WebViewActivity;
import com.solmelix.zhaozhaowang.utils.JsonReadUtil;

/**
 * 用户手机号输入页逻辑
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_user_edit_phone)
public class UserEditPhoneActivity extends BaseActivity<ActivityUserEditPhoneBinding> {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //让编辑框获取输入焦点
        binding.phoneEdt.requestFocus();
        // The span opens the web page on tap; updateDrawState draws it in the normal text colour
        // with no underline.
        CharSequence agreement = SpannableStringUtils.getBuilder("注册示例平台账号即表示您已同意示例企业 ").append(getSelfActivity(), "《示例平台1.0注册承诺书》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivityForNoIntent(WebViewActivity.class);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getSelfActivity().getResources().getColor(R.color.mine_text_black));
                        ds.setUnderlineText(false);
                    }
                }).setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color
                .mine_text_black))
                .create(getSelfActivity());
        // setText then append puts the prompt on the first line and the agreement on the next.
        binding.titleTxt.setText("请输入您的手机号码：");
        binding.titleTxt.append(TextUtils.concat("\n", agreement));
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.titleTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initToolBar() {
        binding.naviBar.setOnLeftBtnClickListener(v -> finish());
    }

    @Override
    protected void onListener() {
        //下一步点击
        binding.submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.phoneEdt.getText().toString();
                // Empty input or a number rejected by RegexUtils.checkMobile stops here with a
                // toast and no request.
                if (StringUtils.isObjectEmpty(phone) || !RegexUtils.checkMobile(phone)) {
                    toast("请输入正确的手机号");
                } else {
                    checkPhone();
                }
            }
        });
    }

    @Override
    protected void initMethod() {
        //隐式启动输入键盘
        InputMethodUtils.show(getSelfActivity(), binding.phoneEdt);
        // Logs the return value of JsonReadUtil.copyFileFromAssets together with
        // JsonReadUtil.strPath.
        Log.i("jyx", "文件复制结果：" + JsonReadUtil.copyFileFromAssets(getSelfActivity()) + "/" + JsonReadUtil.strPath);
    }

    /**
     * 功能描述：校验手机号
     */
    private void checkPhone() {
        // Checked before showProgress so no spinner is shown when offline.
        if (!NetWorkUtil.isNetWorkEnable(getSelfActivity())) {
            toast("网络异常，请检查网络");
            return;
        }
        showProgress();
        RetrofitServer.checkPhone(binding.phoneEdt.getText().toString(), new
                RetrofitCallback<ResultBean>() {
                    @Override
                    protected void onSuccess(ResultBean resultBean) {
                        dismissProgress();
                        toast("发送成功");
                        // A new intent carries only the phone number to the code screen.
                        Intent intent = new Intent();
                        intent.putExtra("editPhone", binding.phoneEdt.getText()
                                .toString());
                        // Started for result so this screen learns when the code screen wants the
                        // flow closed.
                        startActivityForResult(UserEditCodeActivity.class, intent, IntentRequestCode.RESULT_COLSE_EDIT);
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        toast(errorMessage);
                        dismissProgress();
                    }
                });
    }

    /**
     * 功能描述：请求网络，获取验证码
     */
    private void userVerificationCode() {
        // Requests a code for the typed number and, on success, opens the code screen the same way
        // checkPhone does.
        String strPhone = binding.phoneEdt.getText().toString();
        RetrofitServer.userVerificationCode(strPhone, new RetrofitCallback<UserPwdBean>() {
            @Override
            protected void onSuccess(UserPwdBean bean) {
                dismissProgress();
                // Shows the server message when the response carries data, otherwise a default
                // success text.
                if (!StringUtils.isObjectEmpty(bean.getData())) {
                    toast(bean.getData().getMsg());
                } else {
                    toast("发送成功");
                }
                Intent intent = new Intent();
                intent.putExtra("editPhone", strPhone);
                startActivityForResult(UserEditCodeActivity.class, intent, IntentRequestCode.RESULT_COLSE_EDIT);
            }

            @Override
            protected void onError(String errorMessage) {
                dismissProgress();
                toast(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //退出当前界面
        Log.i("jyx", "返回结果phone：" + resultCode + "/" + requestCode);
        // Only this result code closes the screen; any other result, such as a plain back press,
        // leaves it open to edit the number.
        if (resultCode == IntentResultCode.RESULT_COLSE_EDIT) {
            finish();
        }
    }
}
