/*
 * Tests the forgot-password page against the shared test server: request a code, fill phone, code
 * and two passwords, submit, then log in with the result. toastAfterClick counts toasts before
 * each click and waits for a newer one, so identical messages shown twice still count. Local
 * checks must stop before the server, which the tests prove by the server's last code and the
 * unchanged stored password. The reset test changes the seeded user's password, so restorePassword
 * puts it back after every test.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.solmelix.zhaozhaowang.AppTestSupport.*;
import static org.junit.Assert.*;

/**
 * 忘记密码：取验证码，填手机号、验证码和两次新密码，重置后用新密码登录
 */
@RunWith(RobolectricTestRunner.class)
public class UserForgetPwdActivityTest extends AppTestSupport {
    private static final String PHONE = "13900139000";
    private static final String PWD = "zhaozhao456";

    /** 种子用户的密码还给其他测试类 */
    @After
    public void restorePassword() {
        // Runs after every test so later classes can still log in with the seeded password.
        server.user(PHONE).addProperty("password", PWD);
    }

    /** 登录页「忘记密码」：重置后新密码能登录，旧密码不能 */
    @Test
    public void resetPasswordFromLoginPage() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.forget_pwd_txt).performClick();
        // next() also confirms the forgot-password link started that page.
        UserForgetPwdActivity forget = Robolectric.buildActivity(UserForgetPwdActivity.class, next(login, UserForgetPwdActivity.class)).setup().get();
        type(forget, R.id.edit_phone, PHONE);
        assertEquals("验证码已发送", toastAfterClick(forget, R.id.timing_btn));
        // Uses the code the server actually issued for this phone.
        type(forget, R.id.edit_code, server.lastCode(PHONE));
        type(forget, R.id.edit_pwd, "newpass789");
        type(forget, R.id.edit_confirm_pwd, "newpass789");
        assertEquals("密码重置成功", toastAfterClick(forget, R.id.btn_submit));
        assertTrue(forget.isFinishing());
        assertEquals("newpass789", server.user(PHONE).get("password").getAsString());

        // The login helper's intent must point to MainActivity, so the new password works.
        assertEquals(MainActivity.class.getName(), login(PHONE, "newpass789").getComponent().getClassName());
        assertEquals("用户名或密码错误", tryLogin(PHONE, PWD));
    }

    /** 本地规则：空、格式、长度、两次不一致都不发请求；确认密码 9~16 位时才能提交 */
    @Test
    public void inputRulesStopBeforeTheServer() {
        UserForgetPwdActivity forget = Robolectric.buildActivity(UserForgetPwdActivity.class).setup().get();
        assertEquals("手机号不能为空", toastAfterClick(forget, R.id.timing_btn));
        type(forget, R.id.edit_phone, "12000000000");
        assertEquals("请输入正确的手机号", toastAfterClick(forget, R.id.timing_btn));
        // No code was issued for the invalid number, so the request never left the page.
        assertNull(server.lastCode("12000000000"));

        // Submit is enabled only while the confirm password is 9 to 16 characters: 8 and 17 keep
        // it off, 9 turns it on.
        assertFalse(forget.findViewById(R.id.btn_submit).isEnabled());
        type(forget, R.id.edit_confirm_pwd, "12345678");
        assertFalse(forget.findViewById(R.id.btn_submit).isEnabled());
        type(forget, R.id.edit_confirm_pwd, "12345678901234567");
        assertFalse(forget.findViewById(R.id.btn_submit).isEnabled());
        type(forget, R.id.edit_confirm_pwd, "123456789");
        assertTrue(forget.findViewById(R.id.btn_submit).isEnabled());

        // A valid phone moves the checks on to the code field.
        type(forget, R.id.edit_phone, PHONE);
        assertEquals("验证码不能为空", toastAfterClick(forget, R.id.btn_submit));
        type(forget, R.id.edit_code, "123");
        assertEquals("请输入正确的验证码", toastAfterClick(forget, R.id.btn_submit));
        // Four digits pass the format check, so the next error is about the password.
        type(forget, R.id.edit_code, "1234");
        assertEquals("密码不能为空", toastAfterClick(forget, R.id.btn_submit));
        type(forget, R.id.edit_pwd, "12345678");
        assertEquals("请输入正确的密码", toastAfterClick(forget, R.id.btn_submit));
        // Ten characters pass the length rule but differ from the confirm value 123456789, giving
        // the mismatch message.
        type(forget, R.id.edit_pwd, "1234567890");
        assertEquals("两次密码不一致", toastAfterClick(forget, R.id.btn_submit));
        assertEquals(PWD, server.user(PHONE).get("password").getAsString());
    }

    /** 后台拒绝：验证码不对、手机号未注册，显示后台的提示，密码不变，页面不关 */
    @Test
    public void serverRefusalsAreShown() {
        UserForgetPwdActivity forget = Robolectric.buildActivity(UserForgetPwdActivity.class).setup().get();
        type(forget, R.id.edit_phone, PHONE);
        toastAfterClick(forget, R.id.timing_btn);
        String code = server.lastCode(PHONE);
        // Adds one modulo 10000 and pads to four digits, so 0412 becomes 0413 and 9999 becomes
        // 0000; the result always differs from the real code.
        type(forget, R.id.edit_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        type(forget, R.id.edit_pwd, "newpass789");
        type(forget, R.id.edit_confirm_pwd, "newpass789");
        assertEquals("验证码错误", toastAfterClick(forget, R.id.btn_submit));
        assertEquals(PWD, server.user(PHONE).get("password").getAsString());

        // An unregistered number with the real code is refused by the server.
        type(forget, R.id.edit_phone, "13700137009");
        type(forget, R.id.edit_code, code);
        assertEquals("该手机号未注册", toastAfterClick(forget, R.id.btn_submit));
        assertFalse(forget.isFinishing());
    }

    /** 在登录页登录，返回提示文字（失败时不进入首页） */
    private static String tryLogin(String username, String pwd) {
        phoneReady();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.edit_username, username);
        type(login, R.id.edit_pwd, pwd);
        String toast = toastAfterClick(login, R.id.btn_login);
        // A failed login starts no next page.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        return toast;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 等页面启动下一页，核对启动的是哪一页 */
    private static Intent next(Activity activity, Class<?> screen) {
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 点击后等下一条提示出现，返回其文字 */
    private static String toastAfterClick(Activity activity, int id) {
        // The count is taken before the click so an older toast with the same text cannot satisfy
        // the wait.
        int count = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > count);
        return ShadowToast.getTextOfLatestToast();
    }
}
