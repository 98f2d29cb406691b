/*
 * Resets a forgotten password: the user enters a phone number, requests a verification code for
 * it, then enters the code and the new password twice and submits. Every field has a text watcher
 * that shows its clear icon while the field holds text. Tapping a clear icon empties the field,
 * which fires the watcher again and hides the icon. Both server requests run check first, then a
 * network test and a progress dialog, and end in an asynchronous callback that dismisses the
 * dialog on success or error. Only the confirm-password watcher decides whether the submit button
 * is enabled.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.NetWorkUtil;
import com.solmelix.mylibrary.utils.RegexUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.user.UserPwdBean;
import com.solmelix.zhaozhaowang.common.ZhaozhaoCommon;
import com.solmelix.zhaozhaowang.databinding.ActivityUserForgetPwdBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;

/**
 * describe：忘记密码
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_user_forget_pwd)
public class UserForgetPwdActivity extends BaseActivity<ActivityUserForgetPwdBinding> {

    @Override
    protected void initData() {
        // Submit starts disabled, and only the confirm-password watcher below turns it on, so
        // typing in the other fields never changes its state.
        binding.btnSubmit.setEnabled(false);
    }

    @Override
    protected void initMethod() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initToolBar() {
        // 返回按钮关闭页面
        binding.naviBar.setOnLeftBtnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onListener() {
        //提交修改
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && chain short-circuits in field order, so only the first failing field
                // shows its toast; e.g. a valid phone with code "123" stops at the code check with
                // 请输入正确的验证码, and the passwords are not examined.
                if (check(binding.editPhone) && check(binding.editCode) && check(binding.editPwd) && check(binding.editConfirmPwd)) {
                    userForgetPwd();
                }
            }
        });
        //监听输入手机号
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the field is non-empty; the other three
                // watchers repeat the same rule.
                if (!StringUtils.isObjectEmpty(binding.editPhone.getText().toString())) {
                   binding.ivDeletePhone.setVisibility(View.VISIBLE);
                } else {
                   binding.ivDeletePhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听输入验证码
        binding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isObjectEmpty(binding.editCode.getText().toString())) {
                   binding.ivDeleteCode.setVisibility(View.VISIBLE);
                } else {
                   binding.ivDeleteCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听输入密码
        binding.editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isObjectEmpty(binding.editPwd.getText().toString())) {
                   binding.ivDeletePwd.setVisibility(View.VISIBLE);
                } else {
                   binding.ivDeletePwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听输入确认密码
        binding.editConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isObjectEmpty(binding.editConfirmPwd.getText().toString())) {
                   binding.ivDeleteConfirmPwd.setVisibility(View.VISIBLE);
                    // Enabling depends only on the confirm field's length lying within
                    // PWD_MIN_LENGHT..PWD_MAX_LENGTH inclusive; whether it matches the password,
                    // and the other fields, are left to check at click time.
                    if (binding.editConfirmPwd.getText().toString().length() >= ZhaozhaoCommon.PWD_MIN_LENGHT && binding.editConfirmPwd.getText().toString().length() <= ZhaozhaoCommon.PWD_MAX_LENGTH) {
                       binding.btnSubmit.setEnabled(true);
                    } else {
                       binding.btnSubmit.setEnabled(false);
                    }
                } else {
                   // This branch is also reached when the clear icon empties the field, so
                   // clearing the confirm password disables submit again.
                   binding.ivDeleteConfirmPwd.setVisibility(View.GONE);
                   binding.btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //手机号输入删除
        binding.ivDeletePhone.setOnClickListener(v -> binding.editPhone.setText(""));
        //验证码删除
        binding.ivDeleteCode.setOnClickListener(v -> binding.editCode.setText(""));
        //密码删除
        binding.ivDeletePwd.setOnClickListener(v -> binding.editPwd.setText(""));
        //确认密码删除
        binding.ivDeleteConfirmPwd.setOnClickListener(v -> binding.editConfirmPwd.setText(""));
        //获取验证码
        binding.timingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone is validated before requesting a code; the code and password
                // fields may still be empty.
                if (check(binding.editPhone)) {
                    userVerificationCode();
                }
            }
        });
    }

    /**
     * describe：方法描述—输入检查
     */
    private Boolean check(EditText editText) {
        String strContent = editText.getText().toString();
        // The method picks its rules by view id, so a field whose id matches none of the cases
        // falls through and is accepted with true.
        switch (editText.getId()) {
            case R.id.edit_phone://手机号
                if (StringUtils.isObjectEmpty(strContent)) {
                    toast("手机号不能为空");
                    return false;
                } else if (!RegexUtils.checkMobile(strContent)) {
                    toast("请输入正确的手机号");
                    return false;
                }
                break;
            case R.id.edit_code://验证码
                if (StringUtils.isObjectEmpty(strContent)) {
                    toast("验证码不能为空");
                    return false;
                } else if (strContent.length() != 4) {
                    toast("请输入正确的验证码");
                    return false;
                }
                break;
            case R.id.edit_pwd://密码
                if (StringUtils.isObjectEmpty(strContent)) {
                    toast("密码不能为空");
                    return false;
                } else if (strContent.length() < ZhaozhaoCommon.PWD_MIN_LENGHT || strContent.length() > ZhaozhaoCommon.PWD_MAX_LENGTH) {
                    toast("请输入正确的密码");
                    return false;
                }
                break;
            case R.id.edit_confirm_pwd:
                if (StringUtils.isObjectEmpty(strContent)) {
                    toast("确认密码不能为空");
                    return false;
                } else if (strContent.length() < ZhaozhaoCommon.PWD_MIN_LENGHT || strContent.length() > ZhaozhaoCommon.PWD_MAX_LENGTH) {
                    toast("请输入正确的确认密码");
                    return false;
                } else if (!TextUtils.equals(binding.editPwd.getText().toString().trim(), binding.editConfirmPwd.getText().toString().trim())) {
                    toast("两次密码不一致");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * describe：通过接口请求—验证码
     */
    private void userVerificationCode() {
        //判断网络可用性
        if (!NetWorkUtil.isNetWorkEnable(getSelfActivity())) {
            toast("网络异常，请检查网络");
            return;
        }
        // The progress dialog opened here is dismissed in both callback branches, so every reply
        // closes it.
        showProgress();
        RetrofitServer.userVerificationCode(binding.editPhone.getText().toString(), new RetrofitCallback<UserPwdBean>() {
            @Override
            protected void onSuccess(UserPwdBean data) {
                dismissProgress();
                // The method prefers the message carried in the reply's data object and falls back
                // to a fixed success text when that object is empty.
                if (!StringUtils.isObjectEmpty(data.getData())) {
                    toast(data.getData().getMsg());
                } else {
                    toast("发送成功");
                }
                // timingBtn.start() runs on every successful reply, with or without a server
                // message, and never on error.
                binding.timingBtn.start();
            }

            @Override
            protected void onError(String msg) {
                dismissProgress();
                toast(msg);
            }
        });
    }

    /**
     * describe：通过接口请求—重置密码
     */
    private void userForgetPwd() {
        //判断网络可用性
        if (!NetWorkUtil.isNetWorkEnable(getSelfActivity())) {
            toast("网络异常，请检查网络");
            return;
        }
        showProgress();
        // Phone, code, password and confirmation are sent exactly as typed, without trimming.
        RetrofitServer.userForgetPwd(binding.editPhone.getText().toString(), binding.editCode.getText().toString(), binding.editPwd.getText().toString(), binding.editConfirmPwd.getText().toString(), new RetrofitCallback<UserPwdBean>() {
            @Override
            protected void onSuccess(UserPwdBean data) {
                dismissProgress();
                toast("密码重置成功");
                // On success the page closes itself; on error it stays open with the entered
                // values so the user can try again.
                finish();
            }

            @Override
            protected void onError(String msg) {
                dismissProgress();
                toast(msg);
            }
        });
    }
}
