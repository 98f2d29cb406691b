/*
 * Activity base that takes its layout id from the ActivityFragmentInject annotation and binds it
 * with DataBindingUtil. It then registers the activity with ActivityManager and calls the five
 * setup hooks in order. onDestroy unregisters it, so the manager's list follows these activities'
 * lifetimes.
 */
package com.solmelix.mylibrary.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;

/**
 * 基础FragmentActivity：布局由 @ActivityFragmentInject 注入并绑定
 */
public abstract class BaseFragmentActivity<T extends ViewDataBinding> extends FragmentActivity {

    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass without the annotation makes getAnnotation return null, and this line then
        // throws.
        int contentViewId = getClass().getAnnotation(ActivityFragmentInject.class).contentViewId();
        binding = DataBindingUtil.setContentView(this, contentViewId);
        // Registration happens before the hooks run, so getCurrentActivity already returns this
        // activity inside them.
        ActivityManager.getInstance().addActivity(this);
        initView();
        initData();
        initToolBar();
        onListener();
        initMethod();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    public Activity getSelfActivity() {
        return this;
    }

    /** 初始化标题栏 */
    protected abstract void initToolBar();

    /** 初始化控件（读取传入参数） */
    protected abstract void initView();

    /** 初始化数据 */
    protected abstract void initData();

    /** 设置监听 */
    protected abstract void onListener();

    /** 请求等业务方法 */
    protected abstract void initMethod();
}
