/*
 * Builds styled text segment by segment. The builder holds one pending segment with its color,
 * size, bold and click settings. Each append or create writes that segment into a
 * SpannableStringBuilder with the pending styles and then resets them. Setters therefore style the
 * text given most recently, before the next append.
 */
package com.solmelix.mylibrary.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 富文本：getBuilder(text).setXxx().append(ctx, text).setXxx()...create(ctx)，
 * 样式作用于最近一段文字
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        /**
         * Accumulates every written segment; create returns this same object.
         */
        private SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        /**
         * An Integer so that null can mean no color was set.
         */
        private Integer foregroundColor;
        /**
         * Zero means unset; setSpan applies only a positive proportion.
         */
        private float proportion;
        private boolean isBold;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /** 文字颜色 */
        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        /** 字体相对大小 */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /** 加粗 */
        public Builder setBold() {
            isBold = true;
            return this;
        }

        /** 点击事件（TextView需设置LinkMovementMethod） */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /** 追加一段文字 */
        public Builder append(Context context, CharSequence text) {
            // Writes the pending segment with its styles first, then makes the new text pending
            // with no styles.
            setSpan();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create(Context context) {
            // Writes the last pending segment. Afterwards the pending text is empty, so a second
            // call adds no characters.
            setSpan();
            return builder;
        }

        /** 写入当前一段文字及其样式 */
        private void setSpan() {
            // For example, with "ab" already written and "cd" pending in red, start is 2 and end
            // is 4, so the color covers only "cd".
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (proportion > 0) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
            // Resetting here keeps styles from carrying over into the next segment.
            text = "";
            foregroundColor = null;
            proportion = 0;
            isBold = false;
            clickSpan = null;
        }
    }
}
