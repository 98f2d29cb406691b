package com.solmelix.mylibrary.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * ViewPager 的Tab栏，基于 design 的 TabLayout：
 * setupWithViewPager 按 getPageTitle 生成Tab，XTabLayout.Tab、XTabLayout.OnTabSelectedListener 即 TabLayout 的同名类型
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
