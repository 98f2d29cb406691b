/*
 * Signs a user in with an account name and password, and links to the forgotten-password and
 * phone-registration screens. Each text field has a watcher that shows its clear icon while the
 * field holds text. A login click checks both fields for emptiness. userLogin then checks for a
 * SIM card, a network and enabled location, in that order, and sends the credentials with
 * coordinates read from preferences. A successful reply is saved to preferences before
 * MainActivity opens and this screen finishes.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.NetWorkUtil;
import com.solmelix.mylibrary.utils.PhoneUtil;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.login.LoginBean;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.databinding.ActivityUserLoginBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;

@ActivityFragmentInject(contentViewId = R.layout.activity_user_login)
public class UserLoginActivity extends BaseActivity<ActivityUserLoginBinding> {
    @Override
    protected void initData() {
    }

    @Override
    protected void initMethod() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void onListener() {
        //监听输入账号
        binding.editUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here the Editable itself is passed to isObjectEmpty, not its string form as in
                // the password-reset screen.
                if (!StringUtils.isObjectEmpty(binding.editUsername.getText())) {
                    binding.ivDeleteUsername.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDeleteUsername.setVisibility(View.GONE);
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
                if (!StringUtils.isObjectEmpty(binding.editPwd.getText())) {
                    binding.ivDeletePwd.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDeletePwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //账号输入删除
        binding.ivDeleteUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editUsername.setText("");
            }
        });
        //密码删除
        binding.ivDeletePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editPwd.setText("");
            }
        });
        //登录
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strUsername = binding.editUsername.getText().toString();
                String strUserPwd = binding.editPwd.getText().toString();
                // Only emptiness is checked before login; no length or format rules apply, unlike
                // the reset screen.
                if (StringUtils.isObjectEmpty(strUsername)) {
                    toast(R.string.please_input_username);
                    return;
                }
                if (StringUtils.isObjectEmpty(strUserPwd)) {
                    toast(R.string.please_input_pwd);
                    return;
                }
                userLogin(strUsername, strUserPwd);
            }
        });
        //忘记密码
        binding.forgetPwdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络可用性
                if (!NetWorkUtil.isNetWorkEnable(getSelfActivity())) {
                    toast("网络异常，请检查网络");
                    return;
                }
                startActivityForNoIntent(UserForgetPwdActivity.class);
            }
        });
        //新用户注册
        binding.userRegisterTxt.setOnClickListener(v -> {
            // Registration opens without the network test used for the forgotten-password link.
            startActivityForNoIntent(UserEditPhoneActivity.class);
        });
    }

    /**
     * describe：通过接口请求—登录
     *
     * @param strUsername 账号
     * @param strUserPwd  密码
     */
    private void userLogin(String strUsername, String strUserPwd) {
        // Each guard returns early, so the first failure among SIM card, network and location
        // stops the login before any request is sent.
        if (!PhoneUtil.hasSimCard(getSelfActivity())) {
            toast("请确认sim卡是否插入或者sim卡暂时不可用！");
            return;
        }
        //判断网络可用性
        if (!NetWorkUtil.isNetWorkEnable(getSelfActivity())) {
            toast("网络异常，请检查网络");
            return;
        }
        //判断是否开启定位
        if (!MyApplication.isOpenGps(this.getSelfActivity())) {
            // This method shows no toast when location is off; any prompt would have to come from
            // isOpenGps.
            return;
        }
        showProgress();
        // Latitude and longitude are read as text under the keys userlat and userlng and parsed
        // with Double.valueOf, so those entries must hold numeric text when login runs.
        RetrofitServer.userLogin(strUsername, strUserPwd, Double.valueOf(PreferencesUtil.get(getSelfActivity(), "userlat", "") + ""), Double.valueOf(PreferencesUtil.get(getSelfActivity(), "userlng", "") + ""), new RetrofitCallback<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean data) {
                dismissProgress();
                // The whole reply is stored as JSON, and the token, the tk value and the password
                // each go under their own key, all before the next screen opens.
                PreferencesUtil.put(getSelfActivity(), "userLoginInfo", JsonUtil.objectToJson(data));
                PreferencesUtil.put(getSelfActivity(), "userToken", data.getData().getMemberDto().getToken());
                PreferencesUtil.put(getSelfActivity(), "userTk", data.getData().getTk());
                PreferencesUtil.put(getSelfActivity(), "userPwd", strUserPwd);
                startActivityForNoIntent(MainActivity.class);
                // finish() removes the login screen from the back stack, so pressing back in
                // MainActivity does not return here.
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
