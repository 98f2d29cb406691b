/*
 * Robolectric tests for the Order tab of the main screen, which holds two nested groups of lists:
 * an order group with undone, done and snap lists, and a history group with undone and done lists.
 * orderTab switches the tab host and waits until both groups have built their child fragments.
 * Tabs picks a list by group and index, and waitRow lays a RecyclerView out at a large fixed size
 * and searches visible text until a matching row appears. call turns the app's Retrofit callback
 * API into a blocking call, which myTask, myHistoryTask and countDown use to read or set up
 * backend state before the UI is checked.
 */
package com.solmelix.zhaozhaowang.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.baidu.BaiduMarkerActivity;
import com.solmelix.zhaozhaowang.bean.base.BaseBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterCreaterOrderBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterDetailBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.hunter.HunterHisInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterStatusType;
import com.solmelix.zhaozhaowang.widget.TimeCountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static com.solmelix.zhaozhaowang.AppTestSupport.server;
import static com.solmelix.zhaozhaowang.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 订单：订单（未完成、已完成、随手订单）与历史订单（未完成、已完成）的列表、刷新、分页、延长和订单详情
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends AppTestSupport {
    /**
     * Account for the tests that expect existing orders; emptyTabsStayEmpty logs in as a different
     * user.
     */
    public static final String PHONE = "13800138000";

    /** 订单-未完成列出我抢的悬赏，延长扣点并延长保护期，点击查看打开悬赏详情；历史订单-未完成列出我抢的历史悬赏 */
    @Test
    public void undoneTabsListMyTasksAndRenewExtendsTime() {
        MainActivity main = main(PHONE, "zhaozhao123");
        HunterDetailBean.DataBean task = myTask();
        HunterDetailBean.DataBean his = myHistoryTask();
        // Time left and balance are snapshotted from the backend so the renewal can be measured as
        // a difference.
        long before = countDown(task.getHunterSn());
        int balance = server.user(PHONE).get("balance").getAsInt();

        OrderTopFragment top = orderTab(main);
        Tabs lists = new Tabs(top);
        // Index 0 of the order group is the undone list.
        RecyclerView undone = lists.recycler(lists.order(0));
        View row = waitRow(undone, "车牌：" + task.getNumber());
        // Clicking the row's time area asks for confirmation in a MyDialog before renewing.
        row.findViewById(R.id.order_time_ll).performClick();
        MyDialog dialog = waitDialog();
        assertTrue(text(dialog.findViewById(R.id.my_dialog_content)).contains("点数延长保护期"));
        dialog.findViewById(R.id.my_dialog_positive).performClick();
        waitFor(() -> "续费成功".equals(ShadowToast.getTextOfLatestToast()));
        // The gain in remaining milliseconds is turned into whole hours; e.g. a gain of 43,150,000
        // ms gives 11. Time keeps running between the two readings, so 11 or 12 is accepted.
        long hours = (countDown(task.getHunterSn()) - before) / 3600000L;
        assertTrue("延长约12小时: " + hours, hours >= 11 && hours <= 12);
        // One renewal costs 5 points.
        assertEquals(balance - 5, server.user(PHONE).get("balance").getAsInt());

        // The row is looked up again because the list may have been rebound after the renewal, so
        // the earlier view could be stale.
        waitRow(undone, "车牌：" + task.getNumber()).findViewById(R.id.hunter_grad_tv).performClick();
        Intent info = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HunterInfoActivity.class.getName(), info.getComponent().getClassName());
        // The info screen gets the task by its zzHunterId extra; 0 is the default when the extra
        // is missing.
        assertEquals(task.getZzHunterId(), info.getIntExtra("zzHunterId", 0));

        RecyclerView hisUndone = lists.recycler(lists.his(0));
        waitRow(hisUndone, "车牌：" + his.getNumber()).findViewById(R.id.hunter_grad_tv).performClick();
        Intent hisInfo = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HunterHisInfoActivity.class.getName(), hisInfo.getComponent().getClassName());
        // History rows pass zzhunterHistoryId instead of zzHunterId.
        assertEquals(his.getZzhunterHistoryId(), hisInfo.getIntExtra("zzhunterHistoryId", 0));
    }

    /** 订单-已完成列出我的订单，点击查看详情打开订单详情：字段、照片、地图，点电话拨号 */
    @Test
    public void doneTabOpensOrderDetail() {
        MainActivity main = main(PHONE, "zhaozhao123");
        HunterDetailBean.DataBean task = myTask();
        // Creates an order for the task through the app's own API, with a localhost picture URL,
        // so the task appears in the done list.
        HunterCreaterOrderBean created = call(cb -> RetrofitServer.createOrder("http://127.0.0.1/p.jpg", task.getZzHunterId(), cb));

        Tabs lists = new Tabs(orderTab(main));
        // Index 1 of the order group is the done list.
        View row = waitRow(lists.recycler(lists.order(1)), "车牌：" + task.getNumber());
        assertEquals("查看详情", text(row.findViewById(R.id.hunter_grad_tv)));
        row.findViewById(R.id.hunter_grad_tv).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent so the detail screen gets the ids the row put in.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> task.getNumber().equals(text(detail.findViewById(R.id.hunter_info_plate_tv))));
        String screen = AppTestSupport.screenText(detail);
        // Each value is searched for in the whole screen text, so the test does not depend on
        // which view shows it.
        for (String field : new String[]{task.getBrand(), task.getVin(), task.getSourceName(), task.getPhone(), "已完成"}) {
            assertTrue(field + " in " + screen, screen.contains(field));
        }
        waitFor(() -> ((ImageView) detail.findViewById(R.id.hunter_info_iv)).getDrawable() != null);
        View map = detail.findViewById(R.id.mapview_location);
        // The map is hidden when the technician latitude is 0, so the click and marker extras are
        // checked only when a position exists, with the doubles compared to a tiny tolerance.
        assertEquals(task.getTechnicianLat() == 0 ? View.GONE : View.VISIBLE, map.getVisibility());
        if (task.getTechnicianLat() != 0) {
            map.performClick();
            Intent marker = Shadows.shadowOf(detail).getNextStartedActivity();
            assertEquals(BaiduMarkerActivity.class.getName(), marker.getComponent().getClassName());
            assertEquals(task.getTechnicianLat(), marker.getDoubleExtra("mapLat", 0), 1e-9);
            assertEquals(task.getTechnicianLon(), marker.getDoubleExtra("mapLng", 0), 1e-9);
        }
        detail.findViewById(R.id.hunter_info_info_ll).performClick();
        // Clicking the info row dials the task's phone.
        assertEquals("tel:" + task.getPhone(), Shadows.shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** 随手订单：首页10条（最新在前），下拉刷新取服务器上新的记录，上拉按偏移取下一页；联系委托方拨号 */
    @Test
    public void snapTabRefreshesAndPages() {
        // 服务器上的随手订单（如匹配成功后服务器所存）
        for (int i = 0; i < 11; i++) {
            // Eleven snap rows for this user, plates 京P10000 to 京P10010; addSnap inserts at index
            // 0, so the highest i comes first.
            addSnap(i);
        }
        // Counted after seeding, so rows left by earlier tests are included.
        int before = mySnaps();
        MainActivity main = main(PHONE, "zhaozhao123");
        Tabs lists = new Tabs(orderTab(main));
        Fragment snap = lists.order(2);
        RecyclerView list = lists.recycler(snap);
        SmartRefreshLayout refresh = snap.getView().findViewById(R.id.order_tab_smart_refresh_layout);
        waitRow(list, "车牌:京P10010");
        // The first page holds 10 rows, starting with the newest, 京P10010.
        assertEquals(10, list.getAdapter().getItemCount());

        addSnap(11);
        // A twelfth row is added and a pull to refresh must bring 京P10011 to the top while the
        // list stays at one page of 10.
        assertTrue(refresh.autoRefresh());
        View top = waitRow(list, "车牌:京P10011");
        assertTrue(texts(top).contains("电话号：13993101011") && texts(top).contains("相似度:无"));
        assertEquals(10, list.getAdapter().getItemCount());

        assertTrue(refresh.autoLoadMore());
        // Load more fetches the next page by offset; with before + 1 rows on the server the list
        // grows to that total, capped at 20 for two pages, e.g. 11 seeded rows plus the new one
        // give 12.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(before + 1, 20));
        // 京P10000, the oldest seeded row, falls beyond the first page and shows up only after
        // loading more.
        waitRow(list, "车牌:京P10000");

        // top still refers to the 京P10011 row, whose button dials the telephone stored for that
        // row.
        top.findViewById(R.id.hunter_grad_tv).performClick();
        assertEquals("tel:13993101011", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** 没有任何订单的用户：五个列表都为空，刷新也不出错 */
    @Test
    public void emptyTabsStayEmpty() {
        // This account is expected to have no orders of any kind.
        MainActivity main = main("13900139000", "zhaozhao456");
        Tabs lists = new Tabs(orderTab(main));
        for (Fragment f : new Fragment[]{lists.order(0), lists.order(1), lists.order(2), lists.his(0), lists.his(1)}) {
            RecyclerView list = lists.recycler(f);
            SmartRefreshLayout refresh = f.getView().findViewById(R.id.order_tab_smart_refresh_layout);
            // autoRefresh returns true when a refresh starts; waiting until it stops means the
            // empty response was handled.
            assertTrue(refresh.autoRefresh());
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(0, list.getAdapter().getItemCount());
        }
        // No toast at all shows that the empty results were not reported as errors.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** 倒计时每隔 interval 减一次；主页关掉后计时线程停下，不再改列表 */
    @Test
    public void countdownStopsWhenPageCloses() throws Exception {
        long interval = TimeCountUtils.interval;
        // The static tick interval is shortened to 100 ms so the countdown moves quickly, and
        // finally restores it because other tests read the same field.
        TimeCountUtils.interval = 100;
        try {
            // The controller is kept so the activity can be taken through pause, stop and destroy
            // later.
            ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class, AppTestSupport.login(PHONE, "zhaozhao123")).setup();
            HunterDetailBean.DataBean task = myTask();
            Tabs lists = new Tabs(orderTab(page.get()));
            RecyclerView undone = lists.recycler(lists.order(0));
            waitRow(undone, "车牌：" + task.getNumber());
            // The item object is read straight from the adapter so its countDown can be watched
            // without layout.
            HunterListBean.DataBean.ItemListBean item = (HunterListBean.DataBean.ItemListBean) ((BaseBindingAdapter) undone.getAdapter()).getItems().get(0);
            long first = item.getCountDown();
            // A drop proves the timer is running before the page is closed.
            waitFor(() -> item.getCountDown() < first);

            page.pause().stop().destroy();
            // The 300 ms sleep and looper drain let any tick already under way land; the value
            // read then must hold across another 500 ms, five intervals, if the timer has stopped.
            Thread.sleep(300);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            long left = item.getCountDown();
            Thread.sleep(500);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left, item.getCountDown());
        } finally {
            // Restored even when an assertion fails.
            TimeCountUtils.interval = interval;
        }
    }

    // ---------- helpers ----------

    private static void addSnap(int i) {
        JsonObject row = new JsonObject();
        row.addProperty("username", PHONE);
        row.addProperty("type", 1);
        // Plate 京P(10000 + i) and phone 1399310(1000 + i), e.g. i = 11 gives 京P10011 and
        // 13993101011, which are the values the snap test searches for.
        row.addProperty("number", "京P" + (10000 + i));
        row.addProperty("telphone", "1399310" + (1000 + i));
        // Inserting at index 0 makes each new row the newest on the server.
        server.snaps().add(0, row);
    }

    /** 服务器上当前用户的随手订单数 */
    static int mySnaps() {
        int n = 0;
        for (JsonObject r : server.snaps()) {
            // Only rows whose username equals PHONE are counted.
            n += PHONE.equals(r.get("username").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** 登录并打开主页 */
    public static MainActivity main(String phone, String pwd) {
        return Robolectric.buildActivity(MainActivity.class, AppTestSupport.login(phone, pwd)).setup().get();
    }

    /** 切到“订单”底部页 */
    public static OrderTopFragment orderTab(MainActivity main) {
        FragmentTabHost tabHost = main.findViewById(android.R.id.tabhost);
        // Index 1 of the tab host is the order tab.
        tabHost.setCurrentTab(1);
        // The tab fragment is added asynchronously, so the test waits until it can be found by its
        // tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.order)) != null);
        OrderTopFragment top = (OrderTopFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.order));
        // The nested groups fill their fragmentList after attaching, so callers index them only
        // once the sizes reach 2, 3 and 2.
        waitFor(() -> top.fragmentList.size() == 2 && ((OrderFragment) top.fragmentList.get(0)).fragmentList.size() == 3
                && ((OrderHisFragment) top.fragmentList.get(1)).fragmentList.size() == 2);
        return top;
    }

    /** 订单页下的各个列表 */
    public static class Tabs {
        /**
         * Group 0 of fragmentList is the order group and group 1 the history group.
         */
        final OrderTopFragment top;

        public Tabs(OrderTopFragment top) {
            this.top = top;
        }

        public Fragment order(int i) {
            // In the order group, i is 0 for undone, 1 for done and 2 for snap, going by the
            // tests.
            return ((OrderFragment) top.fragmentList.get(0)).fragmentList.get(i);
        }

        public Fragment his(int i) {
            // In the history group, i is 0 for undone and 1 for done.
            return ((OrderHisFragment) top.fragmentList.get(1)).fragmentList.get(i);
        }

        public RecyclerView recycler(Fragment f) {
            // A child fragment's view stays null until the pager creates it, so the test waits
            // before reading the list.
            waitFor(() -> f.getView() != null);
            return f.getView().findViewById(R.id.order_recycler_view);
        }
    }

    /** 等列表中出现含该文字的行 */
    public static View waitRow(RecyclerView list, String content) {
        // A one-element array lets the lambda hand back the matching row.
        View[] found = new View[1];
        waitFor(() -> {
            // Each poll lays the list out at 480 by 20000 so many rows get child views; rows
            // beyond that height stay unbound and cannot be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matches a substring of the row's visible text; the first child that contains it
                // is returned.
                if (texts(list.getChildAt(i)).contains(content)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** 行内所有可见文字 */
    public static String texts(View view) {
        // A view that is not VISIBLE adds nothing, and neither does anything inside it, because
        // the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView adds its text and a newline, collected depth-first through child groups.
        StringBuilder b = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static MyDialog waitDialog() {
        // Keeps waiting while the newest dialog is of another type or has been dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MyDialog) ShadowDialog.getLatestDialog();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** 同步调用 App 的接口方法 */
    @SuppressWarnings("unchecked")
    public static <T extends BaseBean> T call(Consumer<RetrofitCallback<T>> request) {
        // box holds either the success bean or an AssertionError built from the error message; the
        // callback writes it and this method polls for it.
        Object[] box = new Object[1];
        request.accept(new RetrofitCallback<T>() {
            @Override
            protected void onSuccess(T success) {
                box[0] = success;
            }

            @Override
            protected void onError(String message) {
                box[0] = new AssertionError(message);
            }
        });
        waitFor(() -> box[0] != null);
        // An error reply is rethrown, so the test fails with the server's message.
        if (box[0] instanceof AssertionError) {
            throw (AssertionError) box[0];
        }
        return (T) box[0];
    }

    /** 我抢到且未完成的悬赏：没有就抢一个 */
    public static HunterDetailBean.DataBean myTask() {
        // Takes the first of up to 10 of my orders; if there are none it uses the first of all
        // tasks, and that get throws if this list is empty too.
        HunterListBean mine = call(cb -> RetrofitServer.hunterList(HunterStatusType.HUNTER_STATUS_MY_ORDER, "", 0, 10, cb));
        HunterListBean.DataBean.ItemListBean item = mine.getData().getItemList().isEmpty() ? null : mine.getData().getItemList().get(0);
        if (item == null) {
            HunterListBean free = call(cb -> RetrofitServer.hunterList(HunterStatusType.HUNTER_STATUS_ALL, "", 0, 10, cb));
            item = free.getData().getItemList().get(0);
        }
        // Copied into an effectively final local so the lambda can capture it.
        HunterListBean.DataBean.ItemListBean t = item;
        HunterDetailBean detail = call(cb -> RetrofitServer.hunterDetial(true, t.getHunterId(), t.getZzHunterId(), t.getVinId(), cb));
        return detail.getData();
    }

    /** 我抢到且未完成的历史悬赏：没有就抢一个 */
    public static HunterDetailBean.DataBean myHistoryTask() {
        // Same fallback as myTask, but through hunterHistorylist, with status 1 queried first and
        // 0 second.
        HunterListBean mine = call(cb -> RetrofitServer.hunterHistorylist(1, "", 0, 10, cb));
        HunterListBean.DataBean.ItemListBean item = mine.getData().getItemList().isEmpty() ? null : mine.getData().getItemList().get(0);
        if (item == null) {
            HunterListBean free = call(cb -> RetrofitServer.hunterHistorylist(0, "", 0, 10, cb));
            item = free.getData().getItemList().get(0);
        }
        HunterListBean.DataBean.ItemListBean t = item;
        HunterDetailBean detail = call(cb -> RetrofitServer.hunterHisDetial(true, t.getZzHunterId(), 0, cb));
        return detail.getData();
    }

    /** 服务器上该任务剩余保护期（毫秒） */
    static long countDown(String hunterSn) {
        // Scans only the first 10 of my orders; a task beyond that page, or one that is missing,
        // ends in the AssertionError below.
        HunterListBean mine = call(cb -> RetrofitServer.hunterList(HunterStatusType.HUNTER_STATUS_MY_ORDER, "", 0, 10, cb));
        for (HunterListBean.DataBean.ItemListBean i : mine.getData().getItemList()) {
            if (hunterSn.equals(i.getHunterSn())) {
                return i.getCountDown();
            }
        }
        throw new AssertionError("no task " + hunterSn);
    }
}
