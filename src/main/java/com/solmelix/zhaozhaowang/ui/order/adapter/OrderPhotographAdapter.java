/*
 * Binds photograph entries into their own row layout, showing plate, model, similarity and phone
 * number, with a green contact button. The entry type decides the content. PHOTOGRAPH_TYPE_01
 * loads the entry's image, shows its class name and a similarity text from
 * ZhaozhaoCommon.doubleColor, and lets the image open a viewer through lookImage. Any other type
 * shows the default drawable and placeholder texts. No countdown helper is started, so any Context
 * works for construction.
 */
package com.solmelix.zhaozhaowang.ui.order.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.plat.PlatPhotographBean;
import com.solmelix.zhaozhaowang.common.ZhaozhaoCommon;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.OrderPhotographListAdapterItemBinding;
import com.solmelix.zhaozhaowang.ui.photograph.PhotographType;
import com.solmelix.zhaozhaowang.utils.GlideRoundTransform;

public class OrderPhotographAdapter extends BaseBindingAdapter<PlatPhotographBean.DataBean.RowsBean, OrderPhotographListAdapterItemBinding> {
    private OnClickItemListener onClickItemListener;

    public OrderPhotographAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(final OrderPhotographListAdapterItemBinding binding, final PlatPhotographBean.DataBean.RowsBean item, final int position) {
        // Glide receives either the image URL or the default drawable resource, depending on type.
        // Both paths center-crop, round through GlideRoundTransform and fall back to the default
        // image on error.
        Glide.with(context).load(item.getType() == PhotographType.PHOTOGRAPH_TYPE_01 ? item.getImgurl() : R.drawable.order_photograph_default_image).transform(new CenterCrop(context), new GlideRoundTransform(context, 8, true, true, true, true)).error(R.drawable.order_photograph_default_image).into(binding.hunterIv);
        binding.hunterCarTypeIv.setText("车牌:" + item.getNumber());
        binding.hunterFindVINTv.setText("车型:" + (item.getType() == PhotographType.PHOTOGRAPH_TYPE_01 ? item.getClsName() : "无"));
        // Only TYPE_01 entries carry a similarity worth coloring; other types get the fixed
        // placeholder text.
        binding.hunterFindCarplateTv.setText(item.getType() == PhotographType.PHOTOGRAPH_TYPE_01 ?
                ZhaozhaoCommon.doubleColor(context, "相似度:", item.getSimilarity()) : "相似度:无");
        // Set on every bind so that a recycled row always hides the fire icon and shows the phone
        // line.
        binding.hunterFireIv.setVisibility(View.GONE);
        binding.hunterFindPhoneTv.setVisibility(View.VISIBLE);
        binding.hunterFindPhoneTv.setText("电话号：" + item.getTelphone());
        binding.hunterGradTv.setText("联系委托方");
        binding.hunterGradTv.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_green_01));
        binding.hunterGradTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(item, position);
                }
            }
        });
        binding.hunterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-TYPE_01 rows show only the default image, so taps on it are ignored;
                // lookImage fires only with TYPE_01 and a listener present.
                if (item.getType() == PhotographType.PHOTOGRAPH_TYPE_01 && onClickItemListener != null) {
                    onClickItemListener.lookImage(item, position);
                }
            }
        });
    }

    /**
     * Can be called before or after binding, because the click handlers read this field only when
     * a click happens.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(PlatPhotographBean.DataBean.RowsBean item, int position);

        void lookImage(PlatPhotographBean.DataBean.RowsBean item, int position);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.order_photograph_list_adapter_item;
    }

}
