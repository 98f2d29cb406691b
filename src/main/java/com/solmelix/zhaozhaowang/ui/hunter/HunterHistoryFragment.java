/*
 * Shows a paged list of hunter history records in a pull-to-refresh RecyclerView, fetched from a
 * remote history endpoint in pages of pageSize items starting at item offset pageNumber. Refresh
 * resets the offset to zero through initData and refetches, load-more advances the offset by one
 * page, and a failed load-more steps it back. Tapping a row first asks the server about the point
 * balance, then either shows a toast or a confirmation dialog that opens a detail activity.
 * Between onResume and onDestroy the fragment listens on the shared HunterObserver and drops or
 * reloads rows on type 601 events.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragment;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterIsMoneyBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.databinding.HunterFragmentTopViewBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.observer.HunterObserver;
import com.solmelix.zhaozhaowang.observer.HunterObserverBean;
import com.solmelix.zhaozhaowang.ui.hunter.adapter.HunterFragmentAdapter;
import com.solmelix.zhaozhaowang.ui.hunter.adapter.HunterHisFragmentAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Observable;
import java.util.Observer;

/**
 * 历史记录
 */
@ActivityFragmentInject(
        contentViewId = R.layout.hunter_fragment_top_view
)
public class HunterHistoryFragment extends BaseFragment<HunterFragmentTopViewBinding> implements Observer {


