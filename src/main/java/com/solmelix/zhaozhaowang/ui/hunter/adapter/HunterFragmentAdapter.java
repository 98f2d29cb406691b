/*
 * RecyclerView adapter that binds each hunter list item into hunter_fragment_adapter_view. Each
 * row gets a cropped and rounded picture, text fields, an optional service label and a button
 * whose clicks go to the registered OnClickItemListener. HunterTopFragment fills the adapter's
 * items and sets the listener.
 */
package com.solmelix.zhaozhaowang.ui.hunter.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.TimeTransformUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.HunterFragmentAdapterViewBinding;
import com.solmelix.zhaozhaowang.ui.hunter.HunterServiceType;
import com.solmelix.zhaozhaowang.utils.GlideRoundTransform;

public class HunterFragmentAdapter extends BaseBindingAdapter<HunterListBean.DataBean.ItemListBean, HunterFragmentAdapterViewBinding> {

    private OnClickItemListener onClickItemListener;

    public HunterFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.hunter_fragment_adapter_view;
    }

    @Override
    protected void onBindItem(HunterFragmentAdapterViewBinding binding, final HunterListBean.DataBean.ItemListBean item, final int postion) {
        // The picture is center-cropped before GlideRoundTransform runs, so the rounding applies
        // to the cropped image. If loading fails, the hunter_image_bg drawable is shown instead.
        Glide.with(context)
                .load(item.getPicAll())
                .transform(
                        new CenterCrop(context),
                        new GlideRoundTransform(context, 5, true, true,false, false))
                .error(R.drawable.hunter_image_bg)
                .into(binding.hunterIv);
        // Concatenating with "" turns each value into a string, so a null value shows as the text
        // "null" instead of failing.
        binding.hunterCarTypeIv.setText(""+item.getModel());
        binding.hunterRightTopText.setText(""+item.getSourceName());
        binding.hunterFindTimeTv.setText(""+TimeTransformUtils.timeDiffText(item.getATime()));
        binding.hunterFindAddressTv.setText(""+item.getAddressStr());
        // Money fields fall back to "0" when empty, unlike the plain text fields above.
        binding.hunterDeliveryTv.setText(""+ (StringUtils.isObjectEmpty(item.getCarMoney()) ? "0" : item.getCarMoney()));
        binding.hunterGpsPriceTv.setText("G评估值："+(StringUtils.isObjectEmpty(item.getGpsMoney()) ? "0" : item.getGpsMoney()));
        // The label appears only when a service type exists, with its text taken from
        // HunterServiceType's mapping. Otherwise it is hidden, which also clears a label left over
        // in a recycled row.
        if(!StringUtils.isObjectEmpty(item.getServiceType())){
            binding.hunterLabelTv.setVisibility(View.VISIBLE);
            binding.hunterLabelTv.setText(HunterServiceType.getIntance().getValue(item.getServiceType()));
        }else{
            binding.hunterLabelTv.setVisibility(View.GONE);
        }
        binding.hunterGradTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the item and the position captured at bind time. With no listener set,
                // the click does nothing.
                if(onClickItemListener != null)onClickItemListener.onClick(item,postion);
            }
        });
    }

    public interface OnClickItemListener{
        void onClick(HunterListBean.DataBean.ItemListBean itemListBean, int position);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onClickItemListener = onClickItemListener;
    }
}
