/*
 * Drives the snap-a-plate and type-a-plate flows from MainActivity against the shared test server.
 * A fake camera writes a short text file to the path FloatingUtils holds and returns RESULT_OK,
 * and the test expects PhotographActivity to read the plate from that file. Each test clicks a
 * floating button, takes the intent the app started, builds PhotographActivity from it with
 * Robolectric, then submits through two dialogs: a cost confirmation, then the server's result.
 * Balance and the server's snap list are read before and after, so charges and records are checked
 * as differences. The matching test adds a snap and deducts points on the shared server.
 */
package com.solmelix.zhaozhaowang.ui.photograph;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterDetailBean;
import com.solmelix.zhaozhaowang.ui.order.OrderListTest;
import com.solmelix.zhaozhaowang.widget.floating.FloatingUtils;
import com.winterpei.LicensePlateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static com.solmelix.zhaozhaowang.AppTestSupport.server;
import static com.solmelix.zhaozhaowang.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 随手拍 / 随手填：拍照识别车牌（或手填），核对车牌并提交
 */
@RunWith(RobolectricTestRunner.class)
public class PhotographActivityTest extends AppTestSupport {
    /**
     * Same seeded user as OrderListTest, so its task and order tabs are the ones read here.
     */
    private static final String PHONE = OrderListTest.PHONE;

