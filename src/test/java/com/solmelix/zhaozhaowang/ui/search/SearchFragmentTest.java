/*
 * Covers the vehicle-history search tab: openSearch logs in, switches the tab host to the search
 * tab by its string tag, and waits for the search button to exist. Searching shows a progress
 * dialog, then a confirmation naming the 3-point cost and current balance; confirming loads rows
 * into the recycler view. Input errors end in a toast before any dialog, an unknown vehicle shows
 * a message with no charge, and a user with too few points is refused. Balances are read from the
 * shared server before and after each charged action.
 */
package com.solmelix.zhaozhaowang.ui.search;

import android.app.Dialog;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.common.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solmelix.zhaozhaowang.AppTestSupport.server;
import static com.solmelix.zhaozhaowang.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * “搜索”页（historyStatus 为 1 时才有）：车牌或 VIN 查车辆历史记录，每次花 3 点
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest extends AppTestSupport {
    private static final String PHONE = "13800138000";

    private static MainActivity openSearch(String phone, String pwd) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.login(phone, pwd)).setup().get();
        // The tab is switched only after MyApplication reports isUpdate.
        waitFor(() -> MyApplication.getInstance().isUpdate);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(main.getString(R.string.search));
        // The search fragment's views appear after the tab switch, so the test polls for them.
        waitFor(() -> main.findViewById(R.id.search_txt) != null);
        return main;
    }

    /** 填车牌和 VIN，点搜索 */
    private static void search(MainActivity main, String plate, String vin) {
        ((TextView) main.findViewById(R.id.search_plate_edt)).setText(plate);
        ((TextView) main.findViewById(R.id.search_vin_edt)).setText(vin);
        main.findViewById(R.id.search_txt).performClick();
    }

    /** 等扣点确认框出现并确认 */
    private static void confirm(Dialog before) {
        // Waits for a dialog that differs from before and has a positive button, which skips the
        // progress dialog shown first.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_positive).performClick();
    }

    private static int balance(String phone) {
        return server.user(phone).get("balance").getAsInt();
    }

    @Test
    public void plateSearchShowsReportRowsAndCostsThreePoints() {
        MainActivity main = openSearch(PHONE, "zhaozhao123");
        int before = balance(PHONE);
        search(main, "宁A88K66", "");
        // The progress dialog is kept so the wait can tell when the confirmation replaces it.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != progress);
        // The confirmation quotes the balance read from the server just before the search.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_content)).getText().toString()
                .startsWith("您将花费 3点数查看详细信息\n(当前剩余" + before + "点)"));
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_positive).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        String screen = AppTestSupport.screenText(main);
        assertTrue(screen, screen.contains("高速收费站\n") && screen.contains("宁A88K66\n") && screen.contains("LHGCR2650E8400004\n")
                && screen.contains("银川东收费站\n"));
        // Exactly three points are taken for a search that finds records.
        assertEquals(before - 3, balance(PHONE));
    }

    @Test
    public void inputRulesStopBeforeAnyCharge() {
        MainActivity main = openSearch(PHONE, "zhaozhao123");
        Dialog before = ShadowDialog.getLatestDialog();
        search(main, "", "");
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        search(main, "宁A88K66", "LHGCR2650E8400004");
        assertEquals("车牌和VIN不能同时搜索！", ShadowToast.getTextOfLatestToast());
        // A plate that is too short is rejected locally.
        search(main, "宁A88", "");
        assertEquals("请输入正确的车牌号或VIN", ShadowToast.getTextOfLatestToast());
        // This VIN is one character short of the 17 in the valid VIN above.
        search(main, "", "LHGCR2650E840000");
        assertEquals("请输入正确的车牌号或VIN", ShadowToast.getTextOfLatestToast());
        // The same dialog is still latest, so none of the invalid inputs reached the confirmation
        // step.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void vinSearchFindsRowsAndUnknownVehicleShowsMessageWithoutCharge() {
        MainActivity main = openSearch(PHONE, "zhaozhao123");
        RecyclerView list = main.findViewById(R.id.recycler_view);
        search(main, "", "LFMARE2C8E0200002");
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(AppTestSupport.screenText(main).contains("丰田4S店"));

        // Read after the first search so its charge is not counted here.
        int before = balance(PHONE);
        search(main, "京A00000", "");
        confirm(ShadowDialog.getLatestDialog());
        waitFor(() -> "未查询到该车辆的历史记录".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier VIN results are cleared when the search finds nothing.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(before, balance(PHONE));
    }

    @Test
    public void tooFewPointsIsRefusedBeforeAsking() {
        // The second user gets the search tab only for this test; finally resets the flag on the
        // shared server for other tests.
        server.user("13900139000").addProperty("historyStatus", 1);
        try {
            MainActivity main = openSearch("13900139000", "zhaozhao456");
            int before = balance("13900139000");
            search(main, "宁A88K66", "");
            // The refusal toast comes before any confirmation, and the balance stays unchanged.
            waitFor(() -> "您的点数不足，无法接单".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(before, balance("13900139000"));
        } finally {
            server.user("13900139000").addProperty("historyStatus", 0);
        }
    }
}
