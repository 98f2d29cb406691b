/*
 * End-to-end Robolectric tests of registration across three screens: phone number, SMS code, and
 * personal details with photos. The screens are linked by passing each started intent into the
 * next build. next waits for a started screen, checks its class and removes it from the queue. The
 * server kept by AppTestSupport records the last code sent to each number (lastCode) and each
 * submitted user (user), and the tests read those records to confirm what the app sent. The
 * helpers share Robolectric's global toast, dialog and popup records, which is why they compare
 * toast counts or look at the latest dialog. chooseCommissioner and pickPhotos both call relayout
 * first, because list children exist only after measure and layout.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.ui.web.WebViewActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.solmelix.zhaozhaowang.AppTestSupport.*;
import static org.junit.Assert.*;

/**
 * 注册：手机号 -> 短信验证码 -> 姓名、身份证、专员、照片 -> 提交审核
 */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityTest extends AppTestSupport {
    /**
     * The four one-digit code boxes in order: box i receives character i of the code.
     */
    private static final int[] CODE_EDTS = {R.id.code_edt_01, R.id.code_edt_02, R.id.code_edt_03, R.id.code_edt_04};

    /** 登录页「注册」一路走到提交：后台多了这个待审核用户，确认后回到登录页 */
    @Test
    public void registerFromLoginPage() throws Exception {
        // Each test uses its own unregistered number. The phone screen rejects numbers that are
        // already registered, and server records persist between tests.
        String phone = "13700137001";
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.user_register_txt).performClick();
        // The intent that the register link started is used to build the phone screen, so the
        // phone screen gets exactly what the login screen passed.
        UserEditPhoneActivity phoneScreen = Robolectric.buildActivity(UserEditPhoneActivity.class, next(login, UserEditPhoneActivity.class)).setup().get();
        // 提示下是注册承诺书的句子，点书名打开承诺书
        TextView title = phoneScreen.findViewById(R.id.title_txt);
        Spanned shown = (Spanned) title.getText();
        // The first clickable span in the title is taken as the agreement link; the next assertion
        // checks that it covers only the bracketed title.
        ClickableSpan link = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
        assertEquals("请输入您的手机号码：\n注册示例平台账号即表示您已同意示例企业 《示例平台1.0注册承诺书》", shown.toString());
        assertEquals("《示例平台1.0注册承诺书》", shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString());
        // onClick is called directly with the title view. next then removes the web screen's
        // intent, so the next next call sees the code screen.
        link.onClick(title);
        next(phoneScreen, WebViewActivity.class);
        type(phoneScreen, R.id.phone_edt, phone);
        // A success toast is expected here before the code screen is started.
        assertEquals("发送成功", toastAfterClick(phoneScreen, R.id.submit_txt));
        Intent toCode = next(phoneScreen, UserEditCodeActivity.class);
        // The server keeps the last code sent to each phone number. Null here would mean no SMS
        // was sent.
        String code = server.lastCode(phone);
        assertNotNull(code);

        UserEditCodeActivity codeScreen = Robolectric.buildActivity(UserEditCodeActivity.class, toCode).setup().get();
        // The code is split into one character per box, which assumes it has exactly four
        // characters.
        for (int i = 0; i < 4; i++) {
            type(codeScreen, CODE_EDTS[i], code.substring(i, i + 1));
        }
        codeScreen.findViewById(R.id.submit_txt).performClick();
        Intent toRegister = next(codeScreen, UserRegisterActivity.class);
        // The code typed on the code screen is handed on in the "editCode" extra, so the register
        // screen can submit it.
        assertEquals(code, toRegister.getStringExtra("editCode"));

        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, toRegister).setup().get();
        // The register screen shows a progress dialog while it loads. Typing waits until that
        // dialog closes.
        waitFor(() -> !progressShowing());
        type(register, R.id.username_edt, "钱注册");
        type(register, R.id.identity_number_edt, "11010519491231002X");
        // Index 1 in the popup list is the commissioner whose id the server stores as referrer
        // "2". Index 0 gives "1" in the last test.
        chooseCommissioner(register, 1);
        assertEquals("赵专员", ((TextView) register.findViewById(R.id.user_choose_txt)).getText().toString());
        // pickPhotos returns only after the upload progress dialog has closed, so the photo URLs
        // are ready when submit is clicked.
        pickPhotos(register, "a.jpg", "b.jpg");
        register.findViewById(R.id.submit_txt).performClick();
        // Both conditions are required: the server record proves the request was sent, and the
        // dialog proves the app handled the reply.
        waitFor(() -> server.user(phone) != null && dialogShowing("提交成功,正在审核"));

        JsonObject user = server.user(phone);
        assertEquals("钱注册", user.get("name").getAsString());
        assertEquals("11010519491231002X", user.get("number").getAsString());
        assertEquals("2", user.get("referrer").getAsString());
        // 每张照片都上传了，地址依次保存
        assertEquals(Arrays.asList("photo a.jpg", "photo b.jpg"), contents(user.get("pic").getAsString()));
        // The single button of the success dialog leads back to the login screen and finishes the
        // whole chain, as the next two lines check.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_alone).performClick();
        assertEquals(UserLoginActivity.class.getName(), Shadows.shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(phoneScreen.isFinishing() && codeScreen.isFinishing() && register.isFinishing());
    }

    /** 手机号页：格式不对不发请求；已注册的手机号显示后台的提示，不进入验证码页 */
    @Test
    public void phonePageRejectsMalformedAndRegisteredPhones() {
        UserEditPhoneActivity phoneScreen = Robolectric.buildActivity(UserEditPhoneActivity.class).setup().get();
        // 12 开头：后台认作手机号，本地规则不认
        type(phoneScreen, R.id.phone_edt, "12000000000");
        assertEquals("请输入正确的手机号", toastAfterClick(phoneScreen, R.id.submit_txt));
        assertNull(server.lastCode("12000000000"));
        type(phoneScreen, R.id.phone_edt, "13800138000");
        // This message comes from the server for an already registered number. No screen is
        // started after it.
        assertEquals("该手机号已注册", toastAfterClick(phoneScreen, R.id.submit_txt));
        assertNull(Shadows.shadowOf(phoneScreen).getNextStartedActivity());
    }

    /** 验证码页：空的、错的不放行；倒计时完可重发；粘贴短信文字填入四位并通过 */
    @Test
    public void codePageChecksResendsAndPastes() {
        String phone = "13700137002";
        Intent intent = new Intent().putExtra("editPhone", phone);
        // The screen is built directly with an "editPhone" extra. No code exists for this number
        // until resend is used.
        UserEditCodeActivity codeScreen = Robolectric.buildActivity(UserEditCodeActivity.class, intent).setup().get();
        // Submitting with all four boxes empty is refused locally.
        assertEquals("验证码不能为空", toastAfterClick(codeScreen, R.id.submit_txt));

        // 60 秒倒计时后才能点「重新发送」
        assertFalse(codeScreen.findViewById(R.id.resend_txt).isEnabled());
        // Advancing the main looper clock by 61 seconds lets the 60-second countdown finish
        // without waiting in real time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeScreen.findViewById(R.id.resend_txt).isEnabled());
        assertEquals("验证码已发送", toastAfterClick(codeScreen, R.id.resend_txt));
        // The code sent by resend is the one the rest of this test must match.
        String code = server.lastCode(phone);
        assertNotNull(code);

        // Adding 1 modulo 10000 and zero-padding always gives a different four-digit string, e.g.
        // 0427 becomes 0428 and 9999 becomes 0000.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        for (int i = 0; i < 4; i++) {
            type(codeScreen, CODE_EDTS[i], wrong.substring(i, i + 1));
        }
        assertEquals("验证码错误", toastAfterClick(codeScreen, R.id.submit_txt));
        assertNull(Shadows.shadowOf(codeScreen).getNextStartedActivity());

        // 剪贴板是空的、或是一个链接：粘贴不改已填的
        ClipboardManager clipboard = (ClipboardManager) codeScreen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first paste uses an empty clipboard and the second a URI clip. Neither may change
        // the digit already typed in the first box, as checked below.
        clipboard.clearPrimaryClip();
        ((EditText) codeScreen.findViewById(R.id.code_edt_01)).onTextContextMenuItem(android.R.id.paste);
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/1234")));
        ((EditText) codeScreen.findViewById(R.id.code_edt_01)).onTextContextMenuItem(android.R.id.paste);
        assertEquals(wrong.substring(0, 1), ((TextView) codeScreen.findViewById(R.id.code_edt_01)).getText().toString());
        // A plain-text message with the four digits inside it, pasted into the first box, must
        // spread the digits over all four boxes.
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "您的验证码是 " + code + "，请勿泄露"));
        ((EditText) codeScreen.findViewById(R.id.code_edt_01)).onTextContextMenuItem(android.R.id.paste);
        for (int i = 0; i < 4; i++) {
            assertEquals(code.substring(i, i + 1), ((TextView) codeScreen.findViewById(CODE_EDTS[i])).getText().toString());
        }
        codeScreen.findViewById(R.id.submit_txt).performClick();
        Intent toRegister = next(codeScreen, UserRegisterActivity.class);
        // 验证通过后加载框已关，从资料页返回时验证码页可用
        assertFalse(progressShowing());
        assertEquals(phone, toRegister.getStringExtra("editPhone"));
        assertEquals(code, toRegister.getStringExtra("editCode"));
    }

    /** 资料页：缺项依次提示；删掉的照片不再提交 */
    @Test
    public void registerPageChecksFieldsAndSubmitsRemainingPhotos() throws Exception {
        String phone = "13700137003";
        UserEditPhoneActivity phoneScreen = Robolectric.buildActivity(UserEditPhoneActivity.class).setup().get();
        type(phoneScreen, R.id.phone_edt, phone);
        phoneScreen.findViewById(R.id.submit_txt).performClick();
        next(phoneScreen, UserEditCodeActivity.class);
        // The phone screen is used only to make the server send a code. The register screen is
        // then built with a hand-made intent carrying that code.
        Intent intent = new Intent().putExtra("editPhone", phone).putExtra("editCode", server.lastCode(phone));
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, intent).setup().get();
        waitFor(() -> !progressShowing());
        // The missing fields are reported one per click, in this order: name, ID number, ID
        // format, commissioner, photos.
        assertEquals("请填写姓名", toastAfterClick(register, R.id.submit_txt));
        type(register, R.id.username_edt, "孙注册");
        assertEquals("请填写身份证号", toastAfterClick(register, R.id.submit_txt));
        // A 16-character ID number is rejected by the format rule. The 18-character one below
        // passes.
        type(register, R.id.identity_number_edt, "1101051949123100");
        assertEquals("请填写正确的身份证号", toastAfterClick(register, R.id.submit_txt));
        type(register, R.id.identity_number_edt, "110105194912310021");
        assertEquals("请选择专员", toastAfterClick(register, R.id.submit_txt));
        chooseCommissioner(register, 0);
        assertEquals("申请图片不能为空", toastAfterClick(register, R.id.submit_txt));

        pickPhotos(register, "c.jpg", "d.jpg");
        RecyclerView photos = register.findViewById(R.id.recycler_view);
        // The list has no child views until it is measured and laid out, and the delete click
        // needs child 0.
        relayout(photos);
        photos.getChildAt(0).findViewById(R.id.ll_del).performClick();
        relayout(photos);
        // Two items remain after one of the two picked photos is deleted. Only the second photo is
        // submitted below.
        assertEquals(2, photos.getAdapter().getItemCount());
        register.findViewById(R.id.submit_txt).performClick();
        waitFor(() -> server.user(phone) != null);
        // Choosing index 0 in the commissioner list stores referrer "1".
        assertEquals("1", server.user(phone).get("referrer").getAsString());
        assertEquals(Collections.singletonList("photo d.jpg"), contents(server.user(phone).get("pic").getAsString()));
    }

    // ---------- helpers ----------

    /** 后台替身上各图片地址的文件内容 */
    private static List<String> contents(String urls) throws Exception {
        List<String> list = new ArrayList<>();
        // Each comma-separated URL is opened in turn and read fully as UTF-8, so the list keeps
        // the order stored on the server.
        for (String url : urls.split(",")) {
            try (InputStream in = new URL(url).openStream()) {
                list.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return list;
    }

    private static void relayout(RecyclerView view) {
        // Width is fixed at 1080 px and height capped at 1920 px. Items that fall below that
        // height would not get child views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 等页面启动下一页，核对启动的是哪一页 */
    private static Intent next(Activity activity, Class<?> screen) {
        // Polls until any screen is started, then removes it from the queue and fails if it is not
        // the expected class.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 点击后等下一条提示出现，返回其文字 */
    private static String toastAfterClick(Activity activity, int id) {
        // The count is taken before the click, so a new toast with the same text as the previous
        // one still counts as new.
        int count = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > count);
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean progressShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog is told apart from other dialogs by the presence of its message
        // view.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.my_progress_msg) != null;
    }

    private static boolean dialogShowing(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null dialog and a dialog without a title view both return false.
        TextView titleTv = dialog == null ? null : dialog.findViewById(R.id.my_dialog_title);
        return titleTv != null && dialog.isShowing() && title.equals(titleTv.getText().toString());
    }

    /** 点专员，在弹出的列表里点第 position 个 */
    private static void chooseCommissioner(Activity activity, int position) {
        activity.findViewById(R.id.user_choose_txt).performClick();
        // The popup is found through the application shadow's latest popup window, because the
        // activity gives no handle to it.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView list = pop.getContentView().findViewById(R.id.recycler_view);
        // Layout is needed here too, so that getChildAt(position) returns a row that can be
        // clicked.
        relayout(list);
        list.getChildAt(position).performClick();
    }

    /** 点「+」打开相册，相册把写好的小图片交回，等上传完成 */
    private static void pickPhotos(Activity activity, String... names) throws Exception {
        RecyclerView photos = activity.findViewById(R.id.recycler_view);
        // The last child of the photo list holds the add button. Clicking it must start the album
        // screen, and that intent is consumed here.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        assertEquals(AlbumActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // Each file's text is "photo " plus its name, so contents can later tell which upload
            // belongs to which file.
            Files.write(file.toPath(), ("photo " + name).getBytes(StandardCharsets.UTF_8));
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            files.add(albumFile);
        }
        // The album's static result callback is called directly with the files, as the album would
        // do when returning its selection.
        AlbumActivity.sResult.onAction(files);
        waitFor(() -> !progressShowing());
    }
}
