/*
 * Shows the user's point deductions in a pull-to-refresh list, along with the remaining balance.
 * The adapter is made once and kept. Each refresh empties the adapter's list and then fetches
 * again, so old rows are replaced rather than duplicated. outPoints appends the fetched rows and
 * stops both refresh animations on success or error. It also copies the first row's remaining
 * balance into the header text.
 */
package com.solmelix.zhaozhaowang.ui.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterKouAccountBean;
import com.solmelix.zhaozhaowang.databinding.MineActivityPointsBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.mine.adapter.MinePointsDetailAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ActivityFragmentInject(contentViewId = R.layout.mine_activity_points)
public class MinePointsDetailActivity extends BaseActivity<MineActivityPointsBinding> {

    /**
     * Created on the first initData call and reused afterwards. outPoints writes into its item
     * list, so it must exist before any response arrives.
     */
    private MinePointsDetailAdapter adapter;
    @Override
    protected void initView() {
    }
    @Override
    protected void initData() {
        binding.minePointsRecycler.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        // Only the first call builds and attaches the adapter. Later calls, which come from a
        // refresh, empty the list that outPoints then refills.
        if (adapter==null){
            adapter = new MinePointsDetailAdapter(getSelfActivity());
            binding.minePointsRecycler.setAdapter(adapter);
        }else {
            adapter.getItems().clear();
        }

    }

    @Override
    protected void onListener() {
        //返回
        binding.naviBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //刷新
        binding.minePointsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新代码数据
                initData();
                // Runs after initData has emptied the list, so the response replaces the old rows
                // instead of adding to them.
                outPoints();
            }
        });

    }
    @Override
    protected void initToolBar() {
    }
    @Override
    protected void initMethod() {
        // Loads the records once when the screen starts; later loads come from pull-to-refresh.
        outPoints();
    }


    /*
     * 积分扣除明细
     * */
    private void outPoints() {
        RetrofitServer.mineOutPoints(new RetrofitCallback<HunterKouAccountBean>() {
            @Override
            protected void onSuccess(HunterKouAccountBean data) {
                if(!StringUtils.isObjectEmpty(data.getData().getRows())){
                    adapter.getItems().addAll(data.getData().getRows());
                }
                // Both animations are stopped, whichever one started the request.
                binding.minePointsRefresh.finishLoadMore();
                binding.minePointsRefresh.finishRefresh();

                // A null or empty row list gives 0, which leaves the balance text as it was.
                int size = StringUtils.isObjectEmpty(data.getData().getRows()) ? 0 : data.getData().getRows().size();
                if(size!=0){
                    // Takes the balance from the first row only: for rows A and B, the header
                    // shows A's remaining balance.
                    binding.remainingPointsText.setText(String.valueOf(data.getData().getRows().get(0).getRemainBalance()));//剩余积分
                }
            }

            @Override
            protected void onError(String e) {
                toast(e);
                binding.minePointsRefresh.finishLoadMore();
                binding.minePointsRefresh.finishRefresh();

            }
        });
    }

}
