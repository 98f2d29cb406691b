/*
 * Shows a list of commissioner items in a popup window. The constructor inflates the popup layout
 * and sets it as the content, then makes the window close on outside touches and take focus.
 * initData then builds the adapter, fills it with the given list and attaches it to a vertical
 * RecyclerView. Callers use the public adapter to react to row taps.
 */
package com.solmelix.zhaozhaowang.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.user.UserCommissionerBean;
import com.solmelix.zhaozhaowang.widget.popup.adapter.UserCommissionerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCommissionerListPop extends PopupWindow {

    private View view;
    /**
     * Created by initData during construction, so it is non-null once the constructor returns;
     * callers set a click listener on it.
     */
    public UserCommissionerAdapter adapter;
    private Context context;

    private RecyclerView recyclerView;

    private List<UserCommissionerBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

    public UserCommissionerListPop(Context context, List<UserCommissionerBean.DataBean.ItemListBean> itemListBeans) {
        super(context);
        this.context = context;
        this.itemListBeans = itemListBeans;
        view = LayoutInflater.from(context).inflate(R.layout.pop_user_commissioner_view, null);

        recyclerView = view.findViewById(R.id.recycler_view);



        //添加属性和事件等
        this.setContentView(view);

        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A background drawable is what lets outside touches dismiss the window; the transparent
        // color keeps the layout's own look.
        this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

        // Must run after the view and recyclerView are obtained above, since it attaches the
        // adapter to that RecyclerView.
        initData();

    }

    private void initData() {

        adapter = new UserCommissionerAdapter(context);
        // The items are added to the adapter's list only here, once.
        adapter.getItems().addAll(itemListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        view.getLayoutParams();
    }

}
