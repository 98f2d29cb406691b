/*
 * An EditText that can hand the context-menu paste action to a callback instead of pasting.
 */
package com.solmelix.zhaozhaowang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可监听粘贴的输入框
 */
public class PasteEditText extends EditText {

    private OnPasteCallback onPasteCallback;

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // With a callback set, returning true skips the normal paste, so the callback must insert
        // any text itself; without a callback, pasting works as usual.
        if (id == android.R.id.paste && onPasteCallback != null) {
            onPasteCallback.onPaste();
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        this.onPasteCallback = onPasteCallback;
    }

    /**
     * 粘贴回调
     */
    public interface OnPasteCallback {
        void onPaste();
    }
}
