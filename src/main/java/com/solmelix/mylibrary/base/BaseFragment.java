/*
 * Fragment base that inflates the layout named by the class's ActivityFragmentInject annotation
 * into a data binding once and runs the subclass setup hooks in a fixed order. When the view is
 * created again it reuses the same binding's view. A one-time flag defers firstLoading to the
 * first onResume. The other helpers mirror BaseActivity's toast, progress, dialog and navigation
 * calls, using the host activity.
 */
package com.solmelix.mylibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.utils.ToastUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.mylibrary.widget.progress.MyProgress;

/**
 * 基础Fragment：布局由 @ActivityFragmentInject 注入并绑定，首次显示时调用 firstLoading()
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Fully qualified class name, available as a log tag.
     */
    public final String TAG = getClass().getName();

    protected T binding;

    private boolean isFirstLoading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view destruction on this instance, so inflation and the five hooks
        // run only on the first onCreateView; later calls return the same root.
        if (binding == null) {
            // A subclass without the annotation makes getAnnotation return null, and this line
            // then throws a NullPointerException.
            int contentViewId = getClass().getAnnotation(ActivityFragmentInject.class).contentViewId();
            binding = DataBindingUtil.inflate(inflater, contentViewId, container, false);
            // The hooks run in this order: initView with the root, then initData, initToolBar,
            // onListener and initMethod. A hook may rely on work done by the ones before it.
            initView(binding.getRoot());
            initData();
            initToolBar();
            onListener();
            initMethod();
        }
        // 复用视图时先从原父布局移除
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        // Returning a root that is still attached to an old container would make the new
        // container's addView throw IllegalStateException.
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is per instance and never reset, so firstLoading runs once even if the view is
        // recreated and the fragment resumes again.
        if (isFirstLoading) {
            isFirstLoading = false;
            firstLoading();
        }
    }

    /** 首次显示时加载 */
    public void firstLoading() {
    }

    /**
     * getActivity returns null once the fragment is detached, so the helpers below that pass it
     * need an attached fragment.
     */
    public Activity getSelfActivity() {
        return getActivity();
    }

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    public void toast(int resId) {
        ToastUtils.show(getString(resId));
    }

    public void showProgress() {
        MyProgress.getInstance().showActivityAnimation(getActivity());
    }

    public void dismissProgress() {
        MyProgress.getInstance().dismiss();
    }

    /** 带标题的提示对话框 */
    public void showDilog(String title, String content) {
        MyDialog myDialog = new MyDialog(getActivity());
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.setOnAloneListener(R.string.affirm, new MyDialog.OnAloneListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    public void startAcitvityForNoIntent(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivityForIntent(Class<?> cls, Intent intent) {
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    /** 初始化标题栏 */
    protected abstract void initToolBar();

    /** 初始化控件（读取参数） */
    protected abstract void initView(View rootView);

    /** 初始化数据 */
    protected abstract void initData();

    /** 设置监听 */
    protected abstract void onListener();

    /** 请求等业务方法 */
    protected abstract void initMethod();
}