    /** 随手拍：拍照后识别出悬赏车辆的车牌，确认扣点匹配成功，服务器记下、随手订单列出委托方电话 */
    @Test
    public void snapPhotoMatchesTask() throws Exception {
        MainActivity main = main();
        HunterDetailBean.DataBean task = OrderListTest.myTask();
        OrderListTest.Tabs tabs = new OrderListTest.Tabs(OrderListTest.orderTab(main));
        // Tab index 2 is the snap-order list; it is fetched before the snap so the new row can be
        // awaited later.
        RecyclerView snapList = tabs.recycler(tabs.order(2));
        // Both values are taken before the action so later checks compare deltas, not absolute
        // numbers.
        int balance = balance();
        int snaps = server.snaps().size();

        // The file content is the task's own plate, so the plate shown after recognition must
        // equal it exactly.
        PhotographActivity photo = takePhoto(main, main.findViewById(R.id.action_a), task.getNumber());
        LicensePlateView plate = photo.findViewById(R.id.number_plate_edt);
        // Recognition finishes asynchronously, so the test polls the plate view instead of reading
        // it once.
        waitFor(() -> task.getNumber().equals(plate.getEditContent()));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.plat_info_ll).getVisibility());
        assertTrue(AppTestSupport.screenText(photo).contains("相似度"));

        MyDialog result = submit(photo);
        assertEquals("恭喜您匹配中了悬赏任务", text(result.findViewById(R.id.my_dialog_title)));
        // Two points are deducted on a match, the same cost submit() checks in the confirmation
        // text.
        assertEquals(balance - 2, balance());
        assertEquals(snaps + 1, server.snaps().size());
        // Index 0 is read as the newest record, the one this snap just added.
        JsonObject snap = server.snaps().get(0);
        assertEquals(PHONE, snap.get("username").getAsString());
        assertEquals(task.getNumber(), snap.get("number").getAsString());
        assertEquals(task.getPhone(), snap.get("telphone").getAsString());
        // The image URL must point under the test server's files/ path, showing the photo was
        // uploaded before the snap was recorded.
        assertTrue(snap.get("imgurl").getAsString().startsWith(server.getUrl() + "files/"));
        // The single button on the result dialog closes the page as well as the dialog.
        result.findViewById(R.id.my_dialog_alone).performClick();
        assertTrue(photo.isFinishing());
        // The row is found by the client's phone text; it must also carry the plate and the model
        // the server stored.
        String row = OrderListTest.texts(OrderListTest.waitRow(snapList, "电话号：" + task.getPhone()));
        assertTrue(row, row.contains("车牌:" + task.getNumber()) && row.contains("车型:" + snap.get("clsName").getAsString()));
    }

    /** 随手填：键入车牌，服务器未匹配时显示服务器的提示，不记随手订单 */
    @Test
    public void typedPlateWithoutMatchShowsServerMessage() {
        MainActivity main = main();
        int snaps = server.snaps().size();
        int balance = balance();
        // Button B opens the typed mode directly, so no camera intent comes before
        // PhotographActivity.
        main.findViewById(R.id.action_b).performClick();
        Intent intent = waitStarted(main);
        assertEquals(PhotographType.PHOTOGRAPH_TYPE_02, intent.getIntExtra("photographType", -1));
        PhotographActivity photo = Robolectric.buildActivity(PhotographActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.screenText(photo).contains("随手填"));

        // 车牌未填完不能提交
        for (String key : "京A1234".split("")) {
            // split("") yields one key per character: the CJK character, A, 1, 2, 3, 4, six keys,
            // one short of a full plate.
            key(photo, key);
        }
        photo.findViewById(R.id.submit_txt).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        // The seventh character completes the plate, so submit now reaches the cost dialog.
        key(photo, "9");
        MyDialog result = submit(photo);
        assertEquals("未匹配到悬赏车辆", text(result.findViewById(R.id.my_dialog_content)));
        assertEquals(snaps, server.snaps().size());
        // The cost is still confirmed in submit(), yet the balance stays unchanged when the server
        // finds no match.
        assertEquals("未匹配不扣点", balance, balance());
    }

    /** 识别不出车牌的照片：提示后不能提交；重拍一张可读的照片后车牌填入 */
    @Test
    public void unreadablePhotoThenRetake() throws Exception {
        MainActivity main = main();
        // Text that is not a plate makes recognition fail, so no plate is filled.
        PhotographActivity photo = takePhoto(main, main.findViewById(R.id.action_a), "not a plate");
        waitFor(() -> "未找到车牌信息，请重新拍摄.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, photo.findViewById(R.id.plat_info_ll).getVisibility());
        photo.findViewById(R.id.submit_txt).performClick();
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());

        // 重拍：相机结果回到随手拍页面
        photo.findViewById(R.id.navigation_bar_right).performClick();
        camera(photo, "京B54321");
        LicensePlateView plate = photo.findViewById(R.id.number_plate_edt);
        waitFor(() -> "京B54321".equals(plate.getEditContent()));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.plat_info_ll).getVisibility());
    }

    // ---------- helpers ----------

    private static MainActivity main() {
        return OrderListTest.main(PHONE, "zhaozhao123");
    }

    private static int balance() {
        // Balance comes from the server's user record, not from anything shown on screen.
        return server.user(PHONE).get("balance").getAsInt();
    }

    /** 点随手拍，相机把“照片”（内容为文字的小文件）交回，打开随手拍页面 */
    private static PhotographActivity takePhoto(MainActivity main, View button, String content) throws Exception {
        button.performClick();
        // MainActivity first starts the capture intent and only opens PhotographActivity after the
        // camera result, so camera() must run before waitStarted.
        camera(main, content);
        Intent intent = waitStarted(main);
        assertEquals(PhotographActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PhotographType.PHOTOGRAPH_TYPE_01, intent.getIntExtra("photographType", -1));
        return Robolectric.buildActivity(PhotographActivity.class, intent).setup().get();
    }

    /** 相机：等 App 启动拍照，把照片写到 App 指定的位置并返回 RESULT_OK */
    private static void camera(Activity activity, String content) throws Exception {
        Intent capture = waitStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The file is closed by try-with-resources before the result is delivered, so the app
        // reads the full content.
        try (FileOutputStream out = new FileOutputStream(new File(FloatingUtils.getInstance().strPath))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        // The result carries no data, so the app has to take the photo from the file path alone.
        Shadows.shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static Intent waitStarted(Activity activity) {
        // peek waits without consuming; get then removes the intent, so the next call sees the
        // following start.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** 点车牌键盘上的键 */
    private static void key(Activity activity, String key) {
        find(activity.findViewById(R.id.number_plate_rl), key).performClick();
    }

    private static View find(View view, String text) {
        // Invisible or gone views and their whole subtrees are skipped, so keys on a hidden
        // keyboard panel are never hit.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view must have the exact text and a click listener, so plain labels with the same text
        // are passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order; the first match wins, and null comes back when
                // nothing matches.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 提交：确认扣点对话框，返回服务器结果的对话框 */
    private static MyDialog submit(PhotographActivity photo) {
        photo.findViewById(R.id.submit_txt).performClick();
        // null accepts any showing MyDialog; passing confirm on the next wait excludes it, so the
        // result dialog is returned.
        MyDialog confirm = waitDialog(null);
        assertTrue(text(confirm.findViewById(R.id.my_dialog_content)).startsWith("花费 2点匹配车辆信息"));
        confirm.findViewById(R.id.my_dialog_positive).performClick();
        return waitDialog(confirm);
    }

    private static MyDialog waitDialog(MyDialog previous) {
        // isShowing filters out dialogs already dismissed but still reported as the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return (MyDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
