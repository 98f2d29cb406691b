/*
 * Binds each hunter list entry into the shared order list row, loading its picture with Glide and
 * filling the model, appearance time, VIN and plate texts. The countdown value decides whether the
 * time area is enabled with an extend label or disabled with an expired label, although this
 * adapter keeps the whole time area invisible. Clicks on the grade button and the time area go,
 * with the item and position bound to that row, to one optional OnClickItemListener set from
 * outside.
 */
package com.solmelix.zhaozhaowang.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.solmelix.mylibrary.utils.TimeTransformUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.OrderListAdapterItemBinding;
import com.solmelix.zhaozhaowang.utils.GlideRoundTransform;
import com.solmelix.zhaozhaowang.widget.TimeCountUtils;

public class OrderHisMyHunterAdapter extends BaseBindingAdapter<HunterListBean.DataBean.ItemListBean, OrderListAdapterItemBinding> {
    private OnClickItemListener onClickItemListener;

    /**
     * Requires an Activity, because the context is cast for TimeCountUtils.startTime and any other
     * Context throws ClassCastException here. The TimeCountUtils instance receives this adapter
     * and is not kept in a field.
     */
    public OrderHisMyHunterAdapter(Context context) {
        super(context);
        new TimeCountUtils().startTime((Activity) context, this);
    }

    @Override
    protected void onBindItem(final OrderListAdapterItemBinding binding, final HunterListBean.DataBean.ItemListBean item, final int position) {
        // Center-crops before GlideRoundTransform runs, since Glide applies the transforms in the
        // order given; hunter_image_bg replaces a failed load.
        Glide.with(context).load(item.getPicAll()).transform(new CenterCrop(context), new GlideRoundTransform(context, 5, true, true, false, false)).error(R.drawable.hunter_image_bg).into(binding.hunterIv);
        binding.hunterCarTypeIv.setText("车型:" + item.getModel());
        binding.hunterFindTimeTv.setText("出现时间:" + TimeTransformUtils.timeDiffText(item.getATime()));
        binding.hunterFindVINTv.setText("VIN:" + item.getVin());
        binding.hunterFindCarplateTv.setText("车牌：" + item.getNumber());
        // INVISIBLE rather than GONE, so the hidden time area still takes up its space in the row.
        binding.orderTimeAllLl.setVisibility(View.INVISIBLE);
        binding.orderTime.setText(TimeCountUtils.timeChange(item.getCountDown()));
        // Each branch sets enabled state, visibility and label together, so a recycled row never
        // keeps the countdown state of an earlier item.
        if (TimeCountUtils.isTimeBtnClick(item.getCountDown())) {
            binding.orderTimeLl.setEnabled(true);
            binding.orderTime.setVisibility(View.VISIBLE);
            binding.orderTime01Txt.setText("延长");
        } else {
            binding.orderTimeLl.setEnabled(false);
            binding.orderTime.setVisibility(View.GONE);
            binding.orderTime01Txt.setText("已过期");
        }
        // The listener field is read when the click happens, so a listener set after binding still
        // receives it; with no listener set, clicks do nothing.
        binding.hunterGradTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(item, position);
                }
            }
        });
        binding.orderTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onTimeClick(item, position);
                }
            }
        });

    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(HunterListBean.DataBean.ItemListBean item, int position);

        void onTimeClick(HunterListBean.DataBean.ItemListBean item, int position);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.order_list_adapter_item;
    }

}
