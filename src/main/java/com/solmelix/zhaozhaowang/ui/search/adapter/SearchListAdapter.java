/*
 * Fills one hunter_history_item row per search result, copying theme, number, record time, VIN and
 * address into the row's text views.
 */
package com.solmelix.zhaozhaowang.ui.search.adapter;

import android.content.Context;

import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.TimeTransformUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterHistoryBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.HunterHistoryItemBinding;

public class SearchListAdapter extends BaseBindingAdapter<HunterHistoryBean.DataBean.ItemListBean, HunterHistoryItemBinding> {

    public SearchListAdapter(Context context){super(context);}

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.hunter_history_item;
    }

    @Override
    protected void onBindItem(final HunterHistoryItemBinding binding, HunterHistoryBean.DataBean.ItemListBean
            item, final int position) {
        binding.carVehicleType.setText(item.getTheme());
        // An empty number shows "无" (none) in place of the plate.
        if (StringUtils.isObjectEmpty(item.getNumber())){
            binding.carPlate.setText("无");
        }else {
            // Concatenating with "" turns number into a String whatever its type.
            binding.carPlate.setText(""+item.getNumber());
        }
        // recDate goes through Long.valueOf and is formatted as yyyy-MM-dd HH:mm:ss. If recDate is
        // text that isn't a whole number, Long.valueOf throws NumberFormatException.
        binding.time.setText(TimeTransformUtils.getDateText(Long.valueOf(item.getRecDate()), "yyyy-MM-dd HH:mm:ss"));
        binding.carVin.setText(item.getVin());
        binding.carAddress.setText(item.getAddressStr());
    }
}
