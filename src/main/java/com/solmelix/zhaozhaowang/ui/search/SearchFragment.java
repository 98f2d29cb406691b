/*
 * Lets the user look up records by either a plate number or a VIN, but not both at once. A tap on
 * the search text validates the two fields. Then isMoney asks the server whether a lookup is
 * allowed and what it costs. Only after the user confirms the cost dialog does hunterHistory fetch
 * the records and replace the list shown by the RecyclerView through SearchListAdapter. Both
 * requests show a progress indicator and dismiss it in each of their success and error callbacks.
 */
package com.solmelix.zhaozhaowang.ui.search;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragment;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.RegexUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterHistoryBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterIsMoneyBean;
import com.solmelix.zhaozhaowang.databinding.SearchFragmentViewBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.search.adapter.SearchListAdapter;

@ActivityFragmentInject(contentViewId = R.layout.search_fragment_view)
public class SearchFragment extends BaseFragment<SearchFragmentViewBinding> {
    private int pageNumber = 0;
    private int pageSize = 10;
    private SearchListAdapter adapter;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(View view) {
        //设置RecyclerView管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity()));
        //设置Adapter
        adapter = new SearchListAdapter(getSelfActivity());
        // Kept in a field because hunterHistory clears and refills its item list on each response.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMethod() {

    }


    @Override
    protected void onListener() {
        binding.searchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检测所有都不能同时为空
                if (StringUtils.isObjectEmpty(binding.searchPlateEdt.getText().toString())
                        && StringUtils.isObjectEmpty(binding.searchVinEdt.getText().toString())) {
                    toast("搜索内容不能为空！");
                    return;
                }

                //车牌和VIN不能同时搜索
                if (!StringUtils.isObjectEmpty(binding.searchPlateEdt.getText().toString())
                        && !StringUtils.isObjectEmpty(binding.searchVinEdt.getText().toString())
                        ) {
                    toast("车牌和VIN不能同时搜索！");
                    return;
                }

                //检测格式
                if (!(checkEdit(binding.searchPlateEdt)) && !(checkEdit(binding.searchVinEdt))) {
                    toast("请输入正确的车牌号或VIN");
                    return;
                }
               // Validation passed: the cost is checked first, and the actual search waits for the
               // dialog's confirmation.
               isMoney();
            }
        });
    }
/**
 * 查询猎户数据
 * */
    private void hunterHistory() {
        showProgress();
        // Both field values are sent as they read at this moment; when reached from the search
        // click, one of them is empty.
        RetrofitServer.hunterHoistory(
                binding.searchPlateEdt.getText().toString(),
                binding.searchVinEdt.getText().toString(),
               new RetrofitCallback<HunterHistoryBean>() {
            @Override
            protected void onSuccess(HunterHistoryBean bean) {
                dismissProgress();
                // Old results are cleared before the response is inspected, so an empty or bad
                // response leaves no stale rows on screen.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                if (!StringUtils.isObjectEmpty(bean.getData())) {
                    adapter.getItems().addAll(bean.getData().getItemList());
                    Log.i("searchlog", "回参" + bean.getData().getItemList().toString());
                    adapter.notifyDataSetChanged();
                    // An empty item list still counts as success; the user only gets a notice.
                    if (bean.getData().getItemList().size() == 0) {
                        toast("没有搜索到数据");
                    }
                } else {
                    toast("数据异常");
                }
            }

            @Override
            protected void onError(String s) {
                // Errors clear the list too, matching the success path, before the message is
                // shown.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                dismissProgress();
                toast(s);
            }
        });
    }

    /**
     * 猎户是否扣点*/
    private void isMoney(){
        showProgress();
        RetrofitServer.isMoney(
                3
                , new RetrofitCallback<HunterIsMoneyBean>() {
                    @Override
                    protected void onSuccess(HunterIsMoneyBean bean) {
                        Log.i("searchdbg",JsonUtil.objectToJson(bean));
                        // Progress is dismissed before the dialog appears; hunterHistory shows its
                        // own indicator if the user confirms.
                        dismissProgress();
                        if (!StringUtils.isObjectEmpty(bean.getData())){
                            // A code of 0 gets the insufficient-points message. Any other code
                            // leads to the confirmation dialog.
                            if (bean.getData().getCode()==0){
                                toast("您的点数不足，无法接单");
                            }else {
                                MyDialog dialog = new MyDialog(getSelfActivity());
                                    dialog.setTitle("确认查看？");
                                String content = "您将花费 " + bean.getData().getDot() + "点数查看详细信息\n(" + bean.getData().getMsg() + ")";
                                SpannableString s = new SpannableString(content);
                                // Highlighting starts at the fixed index 14. The leading "您将花费 "
                                // is 5 characters and "点数查看详细信息" is 8. So with a one-character dot
                                // value, index 14 is the "\n(" and the span colours the
                                // parenthesised message through to the end.
                                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getSelfActivity(), R.color.maincolor)), 14, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                dialog.setContent(s);
                                dialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(Dialog dialog) {
                                                dialog.dismiss();
                                                // Only the positive button triggers the lookup; the
                                                // negative button just closes the dialog.
                                                hunterHistory();
                                            }
                                        }).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        }
                    }else {
                            // Null or empty data shows a generic data-error message and no dialog.
                            toast("数据异常");
                        }

                    }

                    @Override
                    protected void onError(String s) {
                        dismissProgress();
                        toast(s);
                    }
                });
    }


    /**
     * 校验填写的信息是否正确
     */
    private Boolean checkEdit(EditText editText) {
        String contentString = editText.getText().toString();
        // The field's view id decides which rule applies; any other view id leaves result false.
        int resId = editText.getId();
        Boolean result = false;
        switch (resId) {
            case R.id.search_plate_edt://车牌长度需大于5位
                // A plate needs at least 6 characters before the RegexUtils.checkPlateNum pattern
                // check runs.
                if (contentString.length() > 5) {
                    if (RegexUtils.checkPlateNum(contentString)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                break;
            case R.id.search_vin_edt://vin必须限制为17位
                // A VIN must be exactly 17 characters and then match RegexUtils.checkVin.
                if (contentString.length() == 17) {
                    if (RegexUtils.checkVin(contentString)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                break;
        }
        return result;
    }
}
