/*
 * One end-to-end test of the history bounty tab. It picks a seeded history car shown in the list
 * and grabs it for 3 points through the confirm dialog. It then checks the detail screen and the
 * balance, and uploads a photo after the owner's phone has changed. Finally it finds the same car
 * through the finished-order search and checks that it opens read-only without a second charge.
 * The h2000dp qualifier gives a tall screen, so more rows are laid out as RecyclerView children,
 * which is all row() and text() can search.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solmelix.zhaozhaowang.AppTestSupport;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.ui.searchhunter.SearchHunterActivity;
import com.solmelix.zhaozhaowang.ui.searchhunter.SearchHunterType;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static com.solmelix.zhaozhaowang.AppTestSupport.*;
import static com.solmelix.zhaozhaowang.ui.hunter.HunterTopFragmentTest.*;
import static org.junit.Assert.*;

/**
 * 历史悬赏：列表、扣点抢单（HunterHisInfoActivity）、上传图片，已完成的只能查看
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HunterHistoryFragmentTest extends AppTestSupport {

    /** 历史悬赏行 -> 确认扣点 -> 详情显示车辆 -> 上传图片；之后从 历史订单-已完成 打开显示"已完成" */
    @Test
    public void grabUploadThenShownFinished() throws Exception {
        MainActivity main = main(USER, PWD);
        ((TabLayout) main.findViewById(R.id.order_tab_layout)).getTabAt(1).select();
        // The list exists only after the history tab has been selected above.
        RecyclerView list = list(main, HunterHistoryFragment.class);
        // Any car qualifies, and pick returns the last matching one.
        JsonObject car = pick(list, "histories", c -> true);
        String model = car.get("model").getAsString();
        // text() ends each TextView with a newline, and getAsDouble prints with a decimal point.
        // For example, address X and carMoney 1500 must appear as "X\n1500.0".
        assertTrue(text(row(list, model)).contains(car.get("addressStr").getAsString() + "\n" + car.get("carMoney").getAsDouble()));
        // The balance is read from the stub before grabbing, so the check compares before and
        // after rather than using a fixed number.
        int balance = balance(USER);

        row(list, model).findViewById(R.id.hunter_grad_tv).performClick();
        // null as the previous dialog accepts any showing MyDialog.
        Dialog confirm = dialog(null);
        assertTrue(text(confirm.getWindow().getDecorView()).contains("您将花费 3点数查看详细信息"));
        confirm.findViewById(R.id.my_dialog_positive).performClick();
        HunterHisInfoActivity info = Robolectric.buildActivity(HunterHisInfoActivity.class, started(main, HunterHisInfoActivity.class)).setup().get();
        waitFor(() -> info.findViewById(R.id.info_ll).getVisibility() == View.VISIBLE);
        // Exactly 3 points are deducted, matching the amount the dialog announced.
        assertEquals(balance - 3, balance(USER));
        String screen = screenText(info);
        assertTrue(screen, screen.contains(model) && screen.contains(car.get("number").getAsString()) && screen.contains(car.get("vin").getAsString()));
        assertEquals("上传图片", ((TextView) info.findViewById(R.id.hunter_info_btn)).getText().toString());
        // The grabbed car leaves the history list, which reloads asynchronously, so the test
        // waits.
        waitFor(() -> !text(list).contains(model));

        // Passing confirm as the previous dialog makes the helper wait for a newer dialog.
        uploadThenDialNewPhone(info, confirm, "histories", car, photo("h.jpg"));

        // 历史订单-已完成（搜索 407 按车牌）的这一行，点"查看"打开详情
        SearchHunterActivity search = Robolectric.buildActivity(SearchHunterActivity.class, new Intent().putExtra("searchHunterType", SearchHunterType.SEARCH_HIS_MY_ORDER_REVIEW)).setup().get();
        ((TextView) search.findViewById(R.id.edt_search)).setText(car.get("number").getAsString());
        search.findViewById(R.id.search_txt).performClick();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Searching by plate number must give exactly one row, so the click below hits this car.
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).findViewById(R.id.hunter_grad_tv).performClick();
        Intent open = started(search, HunterHisInfoActivity.class);
        HunterHisInfoActivity finished = Robolectric.buildActivity(HunterHisInfoActivity.class, open).setup().get();
        waitFor(() -> finished.findViewById(R.id.info_ll).getVisibility() == View.VISIBLE);
        TextView button = finished.findViewById(R.id.hunter_info_btn);
        assertEquals("已完成", button.getText().toString());
        // A finished order shows a disabled button, so no second upload is possible.
        assertFalse(button.isEnabled());
        // The seeded phone shows again because uploadThenDialNewPhone restored it in its finally
        // block.
        assertEquals(car.get("phone").getAsString(), ((TextView) finished.findViewById(R.id.hunter_info_phone_tv)).getText().toString());
        // Opening the finished order charges nothing more.
        assertEquals(balance - 3, balance(USER));
    }
}
