/*
 * Shows a paged list of photographed orders fetched from RetrofitServer.snapOrder. Tapping a row
 * dials its phone number, and a second action previews its image. initData sets up the list and
 * adapter, onListener wires item actions, refresh and load-more, and firstLoading makes the first
 * fetch. snapOrder and the pageNumber/pageSize offset fields drive every fetch. While registered
 * with HunterObserver, event 604 reloads the list from the first page.
 */
package com.solmelix.zhaozhaowang.ui.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragment;
import com.solmelix.mylibrary.utils.PhoneUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.widget.image.ImagePreviewUtlis;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.plat.PlatPhotographBean;
import com.solmelix.zhaozhaowang.databinding.OrderTabFragmentViewBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.observer.HunterObserver;
import com.solmelix.zhaozhaowang.observer.HunterObserverBean;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderPhotographAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Observable;
import java.util.Observer;

@ActivityFragmentInject(contentViewId = R.layout.order_tab_fragment_view)
public class OrderPhotographFragment extends BaseFragment<OrderTabFragmentViewBinding> implements Observer {
    /**
     * Created once in initData; the fetch callbacks clear and fill its item list directly.
     */
    private OrderPhotographAdapter adapter;
    /**
     * Offset of the next page, stepped by pageSize: 0, 10, 20 as more pages load.
     */
    private int pageNumber = 0;
    private int pageSize = 10;
    /**
     * getInstance sets no arguments, so this stays 0 and is only logged in firstLoading.
     */
    private int position;

    public static OrderPhotographFragment getInstance() {
        return new OrderPhotographFragment();
    }

    @Override
    protected void initView(View rootView) {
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
        // Keeps the existing adapter and its rows when update calls initData again before a
        // reload.
        if (adapter == null) {
            adapter = new OrderPhotographAdapter(getSelfActivity());
            binding.orderRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initMethod() {

    }

    @Override
    protected void onListener() {
        adapter.setOnClickItemListener(new OrderPhotographAdapter.OnClickItemListener() {
            @Override
            public void onClick(PlatPhotographBean.DataBean.RowsBean bean, int position) {
                PhoneUtil.callPhone(getSelfActivity(),bean.getTelphone());
            }

            @Override
            public void lookImage(PlatPhotographBean.DataBean.RowsBean bean, int position) {
                ImagePreviewUtlis.setSingleImage(getSelfActivity(),bean.getImgurl(),false);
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
                // Moves to the next offset; a failed fetch undoes the step in onError.
                pageNumber = pageNumber + pageSize;
                snapOrder();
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
        // Fetches only when nothing is loaded, so showing the fragment again keeps its rows.
        if (adapter == null) {
            snapOrder();
        } else {
            if (adapter.getItems().size() == 0) {
                snapOrder();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!StringUtils.isObjectEmpty(arg) && arg instanceof HunterObserverBean) {
            HunterObserverBean bean = (HunterObserverBean) arg;
            // Only event 604 is handled; other HunterObserverBean types and other arguments are
            // ignored.
            if (bean.getType() == 604) {
                initData();
                onRefreshData();
            }
        }
    }

    private void onRefreshData() {
        // Resets paging and clears the rows, so the next fetch starts a fresh list at offset 0.
        pageNumber = 0;
        pageSize = 10;
        if (adapter != null) {
            adapter.getItems().clear();
        }
        snapOrder();
    }

    private void snapOrder() {
        RetrofitServer.snapOrder("", pageNumber, pageSize, new RetrofitCallback<PlatPhotographBean>() {
            @Override
            protected void onSuccess(PlatPhotographBean bean) {
                if (!StringUtils.isObjectEmpty(bean.getData().getRows())) {
                    // At offset 0 the rows are replaced, and at later offsets they are appended;
                    // an empty or missing row list changes nothing.
                    if (pageNumber == 0) {
                        adapter.getItems().clear();
                    }
                    adapter.getItems().addAll(bean.getData().getRows());
                }
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(String message) {
                toast(message);
                // A failed load-more at offset 10 returns pageNumber to 0, so the same page is
                // requested next time.
                if (pageNumber > 0) {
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
        // Observable ignores a repeat registration, so calling this on each resume adds the
        // fragment once; it stays registered until onDestroy.
        HunterObserver.getInstance().addObserver(OrderPhotographFragment.this);
    }


    /**
     * 注销观察者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the fragment from the shared observable when it is destroyed.
        HunterObserver.getInstance().deleteObserver(OrderPhotographFragment.this);
    }

}