    /**
     * Stores the tab index in the arguments under "orderTabPosition", the same key initView reads
     * it back from.
     */
    public static BaseFragment getInstance(int position) {
        HunterHistoryFragment fragment = new HunterHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderTabPosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private HunterHisFragmentAdapter adapter;
    private int position;

    /**
     * An item offset rather than a page index: it moves in steps of pageSize, so requests go 0,
     * 10, 20 and so on.
     */
    private int pageNumber = 0;
    private int pageSize = 10;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initMethod() {
    }

    @Override
    protected void initView(View view) {
        // Arguments are absent when the fragment is built without getInstance; position then keeps
        // its default of 0.
        if (!StringUtils.isObjectEmpty(getArguments())) {
            position = getArguments().getInt("orderTabPosition");
        }
    }

    @Override
    protected void initData() {
        // Both refresh and the observer reload call this before hunterList, so the request starts
        // at offset 0 and onSuccess clears the old rows.
        pageNumber = 0;
        pageSize = 10;

        binding.hunterRecyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        // The adapter is built only once, so its items survive later calls; onListener
        // dereferences adapter and so depends on this having run first.
        if (adapter == null) {
            adapter = new HunterHisFragmentAdapter(getSelfActivity());
            binding.hunterRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onListener() {
        binding.hunterSmartLayout.setEnableLoadMore(true);
        binding.hunterSmartLayout.setEnableRefresh(true);
        binding.hunterSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After the first page, 0 + 10 gives 10, so the next request asks for items from
                // offset 10.
                pageNumber = pageNumber + pageSize;
                hunterList();
            }
        });

        binding.hunterSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                hunterList();
            }
        });

        adapter.setOnClickItemListener(new HunterFragmentAdapter.OnClickItemListener() {
            @Override
            public void onClick(HunterListBean.DataBean.ItemListBean data, int position) {
                isMoney(data);
            }
        });
    }

    /**
     * Fetches only while the list has no rows, so coming back to a filled fragment does not reload
     * it.
     */
    @Override
    public void firstLoading() {
        super.firstLoading();
        if (adapter == null) {
            hunterList();
        } else {
            if (adapter.getItemCount() == 0) {
                hunterList();
            }
        }
    }

    /**
     * 猎人列表接口
     */
    private void hunterList() {
        showProgress();
        RetrofitServer.hunterHistorylist(0,"",pageNumber, pageSize, new RetrofitCallback<HunterListBean>() {
            @Override
            protected void onSuccess(HunterListBean data) {

                // Offset 0 means a fresh load, so old rows are replaced; any later page is
                // appended to them.
                if(pageNumber == 0){
                    adapter.getItems().clear();
                }
                if(!StringUtils.isObjectEmpty(data.getData().getItemList())){
                    adapter.getItems().addAll(data.getData().getItemList());
                }

                // Both indicators are finished whichever gesture started the request, since one
                // handler serves both.
                binding.hunterSmartLayout.finishLoadMore();
                binding.hunterSmartLayout.finishRefresh();
                dismissProgress();
            }

            @Override
            protected void onError(String msg) {
                toast(msg);
                // Rolls back the advance made by load-more so the next attempt asks for the same
                // page: a failed request at 20 leaves 10, and the next load-more asks for 20
                // again. A failed refresh at 0 stays at 0.
                if(pageNumber > 0){
                    pageNumber = pageNumber - pageSize;
                }
                binding.hunterSmartLayout.finishLoadMore();
                binding.hunterSmartLayout.finishRefresh();
                dismissProgress();
            }
        });
    }

    /**
     * 判断金额
     */
    private void isMoney(final HunterListBean.DataBean.ItemListBean itemListBean) {
        showProgress();
        RetrofitServer.isMoney(5, new RetrofitCallback<HunterIsMoneyBean>() {
            @Override
            protected void onSuccess(HunterIsMoneyBean data) {
                Log.i("mira", JsonUtil.objectToJson(data));

                dismissProgress();
                if(!StringUtils.isObjectEmpty(data.getData())){
                    // A code of 0 is treated as too few points: only a toast is shown and no
                    // dialog opens.
                    if(data.getData().getCode()  == 0){
                        toast("您的点数不足，无法接单");
                    }else {
                        String title = "确认查看？";
                        String msg = "您将花费 " + data.getData().getDot() + "点数查看详细信息\n(" + data.getData().getMsg() + ")";
                        SpannableString ss = new SpannableString(msg);
                        // The highlight starts at the fixed index 14 whatever the length of the
                        // dot value, and it runs to the end of the message.
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getSelfActivity(), R.color.maincolor)), 14, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        MyDialog dialog = new MyDialog(getSelfActivity());
                        dialog.setTitle(title);
                        dialog.setContent(ss);
                        dialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        // The detail screen gets both ids of the tapped row, plus
                                        // isGrad set to true.
                                        intent.putExtra("hunterId",itemListBean.getHunterId());
                                        intent.putExtra("isGrad",true);
                                        intent.putExtra("zzHunterId",itemListBean.getZzHunterId());
                                        startActivityForIntent(HunterHisInfoActivity.class,intent);
                                    }
                                })
                                .setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }else {
                    toast("数据异常");
                }
            }

            @Override
            protected void onError(String msg) {
                // The progress indicator is dismissed before the error toast, so it never stays on
                // screen after a failed check.
                dismissProgress();
                toast(msg);
            }
        });

    }

    @Override
    public void update(Observable o, Object arg) {
        // Empty or null notifications are ignored.
        if (StringUtils.isObjectEmpty(arg)) {
            return;
        }
        if (arg instanceof HunterObserverBean) {
            HunterObserverBean bean = (HunterObserverBean) arg;
            switch (bean.getType()) {
                // Removes the first row whose hunterId matches the event and stops searching after
                // it.
                case 601:
                    boolean isContains = false;
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        if(adapter.getItems().get(i).getHunterId() == bean.getHunterId() ) {

                            adapter.getItems().remove(i);
                            adapter.notifyItemRemoved(i);
                            // After the removal, the row that moved up into index i is redrawn as
                            // well.
                            adapter.notifyItemChanged(i);
                            isContains = true;
                            break;
                        }

                    }
                    // If no shown row matches, the list is reloaded from offset 0.
                    if(!isContains){
                        initData();
                        hunterList();
                    }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // java.util.Observable adds an observer only once, so repeated onResume calls do not
        // register this fragment twice.
        HunterObserver.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, which is the counterpart to the registration in onResume, so the
        // shared observer stops delivering to this fragment once it is destroyed.
        HunterObserver.getInstance().deleteObserver(this);
    }

}
