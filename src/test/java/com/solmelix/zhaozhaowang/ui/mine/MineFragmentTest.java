/*
 * Robolectric tests drive the Mine tab of the main screen and the screens it opens, checking both
 * what the UI shows and what the backend reached through server has recorded. openMine logs in,
 * waits for the startup version check, switches tabs and waits until the points label matches the
 * backend balance. openFromMine builds on it: it clicks a menu item and builds the target activity
 * from the intent that click started. pick writes small cache files and hands them to the album's
 * static result callback, and fetch reads uploaded files back by URL so their bytes can be
 * compared. Tests that change shared backend data put it back in finally blocks.
 */
package com.solmelix.zhaozhaowang.ui.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.login.LoginBean;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.ui.user.UserLoginActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.solmelix.zhaozhaowang.AppTestSupport.backendData;
import static com.solmelix.zhaozhaowang.AppTestSupport.requestsAnswered;
import static com.solmelix.zhaozhaowang.AppTestSupport.server;
import static com.solmelix.zhaozhaowang.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * “我的”页和从它打开的页面：账号信息、换头像、清除缓存、检查更新、退出登录、点数明细、充值、意见反馈、联系客服、关于我们
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestSupport {
    /**
     * Account used by every test here, since all of them go through openMine; balance() and the
     * user lookups read this user's backend record.
     */
    private static final String PHONE = "13800138000";

    /** 登录进主页（开机版本检查已答复），切到“我的”，等 open/user/myMsg 答复 */
    private static MainActivity openMine() {
        // setup() takes the activity through create, start and resume, so its views and tab host
        // exist before the tab switch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.login(PHONE, "zhaozhao123")).setup().get();
        waitFor(() -> MyApplication.getInstance().isUpdate);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(main.getString(R.string.mine));
        // The fragment's views appear only after the tab switch, so the null check comes first.
        // The label must then equal the backend balance plus the suffix, e.g. a balance of 100
        // gives "100点", which shows the user info response has been bound.
        waitFor(() -> main.findViewById(R.id.mine_points) != null && text(main, R.id.mine_points).equals(balance() + "点"));
        return main;
    }

    /** 在“我的”页点菜单项，打开它启动的页面 */
    private static <T extends Activity> T openFromMine(int item, Class<T> screen) {
        MainActivity main = openMine();
        main.findViewById(item).performClick();
        // getNextStartedActivity consumes the intent recorded by the click, and the assertion
        // fails at once if a different screen was started.
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Reusing the captured intent gives the new activity whatever extras the app put in.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is not found in the activity's current layout or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int balance() {
        // Read fresh on each call, so tests can compare the balance before and after an action.
        return server.user(PHONE).get("balance").getAsInt();
    }

    /** 相册（手机图库）交回选中的照片 */
    private static void pick(String... contents) throws Exception {
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (String content : contents) {
            // Each name becomes a cache file holding its own name as UTF-8 bytes, so fetch can
            // later prove which photo reached the server; e.g. "avatar-photo" uploads a body of
            // "avatar-photo".
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), content + ".jpg");
            Files.write(photo.toPath(), content.getBytes("UTF-8"));
            AlbumFile file = new AlbumFile();
            file.setPath(photo.getPath());
            picked.add(file);
        }
        // Delivers the list straight to the static result callback. Each caller first clicks the
        // picker entry and checks that AlbumActivity was started before calling this.
        AlbumActivity.sResult.onAction(picked);
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static void click(RecyclerView list, int position, int id) {
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 320 by 470 first. A position outside that area has no holder and the click then
        // throws.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void showsNicknamePointsTasksAndVersion() {
        MainActivity main = openMine();
        // Reads the login response cached in preferences under userLoginInfo to get the task count
        // the screen should show; appending "" turns the stored value into a String for parsing.
        LoginBean login = JsonUtil.jsonToObject(PreferencesUtil.get(main, "userLoginInfo", "") + "", LoginBean.class);
        assertEquals(server.user(PHONE).get("nickname").getAsString(), text(main, R.id.mine_nickname));
        assertEquals(login.getData().getTaskCount() + "个", text(main, R.id.mine_processing));
        assertEquals("1.0", text(main, R.id.version_txt));
    }

    @Test
    public void changeAvatarUploadsPictureAndSavesIt() throws Exception {
        MainActivity main = openMine();
        try {
            main.findViewById(R.id.mine_pic).performClick();
            assertEquals(AlbumActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Called only after the album start was asserted, so the picked list goes to the
            // callback the avatar click registered.
            pick("avatar-photo");
            // The upload finishes asynchronously, so the test polls for the success toast instead
            // of checking right after pick.
            waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
            // headPic now holds the uploaded file's URL; fetching it must return exactly the bytes
            // pick wrote.
            assertEquals("avatar-photo", fetch(server.user(PHONE).get("headPic").getAsString()));
        } finally {
            // Resetting headPic even when an assertion fails keeps later tests from seeing this
            // avatar.
            server.user(PHONE).addProperty("headPic", "");
        }
    }

    @Test
    public void clearCacheShowsNewSizeAndCheckVersionSaysLatest() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // The 20 KB file is written before the screen opens, so the reported cache size is above
        // zero and the label ends in KB.
        Files.write(junk.toPath(), new byte[20 * 1024]);
        MainActivity main = openMine();
        assertTrue(text(main, R.id.mine_cache_count).endsWith("KB"));
        main.findViewById(R.id.mine_clean_cache).performClick();
        // Right after clearing, the label shows the zero case "0K" and the file is gone.
        assertEquals("0K", text(main, R.id.mine_cache_count));
        assertFalse(junk.exists());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.mine_new_version).performClick();
        // The version check goes to the backend, so its toast is awaited.
        waitFor(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutAsksThenReturnsToLogin() {
        MainActivity main = openMine();
        main.findViewById(R.id.mine_logout).performClick();
        // The negative button must leave main running; the second click reopens the dialog, and
        // its positive button starts the login screen and finishes main.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_negative).performClick();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.mine_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_positive).performClick();
        assertEquals(UserLoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pointsDetailShowsLedgerRowsAndRemainingPoints() {
        MinePointsDetailActivity points = openFromMine(R.id.mine_points_detail, MinePointsDetailActivity.class);
        RecyclerView list = points.findViewById(R.id.mine_points_recycler);
        // Rows load from the backend asynchronously, so the test waits for a non-empty adapter
        // before reading them.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(balance() + "", text(points, R.id.remaining_points_text));
        // 最早的一条是新用户赠送的 100 点
        int first = list.getAdapter().getItemCount() - 1;
        // scrollToPosition only records the target; the measure and layout pass after it binds the
        // oldest row, so its holder is not null.
        list.scrollToPosition(first);
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        assertEquals("+100", ((TextView) list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.points_out_text)).getText().toString());
    }

    @Test
    public void rechargeSendsAmountToUnifiedOrderAndPayReqToWechat() {
        MinePayActivity pay = openFromMine(R.id.mine_pay_detail, MinePayActivity.class);
        // Snapshots let the test read the new order as payments().get(orders) and prove the
        // balance did not move.
        int orders = server.payments().size(), before = balance();
        ((TextView) pay.findViewById(R.id.money_edt)).setText("50");
        pay.findViewById(R.id.pay_txt).performClick();
        // 手机上没有微信：SDK 收到 PayReq 后验签失败，不付款
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
        JsonObject order = server.payments().get(orders);
        // Username and amount are joined into one string so a mismatch shows both values.
        assertEquals(PHONE + " 50", order.get("username").getAsString() + " " + order.get("money").getAsString());
        assertEquals(before, balance());
    }

    /** 金额框逐字输入：两位小数、0 后不能跟数字、超过 100 须是 100 的倍数；下单带上输入的金额 */
    @Test
    public void rechargeAmountFieldKeepsCashierRules() {
        MinePayActivity pay = openFromMine(R.id.mine_pay_detail, MinePayActivity.class);
        TextView money = pay.findViewById(R.id.money_edt);
        // Pairs of typed input and expected field text: "12.345" stops at two decimals as "12.34",
        // "05" keeps only "0", "250" is cut back to "25" because amounts over 100 must be
        // multiples of 100, and "300" is kept.
        String[][] typed = {{"36.5", "36.5"}, {"12.345", "12.34"}, {"05", "0"}, {"250", "25"}, {"300", "300"}};
        for (String[] t : typed) {
            money.setText("");
            // Typing one character at a time makes the field judge each intermediate value, which
            // is why "250" ends as "25": the third keystroke gives a rejected value.
            for (char c : t[0].toCharArray()) money.append(String.valueOf(c));
            // t[0] is the failure message, so a failing case is named by its input.
            assertEquals(t[0], t[1], money.getText().toString());
        }
        // 只有 250 被拒
        assertEquals("充值金额要是100的倍数！", ShadowToast.getTextOfLatestToast());
        // 粘贴不是数字的文字（两个小数点）：不收
        ((ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("amount", "1.2.3"));
        ((EditText) money).onTextContextMenuItem(android.R.id.paste);
        // The rejected paste leaves the last accepted value, 300, unchanged.
        assertEquals("300", money.getText().toString());
        int orders = server.payments().size();
        pay.findViewById(R.id.pay_txt).performClick();
        // This path is checked only by what the server recorded, so the wait is on the payments
        // list growing.
        waitFor(() -> server.payments().size() > orders);
        assertEquals("300", server.payments().get(orders).get("money").getAsString());
    }

    @Test
    public void rechargeRefusesEmptyOrZeroAmount() {
        MinePayActivity pay = openFromMine(R.id.mine_pay_detail, MinePayActivity.class);
        int orders = server.payments().size();
        pay.findViewById(R.id.pay_txt).performClick();
        // The empty case is asserted right after the click, while the "0" case is polled for; in
        // both cases the payments count must stay at its snapshot.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((TextView) pay.findViewById(R.id.money_edt)).setText("0");
        pay.findViewById(R.id.pay_txt).performClick();
        waitFor(() -> "充值金额错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(orders, server.payments().size());
    }

    @Test
    public void feedbackSendsTextAndPhotosWithoutTheDeletedOne() throws Exception {
        MineFeedbackActivity feedback = openFromMine(R.id.mine_feedback, MineFeedbackActivity.class);
        RecyclerView list = feedback.findViewById(R.id.recycler_view);
        // Before any photo is picked, position 0 holds the image whose click opens the album.
        click(list, 0, R.id.fiv);
        assertEquals(AlbumActivity.class.getName(), Shadows.shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        pick("feedback-photo-1", "feedback-photo-2", "feedback-photo-3");
        // Waits until three items are listed and the last one is bound, so the layout has caught
        // up with the picked photos before the delete click.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        click(list, 1, R.id.ll_del); // 删掉第 2 张

        int sent = server.feedbacks().size();
        ((TextView) feedback.findViewById(R.id.mine_feedback_edittext)).setText("地图定位偶尔不准");
        feedback.findViewById(R.id.navigation_bar_right).performClick();
        // The screen finishes when submission is done, and that is the signal the test waits for.
        waitFor(feedback::isFinishing);
        assertEquals("意见反馈成功,请等待工作人员回复!", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.feedbacks().get(sent);
        assertEquals("地图定位偶尔不准", row.get("content").getAsString());
        // imgs is a comma-joined list of URLs; with photo 2 deleted it holds two, whose contents
        // must be photos 1 and 3 in that order.
        String[] imgs = row.get("imgs").getAsString().split(",");
        assertEquals(2, imgs.length);
        assertEquals("feedback-photo-1 feedback-photo-3", fetch(imgs[0]) + " " + fetch(imgs[1]));
    }

    @Test
    public void feedbackWithEmptyTextIsNotSent() {
        MineFeedbackActivity feedback = openFromMine(R.id.mine_feedback, MineFeedbackActivity.class);
        int sent = server.feedbacks().size();
        feedback.findViewById(R.id.navigation_bar_right).performClick();
        // With no text the click toasts at once, keeps the screen open and posts nothing.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(sent, server.feedbacks().size());
    }

    @Test
    public void contactShowsServiceThenCopiesWechatAndDials() throws Exception {
        MineContactActivity contact = openFromMine(R.id.mine_contact, MineContactActivity.class);
        // Service details load from the backend, so the phone label is awaited before both labels
        // are read.
        waitFor(() -> text(contact, R.id.tv_ipone).length() > 0);
        assertEquals("4008800123 zhaozhaowang_kf", text(contact, R.id.tv_ipone) + " " + text(contact, R.id.tv_weixin));
        contact.findViewById(R.id.mine_cv).performClick();
        assertEquals("zhaozhaowang_kf", ((ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制，请到微信粘贴添加", ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.mine_go_count).performClick();
        Intent dial = Shadows.shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:4008800123", dial.getAction() + " " + dial.getDataString());
        // Starting the dial also finishes the contact screen.
        assertTrue(contact.isFinishing());

        // 运营方没配客服（答复里没有 rows）：点复制卡片什么也不做
        JsonObject conf = backendData("conf");
        // remove returns the original element, so finally can put it back and leave conf as other
        // tests expect it.
        JsonElement service = conf.remove("service");
        try {
            MineContactActivity empty = Robolectric.buildActivity(MineContactActivity.class).setup().get();
            // Waits on requestsAnswered and then drains the main looper, so callbacks posted by
            // the conf response run before the click.
            requestsAnswered();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            empty.findViewById(R.id.mine_cv).performClick();
            // The clipboard still holds the id copied earlier, which shows this click copied
            // nothing.
            assertEquals("zhaozhaowang_kf", ((ClipboardManager) empty.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        } finally {
            conf.add("service", service);
        }
    }

    @Test
    public void aboutShowsIntroFromServer() {
        MineAboutActivity about = openFromMine(R.id.mine_about, MineAboutActivity.class);
        // The intro comes from the server, so the test waits for it before checking its opening
        // words.
        waitFor(() -> text(about, R.id.about_text).length() > 0);
        assertTrue(text(about, R.id.about_text).startsWith("找找网是一个车辆找回信息平台"));
    }
}
