/*
 * Shows one tab of the order area as a paged, pull-to-refresh list. The position argument picks
 * between a hunter list (1) and an order list requested with status 3 (3), along with the matching
 * adapter. Refresh, load-more and first display all go through initTabView, which sends the
 * request for the current offset; the callbacks merge rows into the adapter and stop both refresh
 * indicators. The fragment also listens to HunterObserver and reloads the list, or drops one row,
 * when hunter events of type 601 or 602 arrive. Tapping an item's time button first checks the
 * point balance, then asks for confirmation before renewing and reloading.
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
import com.solmelix.zhaozhaowang.ui.hunter.HunterInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterStatusType;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderListAdapter;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderMyHunterAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Observable;
import java.util.Observer;

@ActivityFragmentInject(contentViewId = R.layout.order_tab_fragment_view)
public class OrderTabFragment extends BaseFragment<OrderTabFragmentViewBinding>  implements Observer{


    /**
     * Creates the fragment with its tab position stored under the key that initView reads back; 1
     * and 3 are the positions the rest of the class acts on.
     */
    public static OrderTabFragment getInstance(int position){
        OrderTabFragment f = new OrderTabFragment();
        Bundle args =new Bundle();
        args.putInt("orderTabPosition",position);
        f.setArguments(args);
        return f;
    }

    /**
     * Tab selector read from the arguments; it stays 0 when no arguments are set.
     */
    private int position;
    /**
     * Created once in initData; its concrete type follows position, and the casts in onListener
     * depend on that match.
     */
    private BaseBindingAdapter adapter;
    /**
     * Row offset for the next request, not a page index: it moves in steps of pageSize, e.g. 0,
     * 10, 20.
     */
    private int pageNumber = 0;
    private int pageSize = 10;



    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(View view) {

        if(!StringUtils.isObjectEmpty(getArguments())) {
            position = getArguments().getInt("orderTabPosition");
        }
    }

    @Override
    protected void initData() {

        // Resetting paging here means each call, including the calls from update, starts the next
        // request at offset 0.
        pageNumber = 0;
        pageSize = 10;
        binding.orderTabSmartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        binding.orderTabSmartRefreshLayout.setEnableLoadMore(true);//启用加载
        binding.orderRecyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        ((SimpleItemAnimator) binding.orderRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter is kept across calls so existing rows survive; only the first call creates
        // and attaches it.
        if(adapter==null) {
            if(position==1){
                adapter = new OrderMyHunterAdapter(getSelfActivity());
            }else if(position==3){
                adapter = new OrderListAdapter(getSelfActivity());
            }
            binding.orderRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initMethod() {

    }

    @Override
    protected void onListener() {

        // Relies on initData having already built the adapter; position 1 casts it to the hunter
        // adapter and the other branch casts it to the order list adapter.
        if(position==1) {
            ((OrderMyHunterAdapter)adapter).setOnClickItemListener(new OrderMyHunterAdapter.OnClickItemListener() {
                @Override
                public void onClick(HunterListBean.DataBean.ItemListBean baen, int type) {

                    // Both adapters pass the same three ids, but hunter rows open the hunter info
                    // screen and order rows open the order detail screen.
                    Intent intent = new Intent();
                    intent.putExtra("hunterId",baen.getHunterId());
                    intent.putExtra("vinId",baen.getVinId());
                    intent.putExtra("zzHunterId",baen.getZzHunterId());
                    startActivityForIntent(HunterInfoActivity.class,intent);
                }

                @Override
                public void onTimeClick(HunterListBean.DataBean.ItemListBean baen, int type) {//延长时间
                    // Renewal goes through the balance check first; the serial number is carried
                    // along to renewTime only if the user confirms.
                    isMoney(baen.getHunterSn());
                }

            });
        }else {

            ((OrderListAdapter)adapter).setOnClickItemListener(new OrderListAdapter.OnClickItemListener() {
                @Override
                public void onClick(OrderMyOrderBean.DataBean.RowsBean baen, int type) {

                    Intent intent = new Intent();
                    intent.putExtra("hunterId",baen.getHunterId());
                    intent.putExtra("vinId",baen.getVinId());
                    intent.putExtra("zzHunterId",baen.getZzHunterId());
                    startActivityForIntent(OrderDetailActivity.class,intent);
                }

                @Override
                public void onTimeClick(OrderMyOrderBean.DataBean.RowsBean baen, int type) {//延长时间

                    isMoney(baen.getHunterSn());
                }
            });
        }

        binding.orderTabSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                onRefreshData();
            }
        });
        binding.orderTabSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Advances the offset before requesting, e.g. 10 becomes 20; the error callbacks
                // step it back so that a retry asks for the same rows.
                pageNumber = pageNumber+pageSize;
                initTabView();
            }
        });
    }

    //第一次加载
    @Override
    public void firstLoading() {
        super.firstLoading();

        Log.i(TAG, "position:" + position);
        // Loads only when nothing has been shown yet, so returning to a tab that already lists
        // rows does not send another request.
        if(adapter==null){
            initTabView();
        }else {
            if(adapter.getItems().size()==0){
                initTabView();
            }
        }

    }

    @Override
    public void update(Observable observable, Object arg) {

        // Handles only HunterObserverBean events, and among the tabs only the hunter list
        // (position 1) reacts.
        if(!StringUtils.isObjectEmpty(arg)&&arg instanceof HunterObserverBean){
            HunterObserverBean observerBean = (HunterObserverBean) arg;
            // Type 601 reloads the whole list from offset 0; initData resets paging while keeping
            // the existing adapter.
            if(observerBean.getType() == 601){

                if(position==1){
                    initData();
                    onRefreshData();
                }

            } else if (observerBean.getType() == 602) {

                if(position==1){

                    //取消猎手
                    Boolean isb = false;
                    // Type 602 scans for the first row with the event's hunterId and removes just
                    // that row with a targeted notification, without a network reload.
                    for(int i =0;i< adapter.getItems().size();i++){

                        HunterListBean.DataBean.ItemListBean itemListBean = (HunterListBean.DataBean.ItemListBean) adapter.getItems().get(i);
                        if(itemListBean.getHunterId()==observerBean.getHunterId()){
                            adapter.getItems().remove(i);
                            adapter.notifyItemRemoved(i);
                            isb = true;
                            break;
                        }
                    }

                    // When no matching row is loaded, it falls back to a full reload so the list
                    // still reflects the event.
                    if(!isb){
                        initData();
                        onRefreshData();
                    }
                }else {
                    if(position==1){
                        initData();
                        onRefreshData();
                    }
                }
            }
        }
    }

    private void onRefreshData(){

        // Clearing the items before the request leaves the list empty while it waits; the success
        // callback clears again at offset 0.
        pageNumber = 0;
        pageSize = 10;
        if(adapter!=null){
            adapter.getItems().clear();
        }
        initTabView();
    }

    /**
     * Routes the request by position using the current pageNumber and pageSize; positions other
     * than 1 and 3 send nothing.
     */
    public void initTabView(){

        if(position == 1){
            myHunterList();
        }else if (position == 3) {
            orderList(3);
        }
    }

    private void orderList(int status){

        RetrofitServer.myOrderList(status,"",pageNumber,pageSize,new RetrofitCallback<OrderMyOrderBean>(){

            @Override
            protected void onSuccess(OrderMyOrderBean data) {

                // An empty or missing row list leaves the current items untouched, so a load-more
                // past the end adds nothing; at offset 0 the old rows are replaced rather than
                // appended to.
                if(!StringUtils.isObjectEmpty(data.getData().getRows())){

                    if(pageNumber==0){
                        adapter.getItems().clear();
                    }
                    adapter.getItems().addAll(data.getData().getRows());
                }

                // Both finish calls are made because the request may have come from either a
                // pull-down or a load-more gesture.
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(String toast) {
                toast(toast);
                // Undoes the load-more step, e.g. 20 back to 10, so the failed page is requested
                // again; offset 0 is never pushed below zero.
                if(pageNumber>0){
                    pageNumber = pageNumber-pageSize;
                }
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }
        });
    }



    private void myHunterList() {

        // Follows the same paging and merge rules as orderList, but reads itemList from the hunter
        // response.
        RetrofitServer.hunterList(HunterStatusType.HUNTER_STATUS_MY_ORDER,"",pageNumber,pageSize,new RetrofitCallback<HunterListBean>() {
            @Override
            protected void onSuccess(HunterListBean data) {

                if(!StringUtils.isObjectEmpty(data.getData().getItemList())){

                    if(pageNumber==0){
                        adapter.getItems().clear();
                    }
                    adapter.getItems().addAll(data.getData().getItemList());
                }
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(String toast) {
                toast(toast);
                if(pageNumber>0){
                    pageNumber = pageNumber-pageSize;
                }
                binding.orderTabSmartRefreshLayout.finishRefresh();
                binding.orderTabSmartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observable.addObserver ignores an observer that is already registered, so repeated
        // resumes add no duplicates; the fragment stays registered while paused until onDestroy
        // removes it.
        HunterObserver.getInstance().addObserver(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        HunterObserver.getInstance().deleteObserver(this);
    }

    /**
     * Shows a progress indicator that each callback path dismisses before it reacts to the balance
     * response.
     */
    private void isMoney(String hutnersn){
        showProgress();
        RetrofitServer.isMoney(4,new RetrofitCallback<HunterIsMoneyBean>() {
            @Override
            protected void onSuccess(HunterIsMoneyBean result) {

                dismissProgress();
                if(!StringUtils.isObjectEmpty(result.getData())) {

                    // A code of 0 means the balance cannot cover the extension, so no confirmation
                    // dialog is offered.
                    if (result.getData().getCode()==0) {

                        toast("您的点数不足，无法延长");
                        showDilog("点数不足","无法延长保护期");
                    }else {

                        MyDialog dialog = new MyDialog(getSelfActivity());
                        dialog.setTitle("确认延长？");

                        // Builds the prompt from the points deducted (getDot) and the hours added
                        // (getProlong), then puts the server message on its own line in
                        // parentheses.
                        String Titles = SpannableStringUtils.getBuilder("扣除")
                                .append(getSelfActivity(), " "+result.getData().getDot() +" ")
                                .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                                .setProportion(1.2f)
                                .append(getSelfActivity(), "点数延长保护期")
                                .append(getSelfActivity(), " "+result.getData().getProlong() +" ")
                                .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                                .setProportion(1.2f)
                                .append(getSelfActivity(), "小时").create(getSelfActivity())+"\n("+ result.getData().getMsg()+")";

                        SpannableString spannableString = new SpannableString(Titles);
                        // Recolors the tail of the text, from offset 18 to the end, with the main
                        // color.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getSelfActivity(), R.color.maincolor)), 18,Titles.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dialog.setContent(spannableString);
                        dialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                            @Override
                            public void onClick(Dialog dialogs) {

                                dialogs.dismiss();
                                // The renewal request is sent only from the positive button; the
                                // negative button just closes the dialog.
                                renewTime(hutnersn);
                            }

                        }).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                            @Override
                            public void onClick(Dialog dialogs) {
                                dialogs.dismiss();
                            }
                        }).show();
                    }
                }else {
                    toast("数据异常");
                }
            }

            @Override
            protected void onError(String toast) {

                dismissProgress();
                toast(toast);
            }
        });

    }

    public void renewTime(String hunterSn) {
        showProgress();
        RetrofitServer.renewTime(hunterSn, new RetrofitCallback<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean result) {
                dismissProgress();
                // A successful renewal reloads from offset 0 so the rows are fetched again with
                // the server's current data.
                onRefreshData();
                toast("续费成功");
            }

            @Override
            protected void onError(String toast) {
                dismissProgress();
                toast(toast);
            }
        });
    }
}
