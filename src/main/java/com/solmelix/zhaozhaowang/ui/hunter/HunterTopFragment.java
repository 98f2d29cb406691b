/*
 * Shows a paged, pull-to-refresh list of hunter entries and lets the user spend points to open
 * one. initData resets paging and creates the adapter once. onListener wires refresh, load-more
 * and item clicks. hunterList fetches the rows at offset pageNumber and appends them, clearing the
 * list first when the offset is 0. A tap on an item's button calls isMoney, which asks the server
 * for the point cost and, after a confirm dialog, opens HunterInfoActivity with the item's ids.
 * From onResume until onDestroy the fragment listens to HunterObserver, whose events can remove a
 * row or force a reload.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Observable;
import java.util.Observer;

@ActivityFragmentInject(contentViewId = R.layout.hunter_fragment_top_view)
public class HunterTopFragment extends BaseFragment<HunterFragmentTopViewBinding> implements Observer {

    /**
     * pageNumber is a row offset, not a page index. It advances by pageSize, so with pageSize 10
     * the requests use offsets 0, 10, 20 and so on.
     */
    private int position, pageNumber = 0, pageSize = 10, selected = 0;
    private HunterFragmentAdapter adapter;

    /**
     * Stores the tab position under "orderTabPosition", the key initView reads back.
     */
    public static BaseFragment getInstance(int position) {
        HunterTopFragment fragment = new HunterTopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderTabPosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Arguments are absent when the fragment was not built through getInstance; position then
        // keeps its default of 0.
        if (!StringUtils.isObjectEmpty(getArguments())) {
            position = getArguments().getInt("orderTabPosition");
        }
    }

    @Override
    protected void initMethod() {
    }

    @Override
    protected void initData() {
        // Runs both at setup and on pull-to-refresh. Resetting pageNumber to 0 makes the next
        // hunterList replace the rows instead of appending to them.
        selected = 0;
        pageNumber = 0;
        pageSize = 10;
        binding.hunterRecyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        // The adapter is created only once, so a refresh keeps the existing adapter and its rows
        // until the new first page arrives.
        if (adapter == null) {
            adapter = new HunterFragmentAdapter(getSelfActivity());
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
                // Advances the offset before the request. If the request fails, hunterList's
                // onError subtracts pageSize again, so the next load-more retries the same offset.
                pageNumber += pageSize;
                hunterList();
            }
        });
        binding.hunterSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going through initData puts the offset back at 0, so the response clears the old
                // rows.
                initData();
                hunterList();
            }
        });
        // Relies on the adapter that initData created. Only the bean is used; the position passed
        // back is ignored.
        adapter.setOnClickItemListener(new HunterFragmentAdapter.OnClickItemListener() {
            @Override
            public void onClick(HunterListBean.DataBean.ItemListBean bean, int position2) {
                isMoney(bean);
            }
        });
    }

    @Override
    public void firstLoading() {
        super.firstLoading();
        // Loads only when nothing is shown yet, so returning to a tab that already has rows does
        // not fetch again.
        if (adapter == null) {
            hunterList();
        } else {
            if (adapter.getItemCount() == 0) {
                hunterList();
            }
        }
    }

    private void hunterList() {
        showProgress();
        // Requests pageSize rows starting at offset pageNumber, using the all-status filter.
        RetrofitServer.hunterList(HunterStatusType.HUNTER_STATUS_ALL, "", pageNumber, pageSize, new RetrofitCallback<HunterListBean>() {
            @Override
            protected void onSuccess(HunterListBean hunterListBean) {
                // Offset 0 means a first load or a refresh, so the earlier rows are dropped before
                // the new ones are added.
                if (pageNumber == 0) {
                    adapter.getItems().clear();
                }
                if (!StringUtils.isObjectEmpty(hunterListBean.getData().getItemList())) {
                    adapter.getItems().addAll(hunterListBean.getData().getItemList());
                }
                // Both finish calls run whichever gesture started the request, so the refresh or
                // load-more indicator always stops.
                binding.hunterSmartLayout.finishLoadMore();
                binding.hunterSmartLayout.finishRefresh();
                dismissProgress();
            }

            @Override
            protected void onError(String errorMsg) {
                toast(errorMsg);
                // Undoes the advance made in onLoadMore. At offset 0 nothing is undone, so the
                // value never goes negative.
                if (pageNumber > 0) {
                    pageNumber = pageNumber - pageSize;
                }
                binding.hunterSmartLayout.finishLoadMore();
                binding.hunterSmartLayout.finishRefresh();
                dismissProgress();
            }
        });
    }

    private void isMoney(final HunterListBean.DataBean.ItemListBean itemListBean) {
        showProgress();
        // The selected item is not part of the cost request; it is only needed once the user
        // confirms.
        RetrofitServer.isMoney(1, new RetrofitCallback<HunterIsMoneyBean>() {
            @Override
            protected void onSuccess(HunterIsMoneyBean hunterIsMoneyBean) {
                Log.i("hunter",JsonUtil.objectToJson(hunterIsMoneyBean));
                dismissProgress();
                if(!StringUtils.isObjectEmpty(hunterIsMoneyBean.getData())) {
                    // A data code of 0 means the user lacks points, so only a toast appears and no
                    // dialog opens.
                    if (hunterIsMoneyBean.getData().getCode() == 0) {
                        toast("您的点数不足，无法接单");
                    } else {
                        String content = "您将花费 " + hunterIsMoneyBean.getData().getDot() + "点数查看详细信息\n(" + hunterIsMoneyBean.getData().getMsg() + ")";
                        SpannableString spannableString = new SpannableString(content);
                        // Colors the content from character offset 14 to its end with the main
                        // color, so the tail of the message stands out.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getSelfActivity(), R.color.maincolor)), 14, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        MyDialog myDialog = new MyDialog(getSelfActivity());
                        myDialog.setTitle("确认查看？");
                        myDialog.setContent(spannableString);
                        myDialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        // HunterInfoActivity receives the item's hunterId, vinId
                                        // and zzHunterId, plus isGrad set to true.
                                        intent.putExtra("hunterId", itemListBean.getHunterId());
                                        intent.putExtra("vinId", itemListBean.getVinId());
                                        intent.putExtra("isGrad", true);
                                        intent.putExtra("zzHunterId", itemListBean.getZzHunterId());
                                        startActivityForIntent(HunterInfoActivity.class, intent);
                                    }
                                }).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }else{
                    // With no data object in the response there is no cost to show, so only an
                    // error toast appears.
                    toast("数据异常");
                }
            }

            @Override
            protected void onError(String errorMsg) {
                dismissProgress();
                toast(errorMsg);
            }
        });
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void update(Observable observable, Object o) {
        // Only HunterObserverBean events are handled, and of those only type 601.
        if(!StringUtils.isObjectEmpty(o) && o instanceof HunterObserverBean){
            HunterObserverBean hunterObserverBean = (HunterObserverBean)o;
            if(hunterObserverBean.getType() == 601) {
                Boolean isRemove = false;
                // Removes the first row whose hunterId matches and stops. If nothing matches, the
                // whole list reloads from offset 0 so the change still shows.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).getHunterId() == hunterObserverBean.getHunterId()) {
                        adapter.getItems().remove(i);
                        adapter.notifyItemRemoved(i);
                        adapter.notifyItemChanged(i);
                        isRemove = true;
                        break;
                    }
                }
                if (!isRemove) {
                    initData();
                    hunterList();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. java.util.Observable ignores an observer it already holds, so
        // repeated resumes add no duplicate callbacks. Removal happens only in onDestroy, so
        // updates keep arriving while the fragment is paused.
        HunterObserver.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HunterObserver.getInstance().deleteObserver(this);
    }
}
