/*
 * Builds a styled alert dialog from a fixed layout. Callers set the title, content and buttons
 * through chained setters, and each setter returns the same dialog. The constructor looks up every
 * child view once, and all setters write into those cached views. Buttons come in two modes: the
 * negative/positive pair, or one lone button. showButton and setOnAloneListener keep the two modes
 * from showing together. A click only passes the dialog to the caller's listener, so closing it is
 * left to that listener.
 */
package com.solmelix.mylibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.StringUtils;

/**
 * 提示对话框：标题（默认“提示”）、内容，以及取消/确定两个按钮或单个按钮
 */
public class MyDialog extends Dialog {

    private ImageView titleIv;
    private TextView titleTv;
    private TextView contentTv;
    private TextView negativeTv;
    private TextView positiveTv;
    private TextView aloneTv;

    /**
     * Inflates the layout at construction, so every setter can be called before show(). Each
     * lookup below must find its id in my_dialog_view, because the setters use these fields
     * without null checks.
     */
    public MyDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.my_dialog_view);
        titleIv = (ImageView) findViewById(R.id.my_dialog_title_iv);
        titleTv = (TextView) findViewById(R.id.my_dialog_title);
        contentTv = (TextView) findViewById(R.id.my_dialog_content);
        negativeTv = (TextView) findViewById(R.id.my_dialog_negative);
        positiveTv = (TextView) findViewById(R.id.my_dialog_positive);
        aloneTv = (TextView) findViewById(R.id.my_dialog_alone);
    }

    /** 标题，为空时不显示 */
    public MyDialog setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(StringUtils.isObjectEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 富文本标题 */
    public MyDialog setMyTitle(CharSequence title) {
        titleTv.setText(title);
        // Unlike setTitle, this shows the title even when the text is empty or null.
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    /** 是否显示标题图标 */
    public MyDialog setIsShowTitleIcon(boolean isShow) {
        titleIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public MyDialog setContent(CharSequence content) {
        contentTv.setText(content);
        return this;
    }

    public MyDialog setContent(int strRes) {
        // Resolves the string resource and reuses the CharSequence overload.
        return setContent(getContext().getString(strRes));
    }

    /** 内容字体大小（sp） */
    public MyDialog setContentSize(float size) {
        contentTv.setTextSize(size);
        return this;
    }

    /** 确定按钮 */
    public MyDialog setOnPositiveListener(String text, final OnPositiveListener listener) {
        showButton(positiveTv, text);
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the click; the dialog stays open unless the listener dismisses it.
                listener.onClick(MyDialog.this);
            }
        });
        return this;
    }

    public MyDialog setOnPositiveListener(int textRes, OnPositiveListener listener) {
        return setOnPositiveListener(getContext().getString(textRes), listener);
    }

    /** 取消按钮 */
    public MyDialog setOnNegativeListener(String text, final OnNegativeListener listener) {
        showButton(negativeTv, text);
        negativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(MyDialog.this);
            }
        });
        return this;
    }

    public MyDialog setOnNegativeListener(int textRes, OnNegativeListener listener) {
        return setOnNegativeListener(getContext().getString(textRes), listener);
    }

    /** 单个按钮（隐藏取消/确定） */
    public MyDialog setOnAloneListener(String text, final OnAloneListener listener) {
        // Both pair buttons are hidden before the lone one is shown. A later pair setter shows
        // just its own button and hides the lone one again. For example, alone then positive
        // leaves only the positive button visible, because negative stays hidden.
        negativeTv.setVisibility(View.GONE);
        positiveTv.setVisibility(View.GONE);
        showButton(aloneTv, text);
        aloneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(MyDialog.this);
            }
        });
        return this;
    }

    public MyDialog setOnAloneListener(int textRes, OnAloneListener listener) {
        return setOnAloneListener(getContext().getString(textRes), listener);
    }

    /** 显示取消/确定按钮时隐藏单个按钮 */
    private void showButton(TextView button, String text) {
        // The reference comparison picks the mode. Any button other than aloneTv belongs to the
        // pair, so the lone button is hidden. For aloneTv, the caller has already hidden the pair.
        if (button != aloneTv) {
            aloneTv.setVisibility(View.GONE);
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
    }

    public interface OnPositiveListener {
        void onClick(Dialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(Dialog dialog);
    }

    public interface OnAloneListener {
        void onClick(Dialog dialog);
    }
}
