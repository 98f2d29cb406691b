/*
 * Tests the bounty task tab and holds helpers that other hunter and search tests import. The tests
 * log in against the shared stub and pick a seeded car visible in the list. They grab it for 5
 * points and check the detail screen and maps, or the error paths, uploads and paging. The stub
 * lives for the whole JVM, so tests compare balances and order counts before and after, pick
 * disjoint cars, and restore changed stub data in finally blocks.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.baidu.BaiduMarkerActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static com.solmelix.zhaozhaowang.AppTestSupport.*;
import static org.junit.Assert.*;

/**
 * 悬赏任务：列表、刷新与加载更多、查看扣点抢单（HunterInfoActivity）、上传图片生成订单、地图
 * （后台替身全 JVM 共用：只抢自己选中的车，点数按前后比较）
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HunterTopFragmentTest extends AppTestSupport {
    /**
     * A seeded account with enough points to grab. tooFewPointsOnBothTabs uses a second account.
     */
    public static final String USER = "13800138000", PWD = "zhaozhao123";

    /** 列表行 -> 确认扣点 -> 抢单详情显示车辆，小地图标出车辆位置，点开大地图；上传两张图片生成订单 */
    @Test
    public void grabShowsVehicleMapAndUploadCreatesOrder() throws Exception {
        MainActivity main = main(USER, PWD);
        RecyclerView list = list(main, HunterTopFragment.class);
        // A non-zero latitude ensures a map pin. An even source keeps this test off the odd-source
        // cars that grabAndUploadErrors picks, so the two never contend for one car.
        JsonObject car = pick(list, "vehicles", c -> c.get("technicianLat").getAsDouble() != 0 && c.get("source").getAsInt() % 2 == 0);
        String model = car.get("model").getAsString();
        // The row joins address, money and the G value with newlines. For example, carMoney 2000
        // and gpsMoney 1800 give "addr\n2000.0\nG评估值：1800.0".
        assertTrue(text(row(list, model)).contains(car.get("addressStr").getAsString() + "\n" + car.get("carMoney").getAsDouble()
                + "\nG评估值：" + car.get("gpsMoney").getAsDouble()));
        int balance = balance(USER);

        row(list, model).findViewById(R.id.hunter_grad_tv).performClick();
        Dialog confirm = dialog(null);
        // This tab costs 5 points, against 3 on the history tab.
        assertTrue(text(confirm.getWindow().getDecorView()).contains("您将花费 5点数查看详细信息"));
        confirm.findViewById(R.id.my_dialog_positive).performClick();
        HunterInfoActivity info = Robolectric.buildActivity(HunterInfoActivity.class, started(main, HunterInfoActivity.class)).setup().get();
        waitFor(() -> info.findViewById(R.id.info_ll).getVisibility() == View.VISIBLE);
        assertEquals(balance - 5, balance(USER));
        String screen = screenText(info);
        assertTrue(screen, screen.contains(car.get("number").getAsString()) && screen.contains(car.get("vin").getAsString()));
        // The grabbed car disappears from the task list once it reloads.
        waitFor(() -> !text(list).contains(model));

        // 小地图：定位回来后标出车辆位置；点一下打开大地图
        LatLng pin = new LatLng(car.get("technicianLat").getAsDouble(), car.get("technicianLon").getAsDouble());
        MapView small = info.findViewById(R.id.mapview_location);
        // at() compares coordinates with exact double equality, so the map target must carry the
        // seed's values unchanged. The test waits because the map is positioned asynchronously.
        waitFor(() -> at(small, pin));
        small.performClick();
        // Clicking the small map starts BaiduMarkerActivity from the detail page.
        BaiduMarkerActivity marker = Robolectric.buildActivity(BaiduMarkerActivity.class, started(info, BaiduMarkerActivity.class)).setup().get();
        MapView big = marker.findViewById(R.id.mapview_location);
        waitFor(() -> at(big, pin));
        assertEquals("位置:\n" + car.get("addressStr").getAsString(), ((TextView) marker.findViewById(R.id.baidu_address_txt)).getText().toString());

        // The count is taken first because other tests add orders to the same stub.
        int orders = server.orders().size();
        uploadThenDialNewPhone(info, confirm, "vehicles", car, photo("a.jpg"), photo("b.jpg"));
        assertEquals(orders + 1, server.orders().size());
        // Index 0 is expected to be the newest order.
        JsonObject order = server.orders().get(0);
        assertEquals(car.get("zzHunterId").getAsInt(), order.get("zzHunterId").getAsInt());
        // picPath holds comma-separated paths, so two photos give two parts.
        assertEquals(2, order.get("picPath").getAsString().split(",").length);
    }

    /** 点数不足：两个标签页都只提示，不弹确认框 */
    @Test
    public void tooFewPointsOnBothTabs() {
        // This account's balance is below both costs.
        MainActivity main = main("13900139000", "zhaozhao456");
        List<Class<? extends Fragment>> tabs = Arrays.asList(HunterTopFragment.class, HunterHistoryFragment.class);
        for (int i = 0; i < tabs.size(); i++) {
            ((TabLayout) main.findViewById(R.id.order_tab_layout)).getTabAt(i).select();
            RecyclerView list = list(main, tabs.get(i));
            waitFor(() -> list.getChildCount() > 0);
            // Resetting clears the previous toast, so the wait below only sees the toast from this
            // click.
            ShadowToast.reset();
            list.getChildAt(0).findViewById(R.id.hunter_grad_tv).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("您的点数不足，无法接单", ShadowToast.getTextOfLatestToast());
            // A confirm dialog may exist from earlier, but it must not be showing.
            assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        }
        // No detail page was started from either tab.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // The balance is still 2, so nothing was charged.
        assertEquals(2, balance("13900139000"));
    }

    /** 加载更多按偏移取下一页（已是最后一页：不变）；下拉刷新从头重取，不重复 */
    @Test
    public void loadMoreAtLastPageAndRefresh() throws Exception {
        MainActivity main = main(USER, PWD);
        RecyclerView list = list(main, HunterTopFragment.class);
        waitFor(() -> list.getChildCount() > 0);
        String rows = text(list);
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        // autoLoadMore returns true when it triggers a load. At the last page the rows stay the
        // same.
        assertTrue(layout.autoLoadMore());
        waitFor(() -> !layout.isLoading());
        assertEquals(rows, text(list));
        assertTrue(layout.autoRefresh());
        waitFor(() -> !layout.isRefreshing());
        // A refresh reloads from the first page, so the rows match and are not doubled.
        assertEquals(rows, text(list));

        // 悬赏都没了（第一页为空）：刷新后列表清空
        List<JsonObject> vehicles = backendData("vehicles");
        // vehicles is the stub's live list. A copy is kept and put back in finally so other tests
        // still see the seed.
        List<JsonObject> all = new ArrayList<>(vehicles);
        vehicles.clear();
        try {
            assertTrue(layout.autoRefresh());
            waitFor(() -> !layout.isRefreshing());
            // The adapter's item count is checked directly.
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            vehicles.addAll(all);
        }
    }

    /** 出错：未抢先查看、抢单时点数已不够、选的图片不存在、订单已由另一页面提交 */
    @Test
    public void grabAndUploadErrors() throws Exception {
        MainActivity main = main(USER, PWD);
        RecyclerView list = list(main, HunterTopFragment.class);
        // An odd source keeps this car apart from the one the first test grabs.
        JsonObject car = pick(list, "vehicles", c -> c.get("source").getAsInt() % 2 == 1);
        String model = car.get("model").getAsString();
        // These extras without isGrad match how other entries open the detail page. Each use wraps
        // them in new Intent(view), so this intent stays unchanged.
        Intent view = new Intent().putExtra("hunterId", car.get("hunterId").getAsInt()).putExtra("vinId", car.get("vinId").getAsInt())
                .putExtra("zzHunterId", car.get("zzHunterId").getAsInt());
        int balance = balance(USER);

        // 未抢单就查看（如 订单-未完成 的入口）：提示后关闭，不能上传
        HunterInfoActivity notMine = Robolectric.buildActivity(HunterInfoActivity.class, new Intent(view)).setup().get();
        // The not-grabbed error arrives as a MyDialog, and the upload button stays disabled.
        Dialog error = dialog(null);
        assertTrue(text(error.getWindow().getDecorView()).contains("请先抢单"));
        assertFalse(notMine.findViewById(R.id.hunter_info_btn).isEnabled());

        // 确认框弹出后点数在别处花掉了：抢单失败，不扣点，车仍在列表里
        row(list, model).findViewById(R.id.hunter_grad_tv).performClick();
        Dialog confirm = dialog(error);
        // addProperty replaces the stub's balance with 4, below the 5 needed, between the confirm
        // dialog and the click. The finally block restores it.
        server.user(USER).addProperty("balance", 4);
        try {
            confirm.findViewById(R.id.my_dialog_positive).performClick();
            HunterInfoActivity failed = Robolectric.buildActivity(HunterInfoActivity.class, started(main, HunterInfoActivity.class)).setup().get();
            // Passing confirm makes the wait skip the confirm dialog and take the error dialog
            // that follows.
            error = dialog(confirm);
            assertTrue(text(error.getWindow().getDecorView()).contains("点数不足"));
            assertFalse(failed.findViewById(R.id.hunter_info_btn).isEnabled());
            // A failed grab leaves the balance at 4, so nothing was charged.
            assertEquals(4, balance(USER));
        } finally {
            server.user(USER).addProperty("balance", balance);
        }
        // The car stays listed because the grab failed.
        assertTrue(text(list).contains(model));

        row(list, model).findViewById(R.id.hunter_grad_tv).performClick();
        // dialog(error) waits for the new confirm dialog rather than the old error.
        dialog(error).findViewById(R.id.my_dialog_positive).performClick();
        HunterInfoActivity info = Robolectric.buildActivity(HunterInfoActivity.class, started(main, HunterInfoActivity.class)).setup().get();
        waitFor(() -> info.findViewById(R.id.info_ll).getVisibility() == View.VISIBLE);
        assertEquals(balance - 5, balance(USER));

        // 选的图片已不存在：提示，不生成订单
        int orders = server.orders().size();
        AlbumFile gone = photo("gone.jpg");
        // Deleting the file right after creating it leaves an AlbumFile whose path points to
        // nothing.
        new File(gone.getPath()).delete();
        info.findViewById(R.id.hunter_info_btn).performClick();
        // The album's result callback is called directly with the chosen files, after the click
        // that opens the album.
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(gone)));
        // The toast is read right away with no waiting, so the missing file is reported before any
        // request.
        assertEquals("未找到图片路径:" + gone.getPath(), ShadowToast.getTextOfLatestToast());

        // 只查看（不带 isGrad）：不扣点，在这里上传成功
        HunterInfoActivity viewed = Robolectric.buildActivity(HunterInfoActivity.class, new Intent(view)).setup().get();
        waitFor(() -> viewed.findViewById(R.id.info_ll).getVisibility() == View.VISIBLE);
        // Viewing without isGrad costs nothing, and the balance still shows only the earlier 5.
        assertEquals(balance - 5, balance(USER));
        viewed.findViewById(R.id.hunter_info_btn).performClick();
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(photo("c.jpg"))));
        // The upload from the view-only page creates the order.
        waitFor(() -> server.orders().size() == orders + 1);

        // 抢单页再上传：后台拒绝，提示，订单不增加
        ShadowToast.reset();
        info.findViewById(R.id.hunter_info_btn).performClick();
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(photo("d.jpg"))));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The stub already holds an order for this bounty, so the grab page's upload is refused.
        assertEquals("该悬赏已提交过图片", ShadowToast.getTextOfLatestToast());
        assertEquals(orders + 1, server.orders().size());
    }

    // ---------------- 测试用的小工具（本包与搜索页测试共用） ----------------

    public static MainActivity main(String user, String pwd) {
        // Logs in through the real login page, then builds MainActivity from the intent that login
        // started.
        return Robolectric.buildActivity(MainActivity.class, login(user, pwd)).setup().get();
    }

    /** 猎赏页中某个标签页（悬赏任务/历史悬赏）的列表 */
    public static RecyclerView list(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HunterFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // A tab fragment is only found after its tab has been selected and it has a
                    // view. Otherwise the search ends in an AssertionError.
                    if (tab.isInstance(c)) return c.getView().findViewById(R.id.hunter_recycler_view);
                }
            }
        }
        throw new AssertionError("no " + tab);
    }

    /** 种子数据中与列表上某行车型相同、且符合条件的车（取最后一个，与别的测试抢第一个错开） */
    public static JsonObject pick(RecyclerView list, String kind, Predicate<JsonObject> ok) throws Exception {
        // Rows must exist first, because a car is matched by its model text in the list.
        waitFor(() -> list.getChildCount() > 0);
        JsonObject hit = null;
        // Reads the seed file from disk, at the path in backend.data or a path relative to the
        // working directory, not the live stub. Values changed in the stub are therefore not seen
        // here.
        for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data",
                "stubs/backend-data.json"))), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray(kind)) {
            JsonObject c = e.getAsJsonObject();
            // The trailing newline anchors the model to the end of a TextView's text. For example,
            // model "A4" then doesn't match a row showing "A4L". A later match overwrites hit, so
            // the last one wins.
            if (text(list).contains(c.get("model").getAsString() + "\n") && ok.test(c)) hit = c;
        }
        assertNotNull("no free " + kind, hit);
        return hit;
    }

    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are searched, and the first row whose text contains the given
            // text is returned.
            if (text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    public static String text(View view) {
        StringBuilder b = new StringBuilder();
        // Unlike screenText, this includes hidden views and empty TextViews, each ending with a
        // newline.
        if (view instanceof TextView) b.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            b.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    /** 等待新弹出的提示框（MyDialog） */
    public static Dialog dialog(Dialog previous) {
        // The previous dialog is compared by identity. null accepts any showing MyDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static Intent started(android.app.Activity from, Class<?> cls) {
        // This consumes the intent, so a second call for the same start sees the next one.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 相册里的一张照片 */
    public static AlbumFile photo(String name) throws Exception {
        // Writes a small file into the cache directory, which is new for each test. For example,
        // "a.jpg" holds the text "photo a.jpg".
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), ("photo " + name).getBytes(StandardCharsets.UTF_8));
        AlbumFile file = new AlbumFile();
        file.setPath(f.getAbsolutePath());
        return file;
    }

    /**
     * 委托方在详情打开后换了电话（改后台替身上与 car 同一条的悬赏，kind：vehicles 或 histories）：
     * 上传后提示框里是新号码，点“联系”拨的也是它
     */
    public static void uploadThenDialNewPhone(android.app.Activity info, Dialog previous, String kind, JsonObject car, AlbumFile... photos) throws Exception {
        JsonObject task = null;
        for (JsonObject t : AppTestSupport.<List<JsonObject>>backendData(kind)) {
            // JsonElement.equals compares values, and the last entry with the same zzHunterId is
            // the one changed.
            if (t.get("zzHunterId").equals(car.get("zzHunterId"))) task = t;
        }
        // The stub now serves the new phone number. The finally block puts back the car's seeded
        // value.
        task.addProperty("phone", "13993100099");
        try {
            info.findViewById(R.id.hunter_info_btn).performClick();
            AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(photos)));
            Dialog done = dialog(previous);
            // The success dialog must show the changed number, so the page read it back after the
            // upload.
            assertTrue(text(done.getWindow().getDecorView()).contains("上传成功，等待审核\n电话:13993100099"));
            done.findViewById(R.id.my_dialog_positive).performClick();
            // Confirming dials a tel: URI with the new number.
            assertEquals("tel:13993100099", Shadows.shadowOf(info).getNextStartedActivity().getDataString());
        } finally {
            task.add("phone", car.get("phone"));
        }
    }

    public static int balance(String user) {
        // Reads the live balance from the stub, after any changes made during the test.
        return server.user(user).get("balance").getAsInt();
    }

    private static boolean at(MapView map, LatLng pin) {
        LatLng target = map.getMap().getMapStatus().target;
        // Exact double comparison, so a rounded or converted coordinate never matches.
        return target.latitude == pin.latitude && target.longitude == pin.longitude;
    }
}
