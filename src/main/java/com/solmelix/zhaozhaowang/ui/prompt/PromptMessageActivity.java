/*
 * Shows a one-line result message chosen by an int code passed in the launching intent, and closes
 * when the navigation bar's left button is tapped.
 */
package com.solmelix.zhaozhaowang.ui.prompt;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.databinding.ActivityPromptMessageBinding;

@ActivityFragmentInject(contentViewId = R.layout.activity_prompt_message)
public class PromptMessageActivity extends BaseActivity<ActivityPromptMessageBinding> {

    private int promptType = PromptMessageType.TYPE_DEFAULT;
    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        // A missing extra keeps TYPE_DEFAULT, so the default success text is shown.
        promptType = getIntent().getIntExtra("promptMessageType",promptType);
    }

    @Override
    protected void initData() {
        // Codes other than the two listed leave messageTxt with whatever text the layout already
        // set.
        switch (promptType){
            case PromptMessageType.TYPE_DEFAULT:
                binding.messageTxt.setText("操作成功");
                break;
            case PromptMessageType.TYPE_CREATE_ORDER_SUCCEED:
                binding.messageTxt.setText("上传成功等待审核");
                break;
        }
    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(view -> finish());
    }

    @Override
    protected void initMethod() {

    }


}
