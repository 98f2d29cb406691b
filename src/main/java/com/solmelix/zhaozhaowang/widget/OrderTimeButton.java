/*
 * Shows a countdown on a TextView and records each countdown's remaining milliseconds in a map
 * shared by all instances, keyed by the id passed to start. Each start cancels this view's running
 * timer and begins a new one from total. Each tick writes the remaining time, re-enables the view
 * and redraws the text. When the countdown finishes it writes 0, shows psText and disables the
 * view. Other code can read the shared map through getMapValue.
 */
package com.solmelix.zhaozhaowang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.StringUtils;

import java.util.HashMap;

@SuppressLint("AppCompatCustomView")
public class OrderTimeButton extends TextView {


    // remaining milliseconds per timer id
    public static HashMap<Integer,Long> hashMap = new HashMap<>();

    private String psText="00:00";
    private long total;
    public long interval;

    public OrderTimeButton(Context context) {
        super(context);
    }

    public OrderTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimingButton);
        // These defaults apply when the layout sets no value: 60000 ms in total, ticking every
        // 5000 ms.
        total = a.getInteger(R.styleable.TimingButton_tb_totalTime, 60000);
        interval = a.getInteger(R.styleable.TimingButton_tb_timeInterval, 5000);
        psText = a.getString(R.styleable.TimingButton_tb_psText);
        a.recycle();
    }


    public void setTotal(long total) {
        this.total = total;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public  void setPsText(String psText){
        this.psText = psText;
    }

    public TimeCount time;

    public void start(int id) {
        // Cancelling first keeps a replaced timer from writing to this view or the map after a
        // restart.
        if (time != null) {
            time.cancel();
        }
        time = new TimeCount(total,interval,id);
        time.start();
    }
    public static long getMapValue(int i){
        Long v = hashMap.get(i);
        // A missing id reads as 1, which stays distinct from the 0 written when a countdown
        // finishes.
        return StringUtils.isObjectEmpty(v) ? 1 : v;
    }
    public  void putMapValue(int i,long value){
         hashMap.put(i, value) ;
    }

    public class TimeCount extends CountDownTimer {
        private int id;
        private long countDownInterval;

        public TimeCount(long total, long interval,int id) {
            super(total, interval);
             countDownInterval = interval;
             this.id = id;
        }

        @Override
        public void onFinish() {
            setText(psText);
            setEnabled(false);
            hashMap.put(id, 0L);
        }



        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            hashMap.put(id, millisUntilFinished);
            setEnabled(true);


            // Each unit of the right-hand field is one interval. With interval 1000 and 125000 ms
            // left, 125000/60/1000 gives 02 and 125 % 60 gives 05, so the text is 02:05.
            String minute = String.format("%02d", millisUntilFinished / 60 / countDownInterval);
            String seconds = String.format("%02d", millisUntilFinished /countDownInterval >=60 ? millisUntilFinished/countDownInterval%60 : millisUntilFinished /countDownInterval);
            setText( minute+":"+seconds);
           Log.i("chens", getTag() + "-" + minute + ":" + seconds + "/" + millisUntilFinished);


        }

    }

}
