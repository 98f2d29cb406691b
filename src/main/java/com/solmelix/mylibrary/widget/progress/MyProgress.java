/*
 * Keeps one shared loading dialog. getInstance creates the single holder on first use, and each
 * show call dismisses whatever dialog it holds before it builds and shows a new one.
 * setCanceledOnTouchOutsid and dismiss act only on the dialog currently held, and do nothing when
 * there is none.
 */
package com.solmelix.mylibrary.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.StringUtils;

/**
 * 全局加载框（同一时间只显示一个）
 */
public class MyProgress {

    private static MyProgress myProgress;

    /**
     * The dialog last shown; null before the first show and after dismiss.
     */
    private Dialog dialog;

    public static MyProgress getInstance() {
        if (myProgress == null) {
            myProgress = new MyProgress();
        }
        return myProgress;
    }

    /** 在页面上显示加载框 */
    public void showActivityAnimation(Context context) {
        showActivityAnimation(context, null);
    }

    /** 在页面上显示带文字的加载框 */
    public void showActivityAnimation(Context context, String msg) {
        dismiss();
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.my_progress_view);
        TextView msgTv = (TextView) dialog.findViewById(R.id.my_progress_msg);
        // A null or empty msg hides the text view, leaving the rest of the layout visible.
        msgTv.setText(msg);
        msgTv.setVisibility(StringUtils.isObjectEmpty(msg) ? View.GONE : View.VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** 点击外部是否关闭 */
    public void setCanceledOnTouchOutsid(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts from a null
        // reference.
        dialog = null;
    }
}
