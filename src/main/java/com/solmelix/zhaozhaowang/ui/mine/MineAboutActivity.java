/*
 * Shows the about screen. initView starts one server request for the intro text, and the response
 * fills the aboutText view. The navigation bar's left button closes the screen, and the other
 * base-class hooks are left empty.
 */
package com.solmelix.zhaozhaowang.ui.mine;

import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.base.MineAboutBean;
import com.solmelix.zhaozhaowang.databinding.MineActivityAboutBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;

@ActivityFragmentInject(contentViewId = R.layout.mine_activity_about)
public class MineAboutActivity extends BaseActivity<MineActivityAboutBinding> {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        // The request is asynchronous, so the text appears only after the response arrives and not
        // when the view is first shown.
        mineIntro();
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

    private void mineIntro () {
        RetrofitServer.mineIntro(new RetrofitCallback<MineAboutBean>() {
            @Override
            protected void onSuccess(MineAboutBean body) {
                // If the data is empty, aboutText keeps whatever the layout gave it; an error only
                // shows a toast.
                if (!StringUtils.isObjectEmpty(body.getData())){
                    binding.aboutText.setText(body.getData().getText());
                }
            }

            @Override
            protected void onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMethod() {

    }
}
