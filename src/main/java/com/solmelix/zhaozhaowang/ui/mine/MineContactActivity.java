/*
 * Shows contact details fetched from the server. initMethod starts the request, and only a
 * response carrying both data and rows fills the phone and WeChat views and wires the two click
 * actions that use those values. Until then the views keep their layout contents and tapping them
 * does nothing. The navigation bar's left button closes the screen.
 */
package com.solmelix.zhaozhaowang.ui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.PhoneUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.MineContactBean;
import com.solmelix.zhaozhaowang.databinding.MineActivityContactBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;

@ActivityFragmentInject(contentViewId = R.layout.mine_activity_contact)
public class MineContactActivity extends BaseActivity<MineActivityContactBinding> {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMethod() {
        // Only this hook and onListener do anything here; the other base-class hooks are empty.
        mineContact();
    }

    private void mineContact(){
        RetrofitServer.mineContact(new RetrofitCallback<MineContactBean>() {
            @Override
            protected void onSuccess(MineContactBean body) {
                // Both checks must pass; if data or its rows are empty, nothing is displayed and
                // no click handlers are attached.
                if (!StringUtils.isObjectEmpty(body.getData())){
                    if (!StringUtils.isObjectEmpty(body.getData().getRows())){
                        binding.tvIpone.setText(body.getData().getRows().getPhone());
                        binding.tvWeixin.setText(body.getData().getRows().getWechat());
                        // The handlers are attached inside the callback so they capture body, and
                        // each tap acts on exactly the values that were just displayed.
                        binding.mineGoCount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The displayed phone value is passed to PhoneUtil with this
                                // activity as context, and then this screen is closed.
                                PhoneUtil.callPhone(getSelfActivity(), body.getData().getRows().getPhone());
                                getSelfActivity().finish();
                            }
                        });
                        binding.mineCv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clipboard service is looked up at tap time from this
                                // activity's context.
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(body.getData().getRows().getWechat());
                                // Confirms the copy so the user knows to paste the value into
                                // WeChat.
                                toast("已复制，请到微信粘贴添加");
                            }
                        });
                    }
                }
            }

            @Override
            protected void onError(String message) {
                toast(message);
            }
        });
    }
}
