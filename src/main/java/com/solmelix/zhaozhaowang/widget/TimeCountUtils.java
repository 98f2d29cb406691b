/*
 * Runs one repeating Timer that, every interval, shortens the countdown of each item in an order
 * or hunter list adapter and redraws the changed rows on the UI thread. It stops itself once the
 * owning activity is destroyed. The static helpers format a remaining time and decide whether a
 * button is active, and both treat values at or below interval as expired.
 */
package com.solmelix.zhaozhaowang.widget;

import android.app.Activity;

import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.bean.order.OrderMyOrderBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderListAdapter;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderMyHunterAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCountUtils {
    private Timer timer;
    /**
     * The timer period, the decrement step and both helpers all use this value, and with 60000 the
     * formatted fields are hours and minutes.
     */
    public static long interval = 60000L;

    // periodically decrements each item's countdown and refreshes it on the UI thread
    public void startTime(final Activity activity, final BaseBindingAdapter adapter){
        // A second call replaces the previous Timer, so only one schedule updates the list at a
        // time.
        if (timer==null){
            timer = new Timer();
        }else{
            timer.cancel();
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 页面已关闭：停掉计时，不再持有页面和列表
                if (activity.isDestroyed()) {
                    timer.cancel();
                    return;
                }
                // Item changes and notifyItemChanged are posted to the UI thread because the
                // TimerTask runs on the Timer's own background thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter instanceof OrderMyHunterAdapter){
                        for (int i = 0; i < ((OrderMyHunterAdapter)adapter).getItems().size(); i++) {
                            HunterListBean.DataBean.ItemListBean bean = ((OrderMyHunterAdapter) adapter).getItems().get(i);
                            // Items at or below one interval are left unchanged, so a countdown
                            // stops at its last step above zero and never goes negative.
                            if (bean.getCountDown() > interval) {
                                bean.setCountDown(bean.getCountDown() - interval);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }else if (adapter instanceof OrderListAdapter){
                        for (int i = 0; i < ((OrderListAdapter)adapter).getItems().size(); i++) {
                            OrderMyOrderBean.DataBean.RowsBean bean = ((OrderListAdapter) adapter).getItems().get(i);
                            if (bean.getCountDown() > interval) {
                                bean.setCountDown(bean.getCountDown() - interval);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    }
                });
            }
        },interval,interval);
    }


    public static String timeChange(long time){
        String  ps = "00:00";

        if (time>interval){
           // For example, 5400000 ms gives 5400000/60/60000 = 01 and 90 % 60 = 30, so the result
           // is 01:30.
           ps = String.format("%02d", time / 60 / interval) + ":" + String.format("%02d",time /interval >=60 ? time /interval%60 : time /interval);
        }
        return ps;
    }


    public static Boolean isTimeBtnClick(long time){
        Boolean isBtnClick = false;

        // This matches the decrement rule: once a countdown is no longer above interval, the
        // button is off.
        if (time>interval ){
            isBtnClick = true;
        }
        return  isBtnClick;
    }

}
