/*
 * Checks that PromptMessageActivity chooses its message from the promptMessageType extra by
 * building a fresh activity for each type and reading message_txt.
 */
package com.solmelix.zhaozhaowang.ui.prompt;

import android.content.Intent;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * 提示页：按 promptMessageType 显示“操作成功”或“上传成功等待审核”
 */
@RunWith(RobolectricTestRunner.class)
public class PromptMessageActivityTest extends AppTestSupport {

    private static String message(Intent intent) {
        PromptMessageActivity activity = Robolectric.buildActivity(PromptMessageActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.message_txt)).getText().toString();
    }

    @Test
    public void showsMessageByType() {
        // Each case copies this base intent, so the extra set for one type never carries over into
        // the other.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptMessageActivity.class);
        assertEquals("上传成功等待审核", message(new Intent(intent).putExtra("promptMessageType", PromptMessageType.TYPE_CREATE_ORDER_SUCCEED)));
        assertEquals("操作成功", message(new Intent(intent).putExtra("promptMessageType", PromptMessageType.TYPE_DEFAULT)));
    }
}
