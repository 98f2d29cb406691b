/*
 * Collects a verification code split over four edit boxes, keeps focus on the first empty box and
 * sends the joined code to the server for checking. Every box shares this activity as key
 * listener, paste callback and text watcher, so typing, deleting and pasting all end in
 * getEdtFocus, which picks the focused box from the current contents. The phone number arrives in
 * the "editPhone" extra; after a successful check the same intent, with "editCode" added, goes on
 * to UserRegisterActivity. A RESULT_COLSE_EDIT result coming back from there is passed up and
 * closes this screen as well.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.InputMethodUtils;
import com.solmelix.mylibrary.utils.NetWorkUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.user.UserPwdBean;
import com.solmelix.zhaozhaowang.common.IntentResultCode;
import com.solmelix.zhaozhaowang.databinding.ActivityUserEditCodeBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.widget.PasteEditText;

/**
 * 用户验证码输入页码逻辑
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_user_edit_code)
public class UserEditCodeActivity extends BaseActivity<ActivityUserEditCodeBinding> implements View.OnKeyListener,
        PasteEditText.OnPasteCallback, TextWatcher {
    /**
     * Phone number from the "editPhone" extra; shown in the title and sent again by the resend
     * button.
     */
    private String strPhone;
    /**
     * The joined code, set on submit and read by checkCode and its success callback, so it must be
     * assigned before checkCode runs.
     */
    private String strCode;

    @Override
    protected void initView() {
        //获取到输入手机号成功之后传递过来的手机号码
        strPhone = getIntent().getStringExtra("editPhone");
        // A missing number makes the screen unusable, so it is closed at once.
        if (StringUtils.isObjectEmpty(strPhone)) {
            toast("手机号为空");
            finish();
        }
    }

    @Override
    protected void initData() {
        // Reset so no earlier value survives until the next submit.
        strCode = "";
        // Appended after the title text already in the layout.
        binding.titleTxt.append("" + strPhone);
        //让编辑框获取输入焦点
        binding.codeEdt01.requestFocus();
        binding.resendTxt.setBackground(getResources().getDrawable(R.drawable
                .timing_button_white));
        // The resend widget is started when the screen opens and again only after each successful
        // resend.
        binding.resendTxt.start();
    }

    @Override
    protected void initToolBar() {
        binding.naviBar.setOnLeftBtnClickListener(v -> finish());
    }

    @Override
    protected void onListener() {
        //编辑框键盘监听
        binding.codeEdt01.setOnKeyListener(this);
        // All four boxes share one key handler, which clears the last filled box no matter which
        // box has focus.
        binding.codeEdt02.setOnKeyListener(this);
        binding.codeEdt03.setOnKeyListener(this);
        binding.codeEdt04.setOnKeyListener(this);
        // Run once at setup so focus starts on the first empty box, which for fresh boxes is the
        // first.
        getEdtFocus();
        //编辑框粘贴监听
        binding.codeEdt01.setOnPasteCallback(this);
        binding.codeEdt02.setOnPasteCallback(this);
        binding.codeEdt03.setOnPasteCallback(this);
        binding.codeEdt04.setOnPasteCallback(this);
        //编辑框输入内容监听
        binding.codeEdt01.addTextChangedListener(this);
        // Each text change reruns getEdtFocus through afterTextChanged, moving focus forward after
        // input and back after a delete.
        binding.codeEdt02.addTextChangedListener(this);
        binding.codeEdt03.addTextChangedListener(this);
        binding.codeEdt04.addTextChangedListener(this);
        //重新发送按钮
        binding.resendTxt.setOnClickListener(v -> userVerificationCode());
        //提交按钮
        binding.submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNumber1 = binding.codeEdt01.getText().toString();
                String strNumber2 = binding.codeEdt02.getText().toString();
                String strNumber3 = binding.codeEdt03.getText().toString();
                String strNumber4 = binding.codeEdt04.getText().toString();
                // Every box must hold text; otherwise nothing is sent.
                if (StringUtils.isObjectEmpty(strNumber1) || StringUtils.isObjectEmpty(strNumber2)
                        || StringUtils.isObjectEmpty(strNumber3) || StringUtils.isObjectEmpty(strNumber4)) {
                    toast("验证码不能为空");
                } else {
                    // Boxes are joined in order, e.g. "1", "2", "3", "4" gives "1234".
                    strCode = strNumber1 + strNumber2 + strNumber3 + strNumber4;
                    //请立即获取输入信息，所有判断等通过之后在做修改，或者网络请求
                    checkCode();
                }
            }
        });
    }

    @Override
    protected void initMethod() {
        //弹出输入键盘
        InputMethodUtils.show(getSelfActivity(), binding.codeEdt01);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //退出当前界面
        if (resultCode == IntentResultCode.RESULT_COLSE_EDIT) {
            // Forwarding the result lets the phone-entry screen close too, so the whole flow
            // unwinds.
            setResult(IntentResultCode.RESULT_COLSE_EDIT);
            finish();
        }
    }

    /**
     * 功能描述：校验验证码是否正确
     */
    private void checkCode() {
        // Checked before showProgress so no spinner is left up when offline.
        if (!NetWorkUtil.isNetWorkEnable(getSelfActivity())) {
            toast("网络异常，请检查网络");
            return;
        }
        showProgress();
        RetrofitServer.userVerificationMode(strCode, new RetrofitCallback<UserPwdBean>() {
            @Override
            protected void onSuccess(UserPwdBean bean) {
                dismissProgress();
                // Reusing the incoming intent keeps "editPhone" next to the new "editCode" for the
                // registration screen.
                Intent intent = getIntent();
                intent.putExtra("editCode", strCode);
                startActivityForIntent(UserRegisterActivity.class, intent);
            }

            @Override
            protected void onError(String message) {
                toast(message);
                dismissProgress();
            }
        });
    }

    /**
     * 功能描述：重新请求获取验证码
     */
    private void userVerificationCode() {
        showProgress();
        // Requests a new code for the same number passed in at startup.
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

                binding.resendTxt.start();
            }

            @Override
            protected void onError(String errorMessage) {
                dismissProgress();
                toast(errorMessage);
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so a single press does not clear two boxes through its down
        // and up events.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {//判断是否按下，不是文本改变
            String strNumber1 = binding.codeEdt01.getText().toString();
            String strNumber2 = binding.codeEdt02.getText().toString();
            String strNumber3 = binding.codeEdt03.getText().toString();
            String strNumber4 = binding.codeEdt04.getText().toString();
            // Checked from the last box backwards, e.g. "1", "2", "", "" clears box 2; the cleared
            // box then fires afterTextChanged, which moves focus to it.
            if (!StringUtils.isObjectEmpty(strNumber4)) {
                binding.codeEdt04.setText("");
            } else if (!StringUtils.isObjectEmpty(strNumber3)) {
                binding.codeEdt03.setText("");
            } else if (!StringUtils.isObjectEmpty(strNumber2)) {
                binding.codeEdt02.setText("");
            } else if (!StringUtils.isObjectEmpty(strNumber1)) {
                binding.codeEdt01.setText("");
            }
            // Every delete press is consumed, even when all boxes are already empty.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 功能描述：切换编辑框焦点
     */
    private void getEdtFocus() {
        // Contents are read before focus changes; requestFocus does not change text, so this never
        // re-enters itself through the text watcher.
        String strNumber1 = binding.codeEdt01.getText().toString();
        String strNumber2 = binding.codeEdt02.getText().toString();
        String strNumber3 = binding.codeEdt03.getText().toString();
        String strNumber4 = binding.codeEdt04.getText().toString();
        //首先全部失去焦点
        binding.codeEdt01.clearFocus();
        binding.codeEdt02.clearFocus();
        binding.codeEdt03.clearFocus();
        binding.codeEdt04.clearFocus();
        //判断哪一个获取焦点
        if (StringUtils.isObjectEmpty(strNumber1)) {//当第一个没有输入内容的时候，强制让那个获得焦点
            binding.codeEdt01.setFocusable(true);
            binding.codeEdt01.setFocusableInTouchMode(true);
            binding.codeEdt01.requestFocus();
        } else if (StringUtils.isObjectEmpty(strNumber2)) {//根据判断来设置哪个编辑框获取焦点
            binding.codeEdt02.setFocusable(true);
            binding.codeEdt02.setFocusableInTouchMode(true);
            binding.codeEdt02.requestFocus();
        } else if (StringUtils.isObjectEmpty(strNumber3)) {
            binding.codeEdt03.setFocusable(true);
            binding.codeEdt03.setFocusableInTouchMode(true);
            binding.codeEdt03.requestFocus();
        } else if (StringUtils.isObjectEmpty(strNumber4)) {
            binding.codeEdt04.setFocusable(true);
            binding.codeEdt04.setFocusableInTouchMode(true);
            binding.codeEdt04.requestFocus();
        } else {
            // All four filled: no box keeps focus and the keyboard is hidden.
            binding.codeEdt04.clearFocus();
            InputMethodUtils.hide(getSelfActivity());
        }
    }

    @Override
    public void onPaste() {
        // Reads the first clipboard item and spreads its digits over the boxes in order.
        ClipboardManager manage = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manage.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // A null item text becomes the string "null", which holds no digits, so nothing is
            // filled.
            String copy = clip.getItemAt(0).getText() + "";
            if (!StringUtils.isObjectEmpty(copy) && !StringUtils.isObjectEmpty(getStrInt(copy))) {
                //处理剪切板里面的字符
                char[] chars = getStrInt(copy).toCharArray();
                // At most four digits are used, e.g. "4a82-93" gives 4, 8, 2, 9; with fewer digits
                // the remaining boxes keep their old text. Each setText fires afterTextChanged, so
                // focus follows the filling.
                for (int i = 0; i < chars.length && i < 4; i++) {
                    if (i == 0) {
                        binding.codeEdt01.setText("" + chars[i]);
                    } else if (i == 1) {
                        binding.codeEdt02.setText("" + chars[i]);
                    } else if (i == 2) {
                        binding.codeEdt03.setText("" + chars[i]);
                    } else if (i == 3) {
                        binding.codeEdt04.setText("" + chars[i]);
                        // The keyboard is hidden once the fourth box is filled.
                        InputMethodUtils.hide(getSelfActivity());
                    }
                }
            }
        }
    }

    /**
     * 功能描述：从字符串中提取数字
     */
    private String getStrInt(String strInt) {
        // Returns "" for empty input or input without digits.
        String intStr = "";
        if (!StringUtils.isObjectEmpty(strInt)) {
            char[] chars = strInt.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                try {
                    // Each character is parsed on its own; any that fails to parse is dropped,
                    // leaving only the digits in order.
                    intStr += Integer.parseInt("" + chars[i]);
                } catch (NumberFormatException e) {
                }
            }
        }
        return intStr;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change in any of the four boxes triggers the focus choice.
        getEdtFocus();
    }
}
