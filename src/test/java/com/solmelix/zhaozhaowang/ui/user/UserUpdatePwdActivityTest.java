/*
 * Robolectric tests for changing the password, starting from a logged-in session created by
 * AppTestSupport.login. The first test reaches the screen through the mine tab, submits valid
 * input, and checks both the server record and the saved "userPwd". The second builds the screen
 * directly and walks through the local input rules before sending one request that the server
 * rejects. Because the server record is shared with other test classes, restorePassword puts the
 * seeded password back after every test.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solmelix.zhaozhaowang.AppTestSupport.*;
import static org.junit.Assert.*;

/**
 * 修改密码：「我的」-> 修改密码，填旧密码、新密码、确认密码
 */
@RunWith(RobolectricTestRunner.class)
public class UserUpdatePwdActivityTest extends AppTestSupport {
    /**
     * Seeded account. PWD must match the server's initial password, because each test logs in with
     * it.
     */
    private static final String PHONE = "13900139000";
    private static final String PWD = "zhaozhao456";

    /** 种子用户的密码还给其他测试类 */
    @After
    public void restorePassword() {
        // JUnit runs this after each test even when the test fails, so a changed password cannot
        // leak into other classes.
        server.user(PHONE).addProperty("password", PWD);
    }

    /** 从「我的」进入修改：后台改了密码，本机存下新密码，确认后回到登录页 */
    @Test
    public void changePasswordFromMineTab() {
        // login returns the intent the login screen started, and MainActivity is built from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login(PHONE, PWD)).setup().get();
        FragmentTabHost tabHost = main.findViewById(android.R.id.tabhost);
        // 点底部「我的」（Robolectric 的 TabHost 不把标签放进 TabWidget，按标签名切换）
        tabHost.setCurrentTabByTag(main.getString(R.string.mine));
        // The mine fragment's views appear only after the tab switch has been processed, so the
        // test polls for the menu item.
        waitFor(() -> main.findViewById(R.id.mine_update_pwd) != null);
        main.findViewById(R.id.mine_update_pwd).performClick();
        Intent toUpdate = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UserUpdatePwdActivity.class.getName(), toUpdate.getComponent().getClassName());
        UserUpdatePwdActivity update = Robolectric.buildActivity(UserUpdatePwdActivity.class, toUpdate).setup().get();

        type(update, R.id.edit_old_pwd, PWD);
        type(update, R.id.edit_new_pwd, "changed4567");
        type(update, R.id.edit_confirm_pwd, "changed4567");
        update.findViewById(R.id.btn_submit).performClick();
        // A dialog showing the single-button id marks the success dialog, as opposed to a progress
        // dialog without that button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_alone) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("密码修改成功，请重新登录", ((TextView) dialog.findViewById(R.id.my_dialog_content)).getText().toString());
        assertEquals("changed4567", server.user(PHONE).get("password").getAsString());
        // The app saved the new password locally as well, so the next launch can log in with it.
        assertEquals("changed4567", PreferencesUtil.get(RuntimeEnvironment.getApplication(), "userPwd", ""));

        dialog.findViewById(R.id.my_dialog_alone).performClick();
        assertEquals(UserLoginActivity.class.getName(), Shadows.shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        // The confirm button finishes both the password screen and the main screen, leaving only
        // the login screen.
        assertTrue(update.isFinishing() && main.isFinishing());
    }

    /** 本地规则不发请求；旧密码不对时显示后台提示，密码和本机保存的都不变 */
    @Test
    public void rulesAndWrongOldPassword() {
        // Only the session is needed here. The password screen is built without an intent.
        login(PHONE, PWD);
        UserUpdatePwdActivity update = Robolectric.buildActivity(UserUpdatePwdActivity.class).setup().get();
        // The button's enabled state follows the confirm field: 8 characters keep it disabled and
        // 9 enable it.
        assertFalse(update.findViewById(R.id.btn_submit).isEnabled());
        type(update, R.id.edit_confirm_pwd, "12345678");
        assertFalse(update.findViewById(R.id.btn_submit).isEnabled());
        type(update, R.id.edit_confirm_pwd, "123456789");
        assertTrue(update.findViewById(R.id.btn_submit).isEnabled());

        // The old password is checked first: empty, then too short. "wrongpwd99" passes the local
        // rule and moves the check on to the new password.
        assertEquals("旧密码不能为空", toastAfterClick(update, R.id.btn_submit));
        type(update, R.id.edit_old_pwd, "short");
        assertEquals("请输入正确的旧密码", toastAfterClick(update, R.id.btn_submit));
        type(update, R.id.edit_old_pwd, "wrongpwd99");
        assertEquals("新密码不能为空", toastAfterClick(update, R.id.btn_submit));
        // A 17-character new password fails the local rule. The 9-character one below passes it
        // but differs from the confirm field.
        type(update, R.id.edit_new_pwd, "12345678901234567");
        assertEquals("请输入正确的新密码", toastAfterClick(update, R.id.btn_submit));
        type(update, R.id.edit_new_pwd, "987654321");
        assertEquals("两次密码不一致", toastAfterClick(update, R.id.btn_submit));

        // With the new password now equal to the confirm field, every local check passes and the
        // request is sent. The server answers that the old password is wrong.
        type(update, R.id.edit_new_pwd, "123456789");
        assertEquals("原密码错误", toastAfterClick(update, R.id.btn_submit));
        assertEquals(PWD, server.user(PHONE).get("password").getAsString());
        assertEquals(PWD, PreferencesUtil.get(RuntimeEnvironment.getApplication(), "userPwd", ""));
        assertFalse(update.isFinishing());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 点击后等下一条提示出现，返回其文字 */
    private static String toastAfterClick(Activity activity, int id) {
        int count = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > count);
        return ShadowToast.getTextOfLatestToast();
    }
}
