/*
 * Binds each of the user's orders into the shared order list row, loading the picture and filling
 * the model, VIN and plate texts. The order status picks the row style. Status 3 shows an orange
 * details button and a countdown area, which is enabled with an extend label while the countdown
 * allows it and disabled with an expired label otherwise. Status 2 shows a gray details button
 * with the time area hidden. Clicks on the details button and the time area reach an optional
 * OnClickItemListener along with the item and position.
 */
package com.solmelix.zhaozhaowang.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.order.OrderMyOrderBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.OrderListAdapterItemBinding;
import com.solmelix.zhaozhaowang.utils.GlideRoundTransform;
import com.solmelix.zhaozhaowang.widget.TimeCountUtils;

public class OrderListAdapter extends BaseBindingAdapter<OrderMyOrderBean.DataBean.RowsBean, OrderListAdapterItemBinding> {
    private OnClickItemListener onClickItemListener;

    /**
     * The context is cast to Activity for TimeCountUtils.startTime, so it must be an Activity or
     * construction throws ClassCastException.
     */
    public OrderListAdapter(Context context) {
        super(context);
        new TimeCountUtils().startTime((Activity) context, this);
    }

    @Override
    protected void onBindItem(final OrderListAdapterItemBinding binding, final OrderMyOrderBean.DataBean.RowsBean item, final int position) {
        Glide.with(context).load(item.getPicAll()).transform(new CenterCrop(context), new GlideRoundTransform(context, 5, true, true, false, false)).error(R.drawable.hunter_image_bg).into(binding.hunterIv);
        binding.hunterCarTypeIv.setText("车型:" + item.getModel());
        binding.hunterFindVINTv.setText("VIN:" + item.getVin());
        binding.hunterFindCarplateTv.setText("车牌：" + item.getNumber());
        // Only statuses 3 and 2 set the button text, the background and the time area. For any
        // other status these views stay as an earlier bind of the recycled row left them.
        if (item.getStatus() == 3) {
            binding.hunterGradTv.setText("查看详情");
            binding.hunterGradTv.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_orange_01));
            binding.orderTimeAllLl.setVisibility(View.VISIBLE);
            // The same countdown value drives both the shown time text and, just below, whether
            // the time area can be clicked.
            binding.orderTime.setText(TimeCountUtils.timeChange(item.getCountDown()));
            if (TimeCountUtils.isTimeBtnClick(item.getCountDown())) {
                binding.orderTimeLl.setEnabled(true);
                binding.orderTime.setVisibility(View.VISIBLE);
                binding.orderTime01Txt.setText("延长");
            } else {
                binding.orderTimeLl.setEnabled(false);
                binding.orderTime.setVisibility(View.GONE);
                binding.orderTime01Txt.setText("已过期");
            }
        } else if (item.getStatus() == 2) {
            binding.hunterGradTv.setText("查看详情");
            binding.hunterGradTv.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_gray_01));
            // Hidden with INVISIBLE so the row keeps its layout space; the area is also disabled.
            binding.orderTimeAllLl.setVisibility(View.INVISIBLE);
            binding.orderTimeAllLl.setEnabled(false);
        }
        binding.hunterGradTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(item, position);
                }
            }
        });
        // Android does not deliver clicks to a disabled view, so the expired branch above keeps
        // onTimeClick from firing.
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
        void onClick(OrderMyOrderBean.DataBean.RowsBean item, int position);

        void onTimeClick(OrderMyOrderBean.DataBean.RowsBean item, int position);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.order_list_adapter_item;
    }

}
