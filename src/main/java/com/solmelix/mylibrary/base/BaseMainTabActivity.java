/*
 * Tab-based main activity. After loading the annotated layout it registers with ActivityManager
 * and builds one FragmentTabHost tab for each entry in the subclass's fragment array. Each tab
 * gets an inflated icon-and-text indicator, and initMethod runs last. The three arrays are read by
 * the same index, and each tab's text also serves as its tag.
 */
package com.solmelix.mylibrary.base;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.widget.progress.MyProgress;

/**
 * 底部Tab主页：FragmentTabHost 按子类给出的 Fragment、文字、图标生成各个Tab
 */
public abstract class BaseMainTabActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getClass().getAnnotation(ActivityFragmentInject.class).contentViewId());
        ActivityManager.getInstance().addActivity(this);
        initTabHost();
        initMethod();
    }

    private void initTabHost() {
        // The layout must contain a FragmentTabHost with id android.R.id.tabhost and a container
        // with id main_tab_content, which setup uses to hold the tab fragments.
        FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_content);
        tabHost.getTabWidget().setDividerDrawable(null);
        // The text and image arrays must be at least as long as the fragment array; a shorter one
        // throws ArrayIndexOutOfBoundsException inside the loop.
        Class<?>[] fragments = setFragmentArray();
        String[] texts = setTextviewArray();
        int[] images = setImageViewArray();
        // 文字颜色：选中蓝色，未选中灰色
        ColorStateList textColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(this, R.color.blue), Color.GRAY});
        // In the color list above, the empty state set matches every state, so it comes after
        // state_selected for selected tabs to get blue.
        for (int i = 0; i < fragments.length; i++) {
            View tabView = View.inflate(this, R.layout.main_tab_item_view, null);
            ((ImageView) tabView.findViewById(R.id.main_tab_icon)).setImageResource(images[i]);
            TextView textView = (TextView) tabView.findViewById(R.id.main_tab_text);
            textView.setText(texts[i]);
            textView.setTextColor(textColor);
            // Each fragment class is instantiated by the tab host with null arguments. Two equal
            // labels would also give two equal tab tags.
            tabHost.addTab(tabHost.newTabSpec(texts[i]).setIndicator(tabView), fragments[i], null);
        }
        // Must return an index among the added tabs, for example 0 to select the first of three.
        tabHost.setCurrentTab(setCurrentIndex());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    public Activity getSelfActivity() {
        return this;
    }

    public void showProgress() {
        MyProgress.getInstance().showActivityAnimation(this);
    }

    public void dismissProgress() {
        MyProgress.getInstance().dismiss();
    }

    /** 默认选中的Tab */
    protected abstract int setCurrentIndex();

    /** 各Tab的Fragment */
    protected abstract Class<?>[] setFragmentArray();

    /** 各Tab的文字 */
    protected abstract String[] setTextviewArray();

    /** 各Tab的图标（selector） */
    protected abstract int[] setImageViewArray();

    /** 业务方法（布局加载后调用） */
    protected abstract void initMethod();
}
