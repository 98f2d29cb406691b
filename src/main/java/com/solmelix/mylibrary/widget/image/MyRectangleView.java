/*
 * ImageView whose two constructors both set media_default as the background, so that placeholder
 * is drawn behind, or in place of, any image content.
 */
package com.solmelix.mylibrary.widget.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solmelix.mylibrary.R;

/**
 * 矩形图片（默认背景图）
 */
@SuppressLint("AppCompatCustomView")
public class MyRectangleView extends ImageView {
    public MyRectangleView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.media_default);
    }

    public MyRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.media_default);
    }
}
