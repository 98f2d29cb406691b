/*
 * Tests the main screen after a real login against the stub. The four bottom tab labels are read
 * in view order. Each tab is then switched directly on the FragmentTabHost, checking which
 * fragment is visible. The two-press back exit is checked by installing a SecurityManager that
 * turns System.exit into an exception, so the JVM keeps running.
 */
package com.solmelix.zhaozhaowang;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.ui.hunter.HunterFragment;
import com.solmelix.zhaozhaowang.ui.mine.MineFragment;
import com.solmelix.zhaozhaowang.ui.order.OrderTopFragment;
import com.solmelix.zhaozhaowang.ui.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static com.solmelix.zhaozhaowang.AppTestSupport.*;
import static com.solmelix.zhaozhaowang.ui.hunter.HunterTopFragmentTest.main;
import static org.junit.Assert.*;

/**
 * 主页：底部标签切换页面，按两次返回键退出
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /** 点各个标签显示对应页面；返回键第一次只提示，第二次关闭并退出进程 */
    @Test
    public void tabsSwitchPagesAndBackTwiceLeaves() {
        MainActivity main = main("13800138000", "zhaozhao123");
        // tabs() joins each label with a trailing newline in layout order, so the label order is
        // part of the assertion.
        assertEquals("猎赏\n订单\n搜索\n我的\n", tabs(main.getWindow().getDecorView()));
        // Robolectric 的 TabHost 替身不把点击接到标签上：直接切到点中的标签（点击做的就是 setCurrentTab）
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        Class<?>[] pages = {HunterFragment.class, OrderTopFragment.class, SearchFragment.class, MineFragment.class};
        // Counting down from the last tab means each call moves to a different tab than the one
        // before it, ending on index 0.
        for (int i = pages.length - 1; i >= 0; i--) {
            host.setCurrentTab(i);
            // Runs the posted work so the fragment manager holds the newly switched fragment.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
            // Both the type and isVisible are required, so a hidden fragment of the right class
            // would fail.
            assertTrue(pages[i].isInstance(shown) && shown.isVisible());
        }

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast and leaves the activity running.
        assertFalse(main.isFinishing());
        // The old manager is saved so the finally block can put it back. Otherwise later tests in
        // this JVM would keep a manager that blocks exit.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Both checkPermission overloads allow everything, including the later
            // setSecurityManager call, so checkExit is the only check that refuses.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing in place of exiting carries the status in the message, so the test can
                // assert the exit code.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("没有退出");
        } catch (SecurityException e) {
            // An exit status of 0 is expected.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // The activity was finished before the exit was attempted.
        assertTrue(main.isFinishing());
    }

    /** 底部各标签的文字 */
    private static String tabs(View view) {
        // A tab label returns at once without searching its children. Every other view contributes
        // the labels found in its children, in order.
        if (view.getId() == R.id.main_tab_text) return ((TextView) view).getText() + "\n";
        StringBuilder b = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) b.append(tabs(((ViewGroup) view).getChildAt(i)));
        return b.toString();
    }
}
