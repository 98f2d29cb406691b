/*
 * Tests the list search reached from each page's search bar. The search helper clicks search_ll on
 * a page, checks that the started intent carries the expected searchHunterType, builds
 * SearchHunterActivity from it, types a key and requires exactly one row. grab then opens that
 * row, checks the point cost in the confirmation and that the detail page starts with isGrad set.
 * assertNoMatch types a missing plate and requires an empty adapter after refresh. Helpers such as
 * list, pick, started, dialog and text come from the static imports.
 */
package com.solmelix.zhaozhaowang.ui.searchhunter;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterDetailBean;
import com.solmelix.zhaozhaowang.ui.hunter.HunterHisInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterHistoryFragment;
import com.solmelix.zhaozhaowang.ui.hunter.HunterInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterTopFragment;
import com.solmelix.zhaozhaowang.ui.order.OrderListTest;
import com.solmelix.zhaozhaowang.ui.order.OrderTopFragment;
import com.yanzhenjie.album.app.gallery.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.solmelix.zhaozhaowang.AppTestSupport.*;
import static com.solmelix.zhaozhaowang.ui.hunter.HunterTopFragmentTest.*;
import static org.junit.Assert.*;

/**
 * 列表搜索：从猎赏页的搜索栏进入，按车牌或车架号筛选所在标签页的列表
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchHunterActivityTest extends AppTestSupport {

    /** 悬赏任务页搜车牌、历史悬赏页搜车架号：只列出那一辆；点"查看"按所在标签页的价格确认后去抢单 */
    @Test
    public void searchBarFiltersTheTabsList() throws Exception {
        // The tall h2000dp screen in @Config lets the recycler lay out every row as a child view,
        // which the tests count.
        MainActivity main = main(USER, PWD);
        // The predicate accepts anything, so the first vehicle in the task list is used.
        JsonObject car = pick(list(main, HunterTopFragment.class), "vehicles", c -> true);
        SearchHunterActivity search = search(main, main.getWindow().getDecorView(), SearchHunterType.SEARCH_ALL_HUNTER, car.get("number").getAsString());
        assertTrue(text(search.findViewById(R.id.recycler_view)).contains(car.get("model").getAsString()));
        // The hunter-task tab asks for 5 points; the history tab below asks for 3.
        grab(search, 5, HunterInfoActivity.class);

        ((TabLayout) main.findViewById(R.id.order_tab_layout)).getTabAt(1).select();
        JsonObject his = pick(list(main, HunterHistoryFragment.class), "histories", c -> true);
        // History rows are searched by VIN instead of plate.
        search = search(main, main.getWindow().getDecorView(), SearchHunterType.SEARCH_HIS_DEFAULT, his.get("vin").getAsString());
        assertTrue(text(search.findViewById(R.id.recycler_view)).contains(his.get("model").getAsString()));
        grab(search, 3, HunterHisInfoActivity.class);
    }

    /** 空关键字只提示；新的搜索先清空旧结果，搜不到时列表为空 */
    @Test
    public void emptyKeyAndNoMatch() {
        login(USER, PWD);
        // Built straight from an intent with only the type extra, after login, without
        // MainActivity.
        SearchHunterActivity search = Robolectric.buildActivity(SearchHunterActivity.class, new Intent().putExtra("searchHunterType", SearchHunterType.SEARCH_ALL_HUNTER)).setup().get();
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        search.findViewById(R.id.search_txt).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // 还没搜过：下拉刷新、上拉加载都立即收起
        SmartRefreshLayout refresh = search.findViewById(R.id.smart_refresh_layout);
        assertTrue(refresh.autoRefresh());
        assertTrue(refresh.autoLoadMore());
        assertFalse(refresh.isLoading());
        // A one-letter key still matches at least one row.
        type(search, "L");
        waitFor(() -> rows.getChildCount() > 0);
        type(search, "京Z00000");
        // A key with no match empties the list, so the new search cleared the old rows.
        waitFor(() -> rows.getChildCount() == 0);
    }

    /** 订单-随手订单页搜车牌：只列出那条随手订单，联系委托方拨号，点照片预览；搜不到时列表为空 */
    @Test
    public void snapOrderSearch() {
        // Two plates differing only in the last digit are seeded at the front, so exactly one row
        // proves the search filters.
        for (String plate : new String[]{"京S40404", "京S40405"}) {
            JsonObject row = new JsonObject();
            row.addProperty("username", USER);
            row.addProperty("number", plate);
            row.addProperty("imgurl", "http://127.0.0.1/s.jpg");
            row.addProperty("telphone", "13993140404");
            server.snaps().add(0, row);
        }
        MainActivity main = main(USER, PWD);
        // Fragment 0 of the order tab is the order page; its tab 2 holds snap orders.
        View orders = OrderListTest.orderTab(main).fragmentList.get(0).getView();
        ((TabLayout) orders.findViewById(R.id.order_tab_layout)).getTabAt(2).select();
        SearchHunterActivity search = search(main, orders, SearchHunterType.SEARCH_MY_ORDER_CLOSE, "京S40404");
        View row = ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildAt(0);
        row.findViewById(R.id.hunter_grad_tv).performClick();
        // The contact button dials the seeded client number.
        assertEquals("tel:13993140404", Shadows.shadowOf(search).getNextStartedActivity().getDataString());
        row.findViewById(R.id.hunter_iv).performClick();
        started(search, GalleryActivity.class);
        assertNoMatch(search);
    }

    /** 历史订单-未完成页搜车架号：列出我抢的那条历史悬赏，点"查看"打开它的历史详情；搜不到时列表为空 */
    @Test
    public void hisOrderSearchOpensHistoryDetail() {
        MainActivity main = main(USER, PWD);
        HunterDetailBean.DataBean his = OrderListTest.myHistoryTask();
        OrderTopFragment top = OrderListTest.orderTab(main);
        // Fragment 1 is the history-order page searched by VIN.
        SearchHunterActivity search = search(main, top.fragmentList.get(1).getView(), SearchHunterType.SEARCH_HIS_MY_HUNTER, his.getVin());
        ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.hunter_grad_tv).performClick();
        // The detail page must receive the same history id as the seeded task.
        assertEquals(his.getZzhunterHistoryId(), started(search, HunterHisInfoActivity.class).getIntExtra("zzhunterHistoryId", 0));
        assertNoMatch(search);
    }

    /** 搜一个没有的车牌，下拉刷新等答复回来：列表为空 */
    private static void assertNoMatch(SearchHunterActivity search) {
        type(search, "京Z00000");
        SmartRefreshLayout refresh = search.findViewById(R.id.smart_refresh_layout);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> !refresh.isRefreshing());
        // The adapter count is checked, not the child count, so emptied data is proved, not only
        // an emptied layout.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** 点页面上的搜索栏（类型应为 expected），输入关键字搜索，等到恰好一行 */
    private static SearchHunterActivity search(MainActivity main, View page, int expected, String key) {
        page.findViewById(R.id.search_ll).performClick();
        Intent intent = started(main, SearchHunterActivity.class);
        assertEquals(expected, intent.getIntExtra("searchHunterType", 0));
        SearchHunterActivity search = Robolectric.buildActivity(SearchHunterActivity.class, intent).setup().get();
        type(search, key);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() > 0);
        // More than one row would mean the key was not filtered down to that one entry.
        assertEquals(1, rows.getChildCount());
        return search;
    }

    /** 点唯一一行的"查看"，确认花费的点数，确认后打开抢单详情（不在此真的抢） */
    private static void grab(SearchHunterActivity search, int points, Class<?> detail) {
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.hunter_grad_tv).performClick();
        // null lets any newly shown dialog count as the confirmation.
        Dialog confirm = dialog(null);
        assertTrue(text(confirm.getWindow().getDecorView()).contains("您将花费 " + points + "点数查看详细信息"));
        confirm.findViewById(R.id.my_dialog_positive).performClick();
        // Only the start of the detail page is checked; no grab request is made here.
        assertTrue(started(search, detail).getBooleanExtra("isGrad", false));
    }

    private static void type(SearchHunterActivity search, String key) {
        ((TextView) search.findViewById(R.id.edt_search)).setText(key);
        search.findViewById(R.id.search_txt).performClick();
    }
}
