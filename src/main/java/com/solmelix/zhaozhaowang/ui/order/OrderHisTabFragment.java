/*
 * Shows one tab of hunter order history as a paged list fetched from
 * RetrofitServer.hunterHistorylist, using the tab position passed in through the fragment
 * arguments. initView reads the position, initData builds the list and adapter, onListener wires
 * item taps, pull-to-refresh and load-more, and firstLoading makes the first fetch. Every fetch
 * goes through initTabView and shares the pageNumber/pageSize offset fields. From onResume to
 * onDestroy, HunterObserver events reload the list or remove one row. Tapping an item's time
 * control checks the user's points, asks for confirmation, then renews the protection period and
 * reloads.
 */
package com.solmelix.zhaozhaowang.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragment;
import com.solmelix.mylibrary.utils.SpannableStringUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.base.ResultBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterIsMoneyBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.bean.order.OrderMyOrderBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.OrderTabFragmentViewBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.observer.HunterObserver;
import com.solmelix.zhaozhaowang.observer.HunterObserverBean;
import com.solmelix.zhaozhaowang.ui.hunter.HunterHisInfoActivity;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderHisMyHunterAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Observable;
import java.util.Observer;

@ActivityFragmentInject(contentViewId = R.layout.order_tab_fragment_view)
public class OrderHisTabFragment extends BaseFragment<OrderTabFragmentViewBinding> implements Observer {
    /**
     * Shared by every fetch callback, which clear or append to its item list directly; initData
     * creates it only for the undone and under-review positions.
     */
    private BaseBindingAdapter adapter;
    /**
     * Row offset of the next page rather than a page index: it grows by pageSize on each load-more
     * (0, 10, 20, ...) and initData and onRefreshData reset it to 0.
     */
    private int pageNumber = 0;
    private int pageSize = 10;
    /**
     * Tab position from the arguments, compared against OrderHisTabType to choose the adapter, the
     * query type and how observer events are handled.
     */
    private int position;


    /**
     * Builds the fragment with the tab position stored under the key that initView reads back.
     */
    public static OrderHisTabFragment getInstance(int position) {
        OrderHisTabFragment fragment = new OrderHisTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderTabPosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Without arguments, position keeps its default 0, which matches none of the
        // OrderHisTabType constants, so initTabView then fetches nothing.
        if (!StringUtils.isObjectEmpty(getArguments())) {
            position = getArguments().getInt("orderTabPosition");
        }
    }

