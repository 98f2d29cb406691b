/*
 * Custom title bar that inflates its own children into this RelativeLayout, paints a fixed blue
 * background and reads the standard android:title attribute from XML for the centre text.
 * Afterwards callers can change the title, show, hide or colour the right text button, and attach
 * click listeners to the left and right buttons.
 */
package com.solmelix.mylibrary.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.StringUtils;

/**
 * 标题栏：左侧返回按钮、居中标题（布局中用 android:title 设置）、右侧文字按钮（有文字时显示）
 */
public class NavigationBar extends RelativeLayout {

    private View leftBtn;
    private TextView titleTv;
    private TextView rightBtn;

    public NavigationBar(Context context) {
        // Passes null attributes, so the title lookup in the other constructor yields no text.
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children directly to the bar.
        inflate(context, R.layout.navigation_bar_view, this);
        setBackgroundResource(R.color.blue);
        leftBtn = findViewById(R.id.navigation_bar_left);
        titleTv = (TextView) findViewById(R.id.navigation_bar_title);
        rightBtn = (TextView) findViewById(R.id.navigation_bar_right);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        // Index 0 is android.R.attr.title, the only attribute requested; the value is null when
        // the XML omits it.
        titleTv.setText(typedArray.getString(0));
        // Recycling returns the TypedArray to the system, so it must not be read after this line.
        typedArray.recycle();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /** 右侧按钮文字，为空时隐藏 */
    public void setRightBtnText(String text) {
        rightBtn.setText(text);
        rightBtn.setVisibility(StringUtils.isObjectEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightBtnTextColor(int color) {
        rightBtn.setTextColor(color);
    }

    public void setOnLeftBtnClickListener(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnClickListener(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }
}
