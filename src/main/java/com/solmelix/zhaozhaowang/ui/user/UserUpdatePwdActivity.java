/*
 * Changes the user's password: the old, new and confirm fields are checked and then sent to the
 * server. The submit button starts disabled and only the confirm field's watcher turns it on, when
 * that field's length is within the allowed range. On click, check runs on each field in turn, and
 * the request goes out only if all of them pass. After a successful change the new password is
 * stored in preferences and a dialog sends the user back to the login screen.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.ActivityManager;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.NetWorkUtil;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.base.ResultBean;
import com.solmelix.zhaozhaowang.common.ZhaozhaoCommon;
import com.solmelix.zhaozhaowang.databinding.ActivityUserUpdatePwdBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;

/**
 * 个人-修改密码
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_user_update_pwd)
public class UserUpdatePwdActivity extends BaseActivity<ActivityUserUpdatePwdBinding> {

    @Override
    protected void initData() {
        // Submit stays disabled until the confirm field holds text of an allowed length; see that
        // field's TextWatcher.
        binding.btnSubmit.setEnabled(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initToolBar() {
        binding.naviBar.setOnLeftBtnClickListener(v -> finish());
    }

    @Override
    protected void initMethod() {

    }

    @Override
    protected void onListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && stops at the first field that fails, so only that field's message is shown.
                if (check(binding.editOldPwd) && check(binding.editNewPwd) && check(binding.editConfirmPwd)) {
                    userUpdatePwd();
                }
            }
        });
        // Each clear icon is visible only while its field has text.
        binding.editOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isObjectEmpty(binding.editOldPwd.getText().toString())) {
                    binding.ivOldPwd.setVisibility(View.VISIBLE);
                } else {
                    binding.ivOldPwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isObjectEmpty(binding.editNewPwd.getText().toString())) {
                    binding.ivDeleteNewPwd.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDeleteNewPwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isObjectEmpty(binding.editConfirmPwd.getText().toString())) {
                    binding.ivDeleteConfirmPwd.setVisibility(View.VISIBLE);
                    // Enables submit only when the confirm length is between PWD_MIN_LENGHT and
                    // PWD_MAX_LENGTH inclusive; the old and new fields do not affect the button,
                    // so check still validates them on click.
                    if (binding.editConfirmPwd.getText().toString().length() >= ZhaozhaoCommon.PWD_MIN_LENGHT && binding.editConfirmPwd.getText().toString().length() <= ZhaozhaoCommon.PWD_MAX_LENGTH) {
                        binding.btnSubmit.setEnabled(true);
                    } else {
                        binding.btnSubmit.setEnabled(false);
                    }
                } else {
                    binding.ivDeleteConfirmPwd.setVisibility(View.GONE);
                    binding.btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text fires the field's watcher, which hides the icon again and, for the
        // confirm field, also disables submit.
        binding.ivOldPwd.setOnClickListener(v -> binding.editOldPwd.setText(""));
        binding.ivDeleteNewPwd.setOnClickListener(v -> binding.editNewPwd.setText(""));
        binding.ivDeleteConfirmPwd.setOnClickListener(v -> binding.editConfirmPwd.setText(""));

        binding.forgetPwdTxt.setOnClickListener(v->{
            startActivityForNoIntent(UserForgetPwdActivity.class);
        });

    }


    /**
     * 校验密码
     */
    private Boolean check(EditText editText) {
        String msg = editText.getText().toString();
        // Picks the rule set by view id; an id that is not listed falls through to true.
        switch (editText.getId()) {
            case R.id.edit_old_pwd:
                if (StringUtils.isObjectEmpty(msg)) {
                    toast("旧密码不能为空");
                    return false;
                }
                if (msg.length() < ZhaozhaoCommon.PWD_MIN_LENGHT || msg.length() > ZhaozhaoCommon.PWD_MAX_LENGTH) {
                    toast("请输入正确的旧密码");
                    return false;
                }
                break;
            case R.id.edit_new_pwd:
                if (StringUtils.isObjectEmpty(msg)) {
                    toast("新密码不能为空");
                    return false;
                }
                if (msg.length() < ZhaozhaoCommon.PWD_MIN_LENGHT || msg.length() > ZhaozhaoCommon.PWD_MAX_LENGTH) {
                    toast("请输入正确的新密码");
                    return false;
                }
                break;
            case R.id.edit_confirm_pwd:
                if (StringUtils.isObjectEmpty(msg)) {
                    toast("再次确认密码不能为空");
                    return false;
                }
                if (msg.length() < ZhaozhaoCommon.PWD_MIN_LENGHT || msg.length() > ZhaozhaoCommon.PWD_MAX_LENGTH) {
                    toast("请输入正确的确认密码");
                    return false;
                }
                // Only the confirm case compares two fields, and trimming means "abc123 " and
                // "abc123" count as equal.
                if (!TextUtils.equals(binding.editNewPwd.getText().toString().trim(),
                        binding.editConfirmPwd.getText().toString().trim())) {
                    toast("两次密码不一致");
                    return false;
                }
                break;
        }

        return true;
    }


    /**
     * 用户-修改密码
     */
    private void userUpdatePwd() {
        // Connectivity is checked before progress is shown, so an offline tap shows a message and
        // sends no request.
        if (!NetWorkUtil.isNetWorkEnable(getSelfActivity())) {
            toast("网络异常，请检查网络");
            return;
        }
        showProgress();
        String oldPwd = binding.editOldPwd.getText().toString();
        String newPwd = binding.editNewPwd.getText().toString();
        // All three values are sent exactly as typed, without trimming.
        RetrofitServer.userUpdatePwd(oldPwd, newPwd, binding.editConfirmPwd.getText().toString(), new RetrofitCallback<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean bean) {
                dismissProgress();
                // Stores the new password under "userPwd" so the saved value matches the server
                // after the change.
                PreferencesUtil.put(getSelfActivity(), "userPwd", newPwd);
                MyDialog myDialog = new MyDialog(getSelfActivity());
                myDialog.setContent("密码修改成功，请重新登录");
                myDialog.setOnAloneListener("确认", new MyDialog.OnAloneListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                // Opens the login screen, then has ActivityManager finish all the
                                // activities it tracks.
                                startActivityForNoIntent(UserLoginActivity.class);
                                ActivityManager.getInstance().finishAllActivity();
                            }
                        })
                        .show();

            }

            @Override
            protected void onError(String errorMsg) {
                toast(errorMsg);
                dismissProgress();
            }
        });
    }



}
