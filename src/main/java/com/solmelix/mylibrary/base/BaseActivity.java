/*
 * Adds toast, progress, message-dialog and navigation helpers on top of the binding base activity,
 * so subclasses only declare their layout and lifecycle hooks. Each dialog helper builds a new
 * MyDialog with one confirm button. The navigation helpers fill in the target class and start the
 * activity.
 */
package com.solmelix.mylibrary.base;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.ToastUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.mylibrary.widget.progress.MyProgress;

/**
 * 基础Activity：提示、加载框、对话框、跳转
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends BaseFragmentActivity<T> {

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    public void toast(int resId) {
        ToastUtils.show(getString(resId));
    }

    public void showProgress() {
        MyProgress.getInstance().showActivityAnimation(this);
    }

    public void dismissProgress() {
        MyProgress.getInstance().dismiss();
    }

    /** 提示对话框 */
    public void showDilog(String content) {
        // Uses the string resource information_tips as the default title.
        showDilog(getString(R.string.information_tips), content);
    }

    /** 带标题的提示对话框 */
    public void showDilog(String title, String content) {
        MyDialog myDialog = new MyDialog(this);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.setOnAloneListener(R.string.affirm, new MyDialog.OnAloneListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /** 提示对话框，确定后关闭当前页 */
    public void showDilogFinish(String content) {
        MyDialog myDialog = new MyDialog(this);
        // Cancel is turned off so the dialog is meant to close only through its confirm button,
        // which dismisses it and then finishes this activity.
        myDialog.setCancelable(false);
        myDialog.setContent(content);
        myDialog.setOnAloneListener(R.string.affirm, new MyDialog.OnAloneListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    public void startActivityForNoIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForIntent(Class<?> cls, Intent intent) {
        // setClass replaces any component already set on the caller's intent and keeps its extras
        // and flags.
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /**
     * Overloads the framework's startActivityForResult(Intent, int): it sets the target class and
     * then delegates to that method with the same request code.
     */
    public void startActivityForResult(Class<?> cls, Intent intent, int requestCode) {
        intent.setClass(this, cls);
        startActivityForResult(intent, requestCode);
    }
}
