/*
 * A TextView used as a countdown button. The constructor reads the total time (default 60000 ms),
 * the tick interval (default 1000 ms) and a finish text from XML attributes. start() runs a
 * CountDownTimer that disables the view and shows the remaining count on each tick, then shows the
 * finish text and enables the view again. Each start() call creates its own timer.
 */
package com.solmelix.mylibrary.widget.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solmelix.mylibrary.R;

@SuppressLint("AppCompatCustomView")
public class TimingButton extends TextView {

    private int total;
    private int interval;
    private String psText;

    public TimingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
          //获取自定义属性值
          TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.TimingButton);
          total = typedArray.getInteger(R.styleable.TimingButton_tb_totalTime,60000);
          interval = typedArray.getInteger(R.styleable.TimingButton_tb_timeInterval,1000);
          // Null when the attribute is not set in XML.
          psText = typedArray.getString(R.styleable.TimingButton_tb_psText);
          //设置背景
          setBackgroundResource(R.drawable.timing_button) ;
          // Recycled only after all three attributes have been read from it.
          typedArray.recycle();
    }

    public void start(){
        TimeCount timeCount = new TimeCount(total, interval);
        timeCount.start();
    }

    public class TimeCount extends CountDownTimer {
        private long countDownInterval;
        /**
         *
         * @param millisInFuture    以毫秒为单位 类似于6000  即6秒
         * @param countDownInterval 计时间隔，以毫秒为单位
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Kept so that onTick can turn the remaining milliseconds into a count of intervals.
            this.countDownInterval = countDownInterval;
        }

        /**
         * 计时结束
         */
        @Override
        public void onFinish() {
            setText(psText);
            setEnabled(true);// 重新获得点击
        }

        /**
         * 计时中
         *
         * @param millisUntilFinished
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//时间会逐渐减少的
            // Disabled on every tick, so clicks are blocked for the whole countdown.
            setEnabled(false);
            // For example, 59000 ms / 1000 gives "59s后重试". Integer division truncates, and with an
            // interval other than 1000 the number counts intervals, not seconds.
            setText(millisUntilFinished / countDownInterval + "s后重试");
        }
    }
}
