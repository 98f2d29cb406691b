package com.donkingliang.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for donkingliang's CustomBanner (not served): a FrameLayout showing one page at a time,
 * turning to the next page every interval, with page clicks; no indicator, no scroll animation.
 */
public class CustomBanner<T> extends FrameLayout {

    private List<T> data;
    private int current;
    private long intervalTime;
    private OnPageClickListener<T> onPageClickListener;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % getChildCount());
            postDelayed(this, intervalTime);
        }
    };

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 页面视图的创建与更新 */
    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    /** 页面点击监听 */
    public interface OnPageClickListener<T> {
        void onPageClick(int position, T data);
    }

    /** 指示器样式 */
    public enum IndicatorStyle {
        ORDINARY
    }

    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> data) {
        this.data = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            View view = creator.createView(getContext(), i);
            creator.updateUI(getContext(), view, i, data.get(i));
            view.setOnClickListener(v -> {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(position, this.data.get(position));
                }
            });
            addView(view);
        }
        showPage(0);
        return this;
    }

    private void showPage(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    public CustomBanner<T> setIndicatorStyle(IndicatorStyle style) {
        return this;
    }

    /** 开始自动翻页 */
    public CustomBanner<T> startTurning(long intervalTime) {
        this.intervalTime = intervalTime;
        removeCallbacks(turning);
        if (getChildCount() > 1) {
            postDelayed(turning, intervalTime);
        }
        return this;
    }

    /**
     * The duration is ignored in this stub, which switches pages by visibility; in the library it
     * sets how long the page scroll animation takes.
     */
    public CustomBanner<T> setScrollDuration(int duration) {
        return this;
    }

    public CustomBanner<T> stopTurning() {
        removeCallbacks(turning);
        return this;
    }

    public CustomBanner<T> setOnPageClickListener(OnPageClickListener<T> listener) {
        onPageClickListener = listener;
        return this;
    }
}