    @Override
    protected void initData() {
        pageNumber = 0;
        pageSize = 10;
        binding.orderTabSmartRefreshLayout.setEnableRefresh(true);
        binding.orderTabSmartRefreshLayout.setEnableLoadMore(true);
        binding.orderRecyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        ((SimpleItemAnimator) binding.orderRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The null check keeps the existing adapter and its rows when initData runs again, as it
        // does from update before a reload.
        if (adapter == null) {
            if (position == OrderHisTabType.ORDER_HIS_UNDONE) {
                adapter = new OrderHisMyHunterAdapter(getSelfActivity());
            } else if (position == OrderHisTabType.ORDER_HIS_UNDER_REVIEW) {
                adapter = new OrderHisMyHunterAdapter(getSelfActivity());
            }
            binding.orderRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initMethod() {

    }

    @Override
    protected void onListener() {
        ((OrderHisMyHunterAdapter) adapter).setOnClickItemListener(new OrderHisMyHunterAdapter.OnClickItemListener() {
            @Override
            public void onClick(HunterListBean.DataBean.ItemListBean bean, int position) {
                // Passes the selected item's identifiers to the detail screen as extras.
                Intent intent = new Intent();
                intent.putExtra("hunterId", bean.getHunterId());
                intent.putExtra("vinId", bean.getVinId());
                intent.putExtra("zzHunterId", bean.getZzHunterId());
                intent.putExtra("zzhunterHistoryId", bean.getZzhunterHistoryId());
                startActivityForIntent(HunterHisInfoActivity.class, intent);
            }

            @Override
            public void onTimeClick(HunterListBean.DataBean.ItemListBean bean, int position) {
                // Starts the points check; the renewal itself happens only after the user confirms
                // the dialog that isMoney shows.
                isMoney(bean.getHunterSn());
            }
        });

        binding.orderTabSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });

        binding.orderTabSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the offset by one page before fetching; if the fetch fails, the error
                // callback moves it back by the same amount.
                pageNumber = pageNumber + pageSize;
                initTabView();
            }
        });
    }

    @Override
    protected void initToolBar() {

    }


    @Override
    public void firstLoading() {
        super.firstLoading();
        Log.i(TAG, "position:" + position);
        // Fetches only when there are no rows yet, so returning to a tab that already holds data
        // does not reload it.
        if (adapter == null) {
            initTabView();
        } else {
            if (adapter.getItems().size() == 0) {
                initTabView();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only HunterObserverBean events are handled; any other argument passed through the
        // observable is ignored.
        if (!StringUtils.isObjectEmpty(arg) && arg instanceof HunterObserverBean) {
            HunterObserverBean bean = (HunterObserverBean) arg;
            // Event 601 reloads the undone tab from the first page; the other tabs ignore it.
            if (bean.getType() == 601) {
                if (position == OrderHisTabType.ORDER_HIS_UNDONE) {
                    initData();
                    onRefreshData();
                }
            } else if (bean.getType() == 602) {
                if (position == OrderHisTabType.ORDER_HIS_UNDONE) {
                    Boolean b = false;
                    // Event 602 on the undone tab removes the first row whose hunter id matches
                    // the event and notifies just that position; if no row matches, the flag stays
                    // false and the whole list is reloaded instead.
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        HunterListBean.DataBean.ItemListBean bean1 = (HunterListBean.DataBean.ItemListBean) adapter.getItems().get(i);
                        if (bean1.getHunterId() == bean.getHunterId()) {
                            adapter.getItems().remove(i);
                            adapter.notifyItemRemoved(i);
                            b = true;
                            break;
                        }
                    }
                    if (b!=true){
                        initData();
                        onRefreshData();
                    }
                } else if (position == OrderHisTabType.ORDER_HIS_UNDER_REVIEW) {
                    // The under-review tab always reloads on event 602.
                    initData();
                    onRefreshData();
                }
            }
        }
    }

    private void onRefreshData() {
        // Resets paging and empties the rows before fetching, so the success callback sees offset
        // 0 and fills a fresh list.
        pageNumber = 0;
        pageSize = 10;
        if (adapter != null) {
            adapter.getItems().clear();
        }
        initTabView();
    }

    public void initTabView() {
        // Each tab position maps to the same number as the hunterHistorylist type: undone 1, under
        // review 2, closed 3.
        if (position == OrderHisTabType.ORDER_HIS_UNDONE) {
            myHunterList(1);
        } else if (position == OrderHisTabType.ORDER_HIS_UNDER_REVIEW) {
            myHunterList(2);
        } else if (position == OrderHisTabType.ORDER_HIS_CLOSE) {
            myHunterList(3);
        }
    }

    /**
     * 加载订单列表
     */
    private void orderList(int status) {
        // Follows the same paging pattern as myHunterList, but calls myOrderList with an order
        // status and reads rows from getRows.
        RetrofitServer.myOrderList(status, "", pageNumber, pageSize, new RetrofitCallback<OrderMyOrderBean>() {
            @Override
            protected void onSuccess(OrderMyOrderBean bean) {
                if (!StringUtils.isObjectEmpty(bean.getData().getRows())) {
                    // At offset 0 the old rows are replaced, and at a later offset the new page is
                    // appended; an empty or missing row list leaves the rows as they are.
                    if (pageNumber == 0) {
                        adapter.getItems().clear();
                    }
                    adapter.getItems().addAll(bean.getData().getRows());
                }
                // Both the refresh and load-more indicators are stopped, whichever action started
                // the request.
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(String message) {
                toast(message);
                if (pageNumber > 0) {
                    pageNumber = pageNumber - pageSize;
                }
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }
        });
    }


    private void myHunterList(int type) {
        RetrofitServer.hunterHistorylist(type, "", pageNumber, pageSize, new RetrofitCallback<HunterListBean>() {
            @Override
            protected void onSuccess(HunterListBean bean) {
                // An empty or missing item list leaves the rows unchanged; otherwise offset 0
                // replaces them and later offsets append a page.
                if (!StringUtils.isObjectEmpty(bean.getData().getItemList())) {
                    if (pageNumber == 0) {
                        adapter.getItems().clear();
                    }
                    adapter.getItems().addAll(bean.getData().getItemList());
                }
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(String message) {
                toast(message);
                if (pageNumber > 0) {
                    // Rolls back the load-more step: a failed fetch at offset 20 returns
                    // pageNumber to 10, so the next load-more asks for offset 20 again; a failed
                    // first page stays at 0.
                    pageNumber = pageNumber - pageSize;
                }
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 注册观察者
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume; java.util.Observable does not add the same observer twice,
        // and the fragment stays registered until onDestroy, so updates can arrive while it is
        // paused.
        HunterObserver.getInstance().addObserver(OrderHisTabFragment.this);
    }


    /**
     * 注销观察者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the fragment from the shared observable so it is no longer notified once
        // destroyed.
        HunterObserver.getInstance().deleteObserver(OrderHisTabFragment.this);
    }




    private void isMoney(String hunterSn) {
        // Both callbacks dismiss the progress indicator.
        showProgress();
        // The check is made with the constant 4; hunterSn is only carried into the confirm
        // listener for the renewal call.
        RetrofitServer.isMoney(4, new RetrofitCallback<HunterIsMoneyBean>() {
            @Override
            protected void onSuccess(HunterIsMoneyBean bean) {
                dismissProgress();
                if (!StringUtils.isObjectEmpty(bean.getData())) {
                    // A result code of 0 means the points are insufficient: a toast and a dialog
                    // are shown, and no renewal is offered.
                    if (bean.getData().getCode() == 0) {
                        toast("您的点数不足，无法延长");
                        showDilog("点数不足", "无法延长保护期");
                    } else {
                        // Otherwise a confirmation dialog states the points to be deducted
                        // (getDot) and the hours added (getProlong), each highlighted in blue at
                        // 1.2 times size, followed by the server message in parentheses.
                        MyDialog dialog = new MyDialog(getSelfActivity());
                        dialog.setTitle("确认延长？");
                        String msg = SpannableStringUtils.getBuilder("扣除")
                                .append(getSelfActivity()," " + bean.getData().getDot() + " ")
                                .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                                .setProportion(1.2f)
                                .append(getSelfActivity(),"点数延长保护期")
                                .append(getSelfActivity()," " + bean.getData().getProlong() + " ")
                                .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                                .setProportion(1.2f)
                                .append(getSelfActivity(),"小时")
                                .create(getSelfActivity())+"\n(" +bean.getData().getMsg()+")";
                        SpannableString spannableString = new SpannableString(msg);
                        // Applies the main color from a fixed offset to the end of the message.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getSelfActivity(), R.color.maincolor)), 18, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dialog.setContent(spannableString);
                        dialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                            @Override
                            public void onClick(Dialog confirmDialog) {
                                confirmDialog.dismiss();
                                // Only the confirm button goes on to renew; cancel just closes the
                                // dialog.
                                renewTime(hunterSn);
                            }
                        }).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    // A response without data only shows an error toast.
                    toast("数据异常");
                }
            }

            @Override
            protected void onError(String message) {
                dismissProgress();
                toast(message);
            }
        });
    }


    /**
     * 我的续费
     */
    public void renewTime(String hunterSn) {
        showProgress();
        RetrofitServer.renewTime(hunterSn, new RetrofitCallback<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean bean) {
                dismissProgress();
                // After a successful renewal, the list is reloaded from the first page so the
                // updated item is shown.
                onRefreshData();
                toast("续费成功");
            }

            @Override
            protected void onError(String message) {
                dismissProgress();
                toast(message);
            }
        });
    }

}
