/*
 * Binds each commissioner item to a row layout. The base adapter supplies the binding, the item
 * and the position. onBindItem writes the name, shows itemView on every row but the last, and
 * forwards a tap on the row to the optional listener with that row's item.
 */
package com.solmelix.zhaozhaowang.widget.popup.adapter;

import android.content.Context;
import android.view.View;

import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.user.UserCommissionerBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.PopUserCommissionerItemViewBinding;

public class UserCommissionerAdapter extends BaseBindingAdapter<UserCommissionerBean.DataBean.ItemListBean, PopUserCommissionerItemViewBinding> {

    public UserCommissionerAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener onItemClickListener;

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.pop_user_commissioner_item_view;
    }

    @Override
    protected void onBindItem(final PopUserCommissionerItemViewBinding binding, final UserCommissionerBean.DataBean.ItemListBean item, final int i) {

        // Concatenating with an empty string shows a null name as the text "null" instead of
        // throwing.
        binding.itemTxt.setText(""+item.getName());

        // Only the last position hides it, e.g. index 2 of 3 items; INVISIBLE keeps its space.
        // Other rows are reset to VISIBLE because a recycled view may still be hidden from an
        // earlier bind.
        if (i == getItemCount()-1){
            binding.itemView.setVisibility(View.INVISIBLE);
        }else {
            binding.itemView.setVisibility(View.VISIBLE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still gets
                // taps; with none set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback that receives the item of the tapped row.
     */
    public interface OnItemClickListener{
        void onClick(UserCommissionerBean.DataBean.ItemListBean item);
    }
}
