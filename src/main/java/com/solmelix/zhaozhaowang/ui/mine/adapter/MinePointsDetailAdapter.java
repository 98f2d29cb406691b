/*
 * Binds each point record to a list row, showing its serial number, a signed amount and a relative
 * creation time. The sign is chosen from the record type.
 */
package com.solmelix.zhaozhaowang.ui.mine.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.solmelix.mylibrary.utils.TimeTransformUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterKouAccountBean;
import com.solmelix.zhaozhaowang.common.base.BaseBindingAdapter;
import com.solmelix.zhaozhaowang.databinding.ItemPointsDetailBinding;

public class MinePointsDetailAdapter extends BaseBindingAdapter<HunterKouAccountBean.DataBean.RowsBean, ItemPointsDetailBinding> {

    public MinePointsDetailAdapter(Context context) {
        super(context);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onBindItem(ItemPointsDetailBinding binding, HunterKouAccountBean.DataBean.RowsBean item, int position) {
        binding.orderNum.setText(item.getAcclogSn()) ;
        //1=新用户赠送 2=提现 3=现金充值  4=扣款
        switch (item.getType()){
            // Types 1 and 3 show the income with a plus sign.
            case 1:
                binding.pointsOutText.setText("+"+item.getIncome());
            break;
            case 3:
                binding.pointsOutText.setText("+"+item.getIncome());
                break;
            // Every other type, including any unlisted value, shows a minus sign; type 2 with
            // income 50 becomes -50.
            default:
                binding.pointsOutText.setText("-"+item.getIncome());
                break;
        }
        // createTime must hold a numeric string, since Long.valueOf throws NumberFormatException
        // otherwise. The parsed number is passed to timeDiffText to get the relative time text.
        binding.orderTime.setText(TimeTransformUtils.timeDiffText(Long.valueOf(item.getCreateTime())));
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_points_detail;
    }
}
