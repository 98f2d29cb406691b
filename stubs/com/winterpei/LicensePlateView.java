/*
 * Keeps the typed plate in one StringBuilder that both key boards and setEditContent append to
 * through input, which stops at seven characters, or at eight while the last cell is visible;
 * update then copies one character into each cell and shows the province board only while the
 * buffer is empty. The constructor builds the boards without attaching them to any parent, so
 * setKeyboardContainerLayout must run before they can appear on screen.
 */
package com.winterpei;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for winterpei's LicensePlateView (not served): a row of 7 plate cells (8 with the last,
 * new-energy cell shown) and two key boards, provinces and letters/digits, placed into the container
 * given to setKeyboardContainerLayout. Clicking keys (or setEditContent) fills the cells; when all
 * cells are filled InputListener.inputComplete gets the plate, the delete key calls deleteContent.
 */
public class LicensePlateView extends LinearLayout {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private static final String DELETE = "删除";

    private final TextView[] cells = new TextView[8];
    private final StringBuilder content = new StringBuilder();
    private final View provinceView;
    private final View numView;
    private InputListener inputListener;

    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < cells.length; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.GRAY);
            cells[i] = new TextView(context);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextSize(18);
            cells[i].setPadding(0, pad, 0, pad);
            cells[i].setBackground(border);
            cells[i].setOnClickListener(v -> showKeyboard());
            addView(cells[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        provinceView = keyboard(PROVINCES, pad);
        numView = keyboard(LETTERS, pad);
    }

    /** 输入回调 */
    public interface InputListener {
        void inputComplete(String str);

        void deleteContent();
    }

    /** 键盘：每行10键，末尾为删除键 */
    private View keyboard(String keys, int pad) {
        LinearLayout board = new LinearLayout(getContext());
        board.setOrientation(VERTICAL);
        board.setBackgroundColor(Color.LTGRAY);
        LinearLayout row = null;
        for (int i = 0; i <= keys.length(); i++) {
            if (i % 10 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(10);
                board.addView(row);
            }
            final String key = i < keys.length() ? keys.substring(i, i + 1) : DELETE;
            TextView keyView = new TextView(getContext());
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setPadding(0, pad, 0, pad);
            keyView.setBackgroundColor(Color.WHITE);
            keyView.setOnClickListener(v -> {
                if (DELETE.equals(key)) {
                    deleteChar();
                } else {
                    input(key);
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, DELETE.equals(key) ? 2 : 1);
            params.setMargins(2, 2, 2, 2);
            row.addView(keyView, params);
        }
        return board;
    }

    private int maxLength() {
        return cells[7].getVisibility() == VISIBLE ? 8 : 7;
    }

    private void input(String key) {
        if (content.length() >= maxLength()) {
            return;
        }
        content.append(key);
        update();
        if (content.length() == maxLength() && inputListener != null) {
            inputListener.inputComplete(getEditContent());
        }
    }

    private void deleteChar() {
        if (content.length() == 0) {
            return;
        }
        content.deleteCharAt(content.length() - 1);
        update();
        if (inputListener != null) {
            inputListener.deleteContent();
        }
    }

    private void update() {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < content.length() ? content.substring(i, i + 1) : "");
        }
        showKeyboard();
    }

    /** 首位显示省份键盘，其余显示字母数字键盘 */
    private void showKeyboard() {
        provinceView.setVisibility(content.length() == 0 ? VISIBLE : GONE);
        numView.setVisibility(content.length() == 0 ? GONE : VISIBLE);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** 键盘放在容器底部 */
    public void setKeyboardContainerLayout(RelativeLayout layout) {
        for (View board : new View[]{provinceView, numView}) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addView(board, params);
        }
        showKeyboard();
    }

    /** 显示第8位（新能源） */
    public void showLastView() {
        cells[7].setVisibility(VISIBLE);
    }

    public void hideLastView() {
        cells[7].setVisibility(GONE);
    }

    /** @param colorRes 颜色资源id */
    public void onSetTextColor(int colorRes) {
        for (TextView cell : cells) {
            cell.setTextColor(getContext().getColor(colorRes));
        }
    }

    public void clearEditText() {
        content.setLength(0);
        update();
    }

    public String getEditContent() {
        return content.toString();
    }

    /** 逐字输入，填满时回调inputComplete */
    public void setEditContent(String text) {
        if (text.length() > 7) {
            showLastView();
        }
        for (int i = 0; i < text.length(); i++) {
            input(text.substring(i, i + 1));
        }
    }

    public void hideNumView() {
        numView.setVisibility(GONE);
    }

    public void hideProvinceView() {
        provinceView.setVisibility(GONE);
    }

    public void showProvinceView() {
        provinceView.setVisibility(VISIBLE);
        numView.setVisibility(GONE);
    }
}
