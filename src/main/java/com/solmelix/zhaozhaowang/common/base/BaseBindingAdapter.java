/*
 * Generic RecyclerView adapter that inflates each row through data binding and keeps its rows in
 * an observable list. Subclasses supply the layout for each view type and fill the binding for an
 * item. Callers change getItems() directly, and the callback registered in the constructor
 * refreshes the whole list after any change.
 */
package com.solmelix.zhaozhaowang.common.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * DataBinding 列表适配器基类，items 变化时自动刷新列表
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    private ObservableArrayList<T> items = new ObservableArrayList<>();

    public BaseBindingAdapter(Context context) {
        this.context = context;
        // Every kind of change, even a single insert or move, calls notifyDataSetChanged. The list
        // therefore redraws fully and row animations are lost. Change items only on the main
        // thread, because each change notifies the RecyclerView at once.
        items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the binding stays tied
        // to the root view for later lookup.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetches the binding created in onCreateViewHolder from the row's root view.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, items.get(position), position);
    }

    /** 条目布局 */
    protected abstract int getLayoutResId(int viewType);

    /** 绑定条目数据 */
    protected abstract void onBindItem(B binding, T item, int position);
}
