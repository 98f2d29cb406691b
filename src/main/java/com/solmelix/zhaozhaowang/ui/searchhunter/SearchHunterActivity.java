/*
 * Runs a text search over one of seven hunter or order lists, chosen by the "searchHunterType"
 * extra. A search click or refresh resets the row offset and calls initTypeData. initTypeData
 * creates the matching adapter on first use, sends searchStr, pageNumber and pageSize to one of
 * four RetrofitServer calls, and rewires item clicks through lookDetail. Load-more advances the
 * offset and calls it again. Some item clicks ask the server about the user's points and confirm
 * in a dialog before opening details or extending a protection period. From onResume to onDestroy
 * the activity observes HunterObserver and removes or reloads entries on events 601 and 602.
 */
package com.solmelix.zhaozhaowang.ui.searchhunter;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PhoneUtil;
import com.solmelix.mylibrary.utils.SpannableStringUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.mylibrary.widget.image.ImagePreviewUtlis;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.base.ResultBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterIsMoneyBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.bean.order.OrderMyOrderBean;
import com.solmelix.zhaozhaowang.bean.plat.PlatPhotographBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.ActivitySearchHunterBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.observer.HunterObserver;
import com.solmelix.zhaozhaowang.observer.HunterObserverBean;
import com.solmelix.zhaozhaowang.ui.hunter.HunterHisInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterInfoActivity;
import com.solmelix.zhaozhaowang.ui.hunter.HunterStatusType;
import com.solmelix.zhaozhaowang.ui.hunter.adapter.HunterFragmentAdapter;
import com.solmelix.zhaozhaowang.ui.order.OrderDetailActivity;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderHisMyHunterAdapter;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderListAdapter;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderMyHunterAdapter;
import com.solmelix.zhaozhaowang.ui.order.adapter.OrderPhotographAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Observable;
import java.util.Observer;

