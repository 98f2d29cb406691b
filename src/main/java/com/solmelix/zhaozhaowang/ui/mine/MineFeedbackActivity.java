/*
 * Collects a feedback text plus optional uploaded images and submits them. Images picked from the
 * album are uploaded through UpdateLoadImage, which reports a comma-separated string of paths.
 * That string is kept in imgs and split into stringArrayList, the list the grid adapter displays.
 * Deleting a thumbnail rebuilds imgs from the list, so the two stay in step. The right navigation
 * button sends content and imgs to the server, and only a successful send closes the screen.
 */
package com.solmelix.zhaozhaowang.ui.mine;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.mylibrary.utils.picture.UpdateLoadImage;
import com.solmelix.mylibrary.widget.image.ImagePreviewUtlis;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.base.ResultBean;
import com.solmelix.zhaozhaowang.common.CommondCode;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.databinding.MineActivityFeedbackBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.mine.adapter.Photo_9Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ActivityFragmentInject(contentViewId = R.layout.mine_activity_feedback)
public class MineFeedbackActivity extends BaseActivity<MineActivityFeedbackBinding> {
    /**
     * This list is shared by reference with Photo_9Adapter, so each change to it must be followed
     * by notifyDataSetChanged for the grid to match.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private Photo_9Adapter photo_9Adapter;
    /**
     * Comma-joined image paths sent with the feedback; an empty string means no images.
     */
    private String imgs = "";
    /**
     * Filled from the edit text at submit time, not while typing.
     */
    private String content;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Turns the navigation bar's right button into the submit button.
        binding.naviBar.setRightBtnText("提交");
        binding.naviBar.setRightBtnTextColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.mine_text_gray));
        // Resets the images each time initData runs, so no earlier selection is carried into a new
        // form.
        imgs = "";
        stringArrayList.clear();
        // The adapter is created only once; because the list is cleared in place, the adapter
        // keeps seeing the same list instance.
        if (photo_9Adapter == null) {
            photo_9Adapter = new Photo_9Adapter(getSelfActivity(), stringArrayList);
        }
        // Thumbnails are laid out in a three-column grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getSelfActivity(), 3));
        binding.recyclerView.setAdapter(photo_9Adapter);
    }

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.naviBar.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineFeedBack();
            }
        });

        // photo_9Adapter is dereferenced without a null check, so initData must already have run
        // before onListener.
        photo_9Adapter.setmOnAddPicClickListener(new Photo_9Adapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                updatePic();
            }
        });

        photo_9Adapter.setmOnDelPicClickListener(new Photo_9Adapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int i) {
                // The list is removed from first and imgs is then rebuilt from it. For example,
                // [a, b, c] with index 1 deleted becomes [a, c] and imgs becomes "a,c".
                stringArrayList.remove(i);
                imgs = TextUtils.join(",", stringArrayList);
                photo_9Adapter.notifyDataSetChanged();
            }
        });

        photo_9Adapter.setOnItemClickListener(new Photo_9Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, View v) {
                // Opens a preview over the whole list, starting at the tapped position.
                ImagePreviewUtlis.setMutliImage(getSelfActivity(), stringArrayList, postion);
            }
        });
    }

    @Override
    protected void initMethod() {

    }

    private void mineFeedBack() {
        content = binding.mineFeedbackEdittext.getText().toString();
        // Empty text stops here with a hint toast and no request, so images alone cannot be
        // submitted.
        if (StringUtils.isObjectEmpty(content)){
            toast(R.string.feedback_edittext);
            return;
        }
        // The progress indicator is hidden again in both callbacks.
        showProgress();
        RetrofitServer.mineFeedback(content, imgs, new RetrofitCallback<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean body) {
                toast("意见反馈成功,请等待工作人员回复!");
                dismissProgress();
                // The screen closes only on success; after an error it stays open with the typed
                // text intact, so the user can retry.
                finish();
            }

            @Override
            protected void onError(String message) {
                toast(message);
                dismissProgress();
            }
        });
    }

    private void updatePic() {
        showProgress();
        // The token is read from preferences, and concatenating with "" turns the stored object
        // into a String.
        String tk = "" +  PreferencesUtil.get(MyApplication.mContext,"userTk","");
        Map<String, String> params = new HashMap<>();
        params.put("tk",tk);
        params.put("contentType","image/jpeg");

        // The upload goes to HOST plus FILE_UPLOAD with the token and a JPEG content type as
        // parameters; the result listener is set right after the picker call.
        UpdateLoadImage.getInstance().chooseAlbum(getSelfActivity(), CommondCode.HOST + CommondCode.FILE_UPLOAD,3,params);
        UpdateLoadImage.getInstance().setOnResultListener(new UpdateLoadImage.OnResultListener() {
            @Override
            public void onSuccess(String strPic) {
                // The result replaces the earlier selection rather than adding to it. For example,
                // "x.jpg,y.jpg" becomes imgs unchanged and the list [x.jpg, y.jpg].
                imgs = strPic;
                String[] split = strPic.split(",");
                if (!StringUtils.isObjectEmpty(split)){
                    stringArrayList.clear();
                    for (String path: split){
                        stringArrayList.add(path);
                    }
                    photo_9Adapter.notifyDataSetChanged();
                }
                else {
                    // If the split counts as empty, the grid is emptied but imgs still holds
                    // strPic.
                    stringArrayList.clear();
                    photo_9Adapter.notifyDataSetChanged();
                }
                dismissProgress();
            }

            @Override
            public void onError(String message) {
                // An upload failure is logged and toasted, and the current selection is left
                // unchanged.
                Log.i("jyx", "上传图片:" + message);
                toast(message);
                dismissProgress();
            }

            @Override
            public void onCancle() {
                dismissProgress();
            }

            @Override
            public void onData(Object t) {
            }
        });
    }
}
