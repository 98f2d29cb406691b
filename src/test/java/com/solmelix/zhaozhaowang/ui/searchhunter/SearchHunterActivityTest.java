package com.solmelix.zhaozhaowang.ui.searchhunter;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.ui.hunter.HunterHisInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterHistoryFragment;
import com.solmelix.zhaozhaowang.ui.hunter.HunterInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterTopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        MainActivity main = main(USER, PWD);
        JsonObject car = pick(list(main, HunterTopFragment.class), "vehicles", c -> true);
        SearchHunterActivity search = search(main, 401, car.get("number").getAsString());
        assertTrue(text(search.findViewById(R.id.recycler_view)).contains(car.get("model").getAsString()));
        grab(search, 5, HunterInfoActivity.class);

        ((TabLayout) main.findViewById(R.id.order_tab_layout)).getTabAt(1).select();
        JsonObject his = pick(list(main, HunterHistoryFragment.class), "histories", c -> true);
        search = search(main, 405, his.get("vin").getAsString());
        assertTrue(text(search.findViewById(R.id.recycler_view)).contains(his.get("model").getAsString()));
        grab(search, 3, HunterHisInfoActivity.class);
    }

    /** 空关键字只提示；新的搜索先清空旧结果，搜不到时列表为空 */
    @Test
    public void emptyKeyAndNoMatch() {
        login(USER, PWD);
        SearchHunterActivity search = Robolectric.buildActivity(SearchHunterActivity.class, new Intent().putExtra("searchHunterType", 401)).setup().get();
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        search.findViewById(R.id.search_txt).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search, "L");
        waitFor(() -> rows.getChildCount() > 0);
        type(search, "京Z00000");
        waitFor(() -> rows.getChildCount() == 0);
    }

    /** 点搜索栏（类型应为 expected），输入关键字搜索，等到恰好一行 */
    private static SearchHunterActivity search(MainActivity main, int expected, String key) {
        main.findViewById(R.id.search_ll).performClick();
        Intent intent = started(main, SearchHunterActivity.class);
        assertEquals(expected, intent.getIntExtra("searchHunterType", 0));
        SearchHunterActivity search = Robolectric.buildActivity(SearchHunterActivity.class, intent).setup().get();
        type(search, key);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        return search;
    }

    /** 点唯一一行的"查看"，确认花费的点数，确认后打开抢单详情（不在此真的抢） */
    private static void grab(SearchHunterActivity search, int points, Class<?> detail) {
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.hunter_grad_tv).performClick();
        Dialog confirm = dialog(null);
        assertTrue(text(confirm.getWindow().getDecorView()).contains("您将花费 " + points + "点数查看详细信息"));
        confirm.findViewById(R.id.my_dialog_positive).performClick();
        assertTrue(started(search, detail).getBooleanExtra("isGrad", false));
    }

    private static void type(SearchHunterActivity search, String key) {
        ((TextView) search.findViewById(R.id.edt_search)).setText(key);
        search.findViewById(R.id.search_txt).performClick();
    }
}