@ActivityFragmentInject(contentViewId = R.layout.activity_search_hunter)
public class SearchHunterActivity extends BaseActivity<ActivitySearchHunterBinding> implements Observer {
    /**
     * Assigned only in initView. SEARCH_DEFAULT, or any value the switch in initTypeData does not
     * match, leaves the adapter unset, so a search then sends no request.
     */
    private int searchHunterType = SearchHunterType.SEARCH_DEFAULT;
    /**
     * Row offset sent to the server, not a page index. Each load-more adds pageSize, so after two
     * load-mores it is 20. A fresh search or refresh puts it back to 0, which tells the success
     * callbacks to replace the list instead of appending.
     */
    private int pageNumber = 0;
    /**
     * Rows per request. Every reset puts it back to 10, and the offset moves by this amount in
     * both directions.
     */
    private int pageSize = 10;
    /**
     * The query actually sent. It changes only on a search click or in refresh, so editing the box
     * alone does not affect load-more. While it is empty, load-more and pull-to-refresh only stop
     * their spinners.
     */
    private String searchStr = "";

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        // A missing extra falls back to SEARCH_DEFAULT, which only triggers a toast. The screen
        // stays open, but no list type is selected.
        searchHunterType = getIntent().getIntExtra("searchHunterType", SearchHunterType.SEARCH_DEFAULT);
        if (searchHunterType == SearchHunterType.SEARCH_DEFAULT) {
            toast("搜索类型错误");
        }
    }

    @Override
    protected void initData() {
        // Starts with no query, so the load and refresh listeners do nothing until the first
        // successful search click.
        searchStr = "";
        pageNumber = 0;
        pageSize = 10;
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
    }

    @Override
    protected void onListener() {
        binding.backIv.setOnClickListener(view -> finish());

        binding.searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty input and also clears searchStr, so later load-more and refresh
                // gestures stay inactive as well.
                if (StringUtils.isObjectEmpty(binding.edtSearch.getText().toString())) {
                    searchStr = "";
                    toast("请输入搜索内容");
                    return;
                }
                // Only a non-empty box reaches this point. It starts a new search from offset 0
                // with the default page size.
                searchStr = binding.edtSearch.getText().toString();
                pageNumber = 0;
                pageSize = 10;
                // Clears the shown rows before the request, so results of the previous query
                // disappear while the new ones load. The null check covers the first search, when
                // no adapter exists yet.
                if (adapter != null) adapter.getItems().clear();
                Log.i("jyx", "搜索信息：" + searchHunterType + "/" + searchStr);
                initTypeData();

            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a query there is nothing to page. The footer spinner must still be
                // closed here, or it would keep spinning.
                if (StringUtils.isObjectEmpty(searchStr)) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Advances the offset before the call, e.g. from 0 to 10. The error callbacks undo
                // this step, so a later load-more asks for the same rows again.
                pageNumber += pageSize;
                initTypeData();
            }
        });
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same guard as load-more: the header spinner is closed because no request will do
                // it.
                if (StringUtils.isObjectEmpty(searchStr)) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Pull-to-refresh reloads from offset 0 without clearing first. The success
                // callback replaces the old rows when the response arrives, so the list stays
                // visible during the request.
                pageNumber = 0;
                pageSize = 10;
                initTypeData();
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the box holds text.
                if (!StringUtils.isObjectEmpty(editable.toString())) {
                    binding.searchDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    binding.searchDeleteIv.setVisibility(View.GONE);
                }
            }
        });
        // Emptying the box hides the icon through the watcher above. It leaves searchStr and the
        // shown results unchanged.
        binding.searchDeleteIv.setOnClickListener(view -> binding.edtSearch.setText(""));

    }

    /**
     * Sends the current query to the request for the selected list type. Every case creates its
     * adapter on first use and attaches it to the RecyclerView. Because searchHunterType is
     * assigned only in initView, the adapter kept from the first call always belongs to the same
     * case.
     */
    private void initTypeData() {
        switch (searchHunterType) {
            case SearchHunterType.SEARCH_ALL_HUNTER://搜索全部悬赏
                if (StringUtils.isObjectEmpty(adapter)) {
                    this.adapter = new HunterFragmentAdapter(getSelfActivity());
                    binding.recyclerView.setAdapter(adapter);
                }
                // Both live-hunter cases use hunterList and differ only in the HunterStatusType
                // value sent.
                hunterList(HunterStatusType.HUNTER_STATUS_ALL);
                break;
            case SearchHunterType.SEARCH_MY_HUNTER://搜索自己发布的悬赏
                if (StringUtils.isObjectEmpty(adapter)) {
                    this.adapter = new OrderMyHunterAdapter(getSelfActivity());
                    binding.recyclerView.setAdapter(adapter);
                }
                hunterList(HunterStatusType.HUNTER_STATUS_MY_ORDER);
                break;
            case SearchHunterType.SEARCH_MY_ORDER_REVIEW://搜索自己要审核的订单
                if (StringUtils.isObjectEmpty(adapter)) {
                    this.adapter = new OrderListAdapter(getSelfActivity());
                    binding.recyclerView.setAdapter(adapter);
                }
                // 3 selects the user's unreviewed automatic orders, per the orderList doc.
                orderList(3);
                break;
            case SearchHunterType.SEARCH_MY_ORDER_CLOSE://搜索自己的随手订单
                if (StringUtils.isObjectEmpty(adapter)) {
                    this.adapter = new OrderPhotographAdapter(getSelfActivity());
                    binding.recyclerView.setAdapter(adapter);
                }
                snapOrder();
                break;
            case SearchHunterType.SEARCH_HIS_DEFAULT://搜索历史全部悬赏
                if (StringUtils.isObjectEmpty(adapter)) {
                    this.adapter = new HunterFragmentAdapter(getSelfActivity());
                    binding.recyclerView.setAdapter(adapter);
                }
                // The three history cases send 0, 1 or 2 to hunterHisList, matching its documented
                // meanings. The last two share OrderHisMyHunterAdapter.
                hunterHisList(0);
                break;
            case SearchHunterType.SEARCH_HIS_MY_HUNTER://搜索自己的历史悬赏
                if (StringUtils.isObjectEmpty(adapter)) {
                    this.adapter = new OrderHisMyHunterAdapter(getSelfActivity());
                    binding.recyclerView.setAdapter(adapter);
                }
                hunterHisList(1);
                break;
            case SearchHunterType.SEARCH_HIS_MY_ORDER_REVIEW://搜索自己的历史接单
                if (StringUtils.isObjectEmpty(adapter)) {
                    this.adapter = new OrderHisMyHunterAdapter(getSelfActivity());
                    binding.recyclerView.setAdapter(adapter);
                }
                hunterHisList(2);
                break;
        }
        // Runs after the switch on every call, so click handling is set on the adapter created
        // above. When no case matched, lookDetail returns at once.
        lookDetail();
    }

    /**
     * The screen's single adapter, held as the base type so the shared callbacks can clear and
     * fill it. lookDetail and update cast it back to the concrete class.
     */
    private BaseBindingAdapter adapter;

    /**
     * 获取悬赏列表
     *
     * @param searchType 0 别人搜索悬赏，1 自己搜索悬赏
     */
    private void hunterList(int searchType) {
        // hunterList and hunterHisList show a progress indicator. orderList and snapOrder only
        // close the refresh and load-more spinners.
        showProgress();
        Log.i("jyx", "搜索信息：" + searchType + "/" + searchStr);
        RetrofitServer.hunterList(searchType, searchStr, pageNumber, pageSize, new RetrofitCallback<HunterListBean>() {
            @Override
            protected void onSuccess(HunterListBean t) {
                // Offset 0 means a new search or refresh, so the previous rows are replaced. For
                // load-more, the new rows are appended.
                if (pageNumber == 0) adapter.getItems().clear();
                // An empty item list adds nothing and leaves the current rows as they are, which
                // is how the end of the results shows.
                if (!StringUtils.isObjectEmpty(t.getData().getItemList())) {
                    adapter.getItems().addAll(t.getData().getItemList());
                }
                // Both spinners are closed because the same callback serves refresh, load-more and
                // the search button.
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.finishRefresh();
                dismissProgress();
            }

            @Override
            protected void onError(String e) {
                toast(e);
                // Rolls back the offset that load-more advanced, e.g. 20 back to 10, so the next
                // load-more retries the failed rows. At 0 there is nothing to undo.
                if (pageNumber > 0) pageNumber -= pageSize;
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.finishRefresh();
                dismissProgress();
            }
        });
    }

    /**
     * 获取历史悬赏
     *
     * @param searchType 0 历史全部悬赏，1 自己的历史悬赏，2 自己的历史接单
     */
    private void hunterHisList(int searchType) {
        showProgress();
        // Same flow as hunterList against the history request. The type passed selects which
        // history is searched.
        RetrofitServer.hunterHistorylist(searchType, searchStr, pageNumber, pageSize, new RetrofitCallback<HunterListBean>() {
            @Override
            protected void onSuccess(HunterListBean t) {
                if (pageNumber == 0) adapter.getItems().clear();
                if (!StringUtils.isObjectEmpty(t.getData().getItemList())) {
                    adapter.getItems().addAll(t.getData().getItemList());
                }
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.finishRefresh();
                dismissProgress();
            }

            @Override
            protected void onError(String e) {
                toast(e);
                // Same rollback as in hunterList: a failed load-more does not skip rows.
                if (pageNumber > 0) pageNumber -= pageSize;
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.finishRefresh();
                dismissProgress();
            }
        });
    }

    /**
     * 自己要做的订单
     *
     * @param searchType 3 我的未完成的自动接单（未审核的自动接单）
     */
    private void orderList(int searchType) {
        // Shows no progress indicator. Rows come from getRows instead of getItemList but are
        // merged the same way.
        RetrofitServer.myOrderList(searchType, searchStr, pageNumber, pageSize, new RetrofitCallback<OrderMyOrderBean>() {
            @Override
            protected void onSuccess(OrderMyOrderBean t) {
                if (pageNumber == 0) adapter.getItems().clear();
                if (!StringUtils.isObjectEmpty(t.getData().getRows())) {
                    adapter.getItems().addAll(t.getData().getRows());
                }
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(String e) {
                toast(e);
                // Same rollback of a failed load-more as in the hunter searches.
                if (pageNumber > 0) pageNumber -= pageSize;
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 自己的随手订单
     */
    private void snapOrder() {
        // Takes no list type, only the query and paging values. Rows are merged like the other
        // searches.
        RetrofitServer.snapOrder(searchStr, pageNumber, pageSize, new RetrofitCallback<PlatPhotographBean>() {
            @Override
            protected void onSuccess(PlatPhotographBean t) {
                if (pageNumber == 0) adapter.getItems().clear();
                if (!StringUtils.isObjectEmpty(t.getData().getRows())) {
                    adapter.getItems().addAll(t.getData().getRows());
                }
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }

            @Override
            protected void onError(String e) {
                toast(e);
                // Undoes the load-more step on failure, as the other searches do.
                if (pageNumber > 0) pageNumber -= pageSize;
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    //查看详情和接单的点击事件
    private void lookDetail() {
        // Nothing to wire when no search has created an adapter yet.
        if (StringUtils.isObjectEmpty(adapter)) return;
        // Only the all-hunters and history-all lists use HunterFragmentAdapter. A click on their
        // items goes through the point check in isMoney before any detail screen opens.
        if (adapter instanceof HunterFragmentAdapter) ((HunterFragmentAdapter) adapter).setOnClickItemListener(new HunterFragmentAdapter.OnClickItemListener() {
            @Override
            public void onClick(HunterListBean.DataBean.ItemListBean itemListBean, int position) {
                isMoney(itemListBean);
            }
        });
        else if (adapter instanceof OrderMyHunterAdapter)
            ((OrderMyHunterAdapter) adapter).setOnClickItemListener(new OrderMyHunterAdapter.OnClickItemListener() {
                // The user's own published hunters open HunterInfoActivity directly, without a
                // point check.
                @Override
                public void onClick(HunterListBean.DataBean.ItemListBean itemListBean, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("hunterId", itemListBean.getHunterId());
                    intent.putExtra("vinId", itemListBean.getVinId());
                    intent.putExtra("zzHunterId", itemListBean.getZzHunterId());
                    startActivityForIntent(HunterInfoActivity.class, intent);
                }

                // The item's time control starts the protection-extension flow, keyed by the
                // hunter serial number.
                @Override
                public void onTimeClick(HunterListBean.DataBean.ItemListBean itemListBean, int position) {
                    isMoney(itemListBean.getHunterSn());
                }
            });
        else if (adapter instanceof OrderListAdapter)
            ((OrderListAdapter) adapter).setOnClickItemListener(new OrderListAdapter.OnClickItemListener() {
                // Orders under review open OrderDetailActivity with the same three ids, also
                // without a point check.
                @Override
                public void onClick(OrderMyOrderBean.DataBean.RowsBean rowsBean, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("hunterId", rowsBean.getHunterId());
                    intent.putExtra("vinId", rowsBean.getVinId());
                    intent.putExtra("zzHunterId", rowsBean.getZzHunterId());
                    startActivityForIntent(OrderDetailActivity.class, intent);
                }

                @Override
                public void onTimeClick(OrderMyOrderBean.DataBean.RowsBean rowsBean, int position) {
                    isMoney(rowsBean.getHunterSn());
                }
            });
        else if (adapter instanceof OrderHisMyHunterAdapter)
            ((OrderHisMyHunterAdapter) adapter).setOnClickItemListener(new OrderHisMyHunterAdapter.OnClickItemListener() {
                // History items of the user open HunterHisInfoActivity directly.
                @Override
                public void onClick(HunterListBean.DataBean.ItemListBean bean, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("hunterId", bean.getHunterId());
                    intent.putExtra("vinId", bean.getVinId());
                    intent.putExtra("zzHunterId", bean.getZzHunterId());
                    // History items also pass their history record id, on top of the three ids the
                    // other lists send.
                    intent.putExtra("zzhunterHistoryId", bean.getZzhunterHistoryId());
                    startActivityForIntent(HunterHisInfoActivity.class, intent);
                }

                @Override
                public void onTimeClick(HunterListBean.DataBean.ItemListBean bean, int position) {
                    // Extension from the history lists uses the same serial-number flow as the
                    // live lists.
                    isMoney(bean.getHunterSn());
                }
            });
        else if (adapter instanceof OrderPhotographAdapter)
            ((OrderPhotographAdapter) adapter).setOnClickItemListener(new OrderPhotographAdapter.OnClickItemListener() {
                // Snap orders offer a call to the listed phone number and a single-image preview
                // instead of a detail screen.
                @Override
                public void onClick(PlatPhotographBean.DataBean.RowsBean bean, int position) {
                    PhoneUtil.callPhone(getSelfActivity(), bean.getTelphone());
                }

                @Override
                public void lookImage(PlatPhotographBean.DataBean.RowsBean bean, int position) {
                    ImagePreviewUtlis.setSingleImage(getSelfActivity(), bean.getImgurl(), false);
                }
            });

    }

    /**
     * 查询是否够扣费
     */
    private void isMoney(HunterListBean.DataBean.ItemListBean itemListBean) {
        // Asks the server with 5 for the history-all list and 1 otherwise, so the price matches
        // that list. The dialog is built only when the response says the points suffice.
        showProgress();
        //再次判断是否可以查看详情（历史悬赏按历史悬赏的价格）
        RetrofitServer.isMoney(searchHunterType == SearchHunterType.SEARCH_HIS_DEFAULT ? 5 : 1, new RetrofitCallback<HunterIsMoneyBean>() {
            @Override
            protected void onSuccess(HunterIsMoneyBean hunterIsMoneyBean) {
                Log.i("chen", JsonUtil.objectToJson(hunterIsMoneyBean));
                dismissProgress();
                // A response without data is reported as a data error, and no dialog is shown.
                if (!StringUtils.isObjectEmpty(hunterIsMoneyBean.getData())) {
                    // Code 0 means the balance cannot cover the cost. Any other code leads to the
                    // confirmation dialog.
                    if (hunterIsMoneyBean.getData().getCode() == 0) {
                        toast("您的点数不足，无法接单");
                    } else {
                        MyDialog myDialog = new MyDialog(getSelfActivity());
                        myDialog.setTitle("确认查看？");

                        // The dot count and the server message are inserted into the dialog text.
                        String content = "您将花费 " + hunterIsMoneyBean.getData().getDot() + "点数查看详细信息\n(" + hunterIsMoneyBean.getData().getMsg() + ")";
                        SpannableString builder = new SpannableString(content);
                        // Colors from fixed index 14 to the end. The text before that index varies
                        // with the number of characters in the dot value.
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getSelfActivity(), R.color.maincolor))
                                , 14, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        myDialog.setContent(builder);
                        // Confirming is the only path that opens the detail screen from these
                        // lists.
                        myDialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("hunterId", itemListBean.getHunterId());
                                        intent.putExtra("vinId", itemListBean.getVinId());
                                        intent.putExtra("isGrad", true);
                                        intent.putExtra("zzHunterId", itemListBean.getZzHunterId());
                                        // isGrad true is passed only on this path. The target
                                        // screen follows the same history-all test as the price
                                        // code above.
                                        startActivityForIntent(searchHunterType == SearchHunterType.SEARCH_HIS_DEFAULT ? HunterHisInfoActivity.class : HunterInfoActivity.class, intent);
                                    }
                                }).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } else {
                    toast("数据异常");
                }
            }

            @Override
            protected void onError(String e) {
                dismissProgress();
                toast(e);
            }
        });
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // Re-reads the box instead of reusing searchStr, so text edited since the last search
        // becomes the query. Unlike the search click, it does not reject empty text.
        searchStr = binding.edtSearch.getText().toString();
        pageNumber = 0;
        pageSize = 10;
        // Clearing first gives the same state as a new search: offset 0, no rows, then a request.
        if (adapter != null) adapter.getItems().clear();
        Log.i("jyx", "搜索信息：" + searchHunterType + "/" + searchStr);
        initTypeData();
    }

    @Override
    protected void initMethod() {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Ignores empty events. Only HunterObserverBean payloads are handled.
        if (StringUtils.isObjectEmpty(arg)) return;
        if (arg instanceof HunterObserverBean) {
            HunterObserverBean observerBean = (HunterObserverBean) arg;
            // Event 601 on a HunterFragmentAdapter list tries to remove the affected hunter
            // locally. On any other list it reloads.
            if (observerBean.getType() == 601 && adapter instanceof HunterFragmentAdapter) {
                //接单后移除对应条目，找不到时整体刷新
                Boolean isChange = false;
                // Stops at the first row whose hunter id matches, so at most one row is removed.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (((HunterFragmentAdapter) adapter).getItems().get(i).getHunterId() == observerBean.getHunterId()) {
                        adapter.getItems().remove(i);
                        adapter.notifyItemRemoved(i);
                        // Notifies the removal at index i, then a change at that same index, which
                        // now holds the row that followed.
                        adapter.notifyItemChanged(i);
                        isChange = true;
                        break;
                    }
                }
                // When no row matched, e.g. the hunter lies on a page not yet loaded, the whole
                // query is reloaded.
                if (!isChange) refresh();
            } else if (observerBean.getType() == 601) {
                refresh();
            } else if (observerBean.getType() == 602) {
                // Event 602 always reloads, whatever the adapter.
                refresh();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume but removed only in onDestroy. Events therefore still arrive
        // while another screen opened from here is in front.
        HunterObserver.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the observer from calling into a destroyed activity.
        HunterObserver.getInstance().deleteObserver(this);
    }

    /**
     * 查询是否够延期保护期
     */
    private void isMoney(String hutnersn) {
        // Price query code 4 covers extending the protection period. It does not depend on the
        // list type.
        showProgress();
        //再次判断是否可以延长保护期
        RetrofitServer.isMoney(4, new RetrofitCallback<HunterIsMoneyBean>() {
            @Override
            protected void onSuccess(HunterIsMoneyBean hunterIsMoneyBean) {
                dismissProgress();
                // As in the detail check, a response without data only shows a data-error toast.
                if (!StringUtils.isObjectEmpty(hunterIsMoneyBean.getData())) {
                    // With too few points, both a toast and a dialog are shown.
                    if (hunterIsMoneyBean.getData().getCode() == 0) {
                        toast("您的点数不足，无法延长");
                        showDilog("点数不足", "无法延长保护期");
                    } else {
                        MyDialog myDialog = new MyDialog(getSelfActivity());
                        myDialog.setTitle("确认延长？");
                        //扣除 X 点数延长保护期 Y 小时
                        String content = SpannableStringUtils.getBuilder("扣除")
                                .append(getSelfActivity(), " " + hunterIsMoneyBean.getData().getDot() + " ")
                                .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                                .setProportion(1.2f)
                                .append(getSelfActivity(), "点数延长保护期")
                                .append(getSelfActivity(), " " + hunterIsMoneyBean.getData().getProlong() + " ")
                                .setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.blue))
                                .setProportion(1.2f)
                                .append(getSelfActivity(), "小时")
                                .create(getSelfActivity())
                                + "\n(" + hunterIsMoneyBean.getData().getMsg() + ")";
                        // content is a plain String built from the SpannableStringUtils chain plus
                        // the server message. The main color is then applied from fixed index 18
                        // to its end.
                        SpannableString builder = new SpannableString(content);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getSelfActivity(), R.color.maincolor))
                                , 18, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        myDialog.setContent(builder);
                        myDialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        // The extension is requested only after the user confirms.
                                        renewTime(hutnersn);
                                    }
                                }).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } else {
                    toast("数据异常");
                }
            }

            @Override
            protected void onError(String e) {
                dismissProgress();
                toast(e);
            }
        });
    }

    /**
     * 悬赏续费
     */
    public void renewTime(String hunterSn) {
        // On success the list is reloaded through refresh, so the new protection time shows. On
        // failure only the error is shown, and the list is left as it is.
        showProgress();
        RetrofitServer.renewTime(hunterSn, new RetrofitCallback<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean t) {
                dismissProgress();
                refresh();
                toast("续费成功");
            }

            @Override
            protected void onError(String e) {
                dismissProgress();
                toast(e);
            }
        });
    }
}
