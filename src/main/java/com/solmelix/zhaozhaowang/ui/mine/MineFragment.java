/*
 * Drives the "mine" tab. initData fills the avatar, nickname and counters from the login JSON
 * saved in preferences, and also shows the cache size and version name. onResume asks the server
 * for the current balance and task count each time the tab resumes; points and processing hold the
 * last known values, so empty server fields fall back to them. onListener wires the rows to other
 * screens, cache clearing, the version check, logout and avatar upload. An uploaded avatar URL
 * goes through updateUserPic before the image is redrawn.
 */
package com.solmelix.zhaozhaowang.ui.mine;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragment;
import com.solmelix.mylibrary.utils.AppInfoUtils;
import com.solmelix.mylibrary.utils.DataCleanManager;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.picture.UpdateLoadImage;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.base.ResultBean;
import com.solmelix.zhaozhaowang.bean.login.LoginBean;
import com.solmelix.zhaozhaowang.bean.user.UserMsgBean;
import com.solmelix.zhaozhaowang.common.CommondCode;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.databinding.MineFragmentViewBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.user.UserLoginActivity;
import com.solmelix.zhaozhaowang.ui.user.UserUpdatePwdActivity;
import com.solmelix.zhaozhaowang.utils.AppVersionUtils;
import com.solmelix.zhaozhaowang.utils.GlideRoundTransform;

import java.util.HashMap;
import java.util.Map;

@ActivityFragmentInject(contentViewId = R.layout.mine_fragment_view)
public class MineFragment extends BaseFragment<MineFragmentViewBinding> {
    /**
     * The task count and balance from the login data; userMsg keeps these values whenever the
     * server returns empty fields.
     */
    private int processing = 0;
    private int points = 0;
    private LoginBean login;
    /**
     * Kept as Object because it is handed straight to Glide's load; it stays null when there is no
     * stored login or head picture.
     */
    private Object pic;
    private String name;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // The cache size is shown as the string DataCleanManager returns.
        String totalCacheSize = DataCleanManager.getTotalCacheSize(getSelfActivity());
        binding.mineCacheCount.setText(totalCacheSize);
        // The stored login JSON; concatenating with "" turns the preference value into a String.
        String userLoginInfo = ""+PreferencesUtil.get(getSelfActivity(), "userLoginInfo", "");
        if (!StringUtils.isObjectEmpty(userLoginInfo)) {
            // The nested calls below assume getData and getMemberDto are non-null whenever the
            // parsed bean is non-empty.
            login = JsonUtil.jsonToObject(userLoginInfo, LoginBean.class);

            if (!StringUtils.isObjectEmpty(login)){
                pic = login.getData().getMemberDto().getHeadPic();
                name = login.getData().getMemberDto().getNickname();
                processing = login.getData().getTaskCount();
                points = login.getData().getBalance();
            }

            // With no picture, the default drawable is used. Both paths apply CenterCrop and then
            // GlideRoundTransform with radius 50 on all four corners.
            if (!StringUtils.isObjectEmpty(pic)) {
                Glide.with(this).load(pic)
                        .transform(new CenterCrop(getSelfActivity()), new GlideRoundTransform(getSelfActivity(), 50, true, true, true, true))
                        .into(binding.minePic);
            } else {
                Glide.with(this).load(R.drawable.hunter_user_default_iv)
                        .transform(new CenterCrop(getSelfActivity()), new GlideRoundTransform(getSelfActivity(), 50, true, true, true, true))
                        .into(binding.minePic);
            }

            // If the nickname is empty, a fallback string resource is shown instead.
            if (!StringUtils.isObjectEmpty(name)){
                binding.mineNickname.setText(name);
            }
            else {
                binding.mineNickname.setText(R.string.mine_avatar_text);
            }
        }

        // This runs even without stored login data, in which case the avatar and nickname keep
        // their layout defaults.
        binding.versionTxt.setText(AppInfoUtils.getVersionName(getSelfActivity())+"");
    }

    @Override
    protected void onListener() {
        binding.minePointsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAcitvityForNoIntent(MinePointsDetailActivity.class);
            }
        });
        binding.minePayDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAcitvityForNoIntent(MinePayActivity.class);
            }
        });

        binding.mineCleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is recomputed after clearing, so the label shows whatever cache
                // remains.
                DataCleanManager.clearAllCache(getSelfActivity());
                String totalCacheSize = DataCleanManager.getTotalCacheSize(getSelfActivity());
                binding.mineCacheCount.setText(totalCacheSize);
                toast(R.string.clean_text );
            }
        });

        binding.mineNewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a version check on demand from this row.
                AppVersionUtils.getInstance(getSelfActivity()).updateVersion(true);
            }
        });

        binding.mineFeedback.setOnClickListener(v -> startAcitvityForNoIntent(MineFeedbackActivity.class));
        binding.mineAbout.setOnClickListener(v -> startAcitvityForNoIntent(MineAboutActivity.class));
        binding.mineContact.setOnClickListener(v -> startAcitvityForNoIntent(MineContactActivity.class));
        binding.mineUpdatePwd.setOnClickListener(v -> startAcitvityForNoIntent(UserUpdatePwdActivity.class));

        // This handler only shows a confirmation dialog and navigates; it does not itself touch
        // the stored login data.
        binding.mineLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog myDialog = new MyDialog(getSelfActivity());
                myDialog.setTitle(StringUtils.isObjectEmpty(null) ? getString(R.string.information_tips) : null);
                myDialog.setContent(R.string.dialog_out_login);
                myDialog.setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                    @Override
                    public void onClick(Dialog nDialog) {
                        nDialog.dismiss();
                    }
                }).setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                    @Override
                    public void onClick(Dialog pDialog) {
                        // On confirm, the dialog is dismissed, the login screen is opened, and the
                        // host activity is finished.
                        pDialog.dismiss();
                        startAcitvityForNoIntent(UserLoginActivity.class);
                        getSelfActivity().finish();
                    }
                })
                        .show();
            }
        });

        binding.minePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress indicator is shown before the picker opens; the error and cancel
                // callbacks hide it, and so do updateUserPic's server callbacks.
                showProgress();
                String tk = "" +  PreferencesUtil.get(MyApplication.mContext,"userTk","");
                Map<String, String> params = new HashMap<>();
                params.put("tk",tk);
                params.put("contentType","image/jpeg");
                // Passes 1 where the feedback screen passes 3, with the same upload URL and
                // parameters.
                UpdateLoadImage.getInstance().chooseAlbum(getSelfActivity(), CommondCode.HOST + CommondCode.FILE_UPLOAD,1,params);
                UpdateLoadImage.getInstance().setOnResultListener(new UpdateLoadImage.OnResultListener() {
                    @Override
                    public void onSuccess(String strPic) {
                        // An empty nickname means only the avatar is changed on the server and on
                        // screen.
                        updateUserPic("",strPic);
                    }

                    @Override
                    public void onError(String message) {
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
        });
    }

    @Override
    protected void initMethod() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on every resume means values changed on other screens, such as the points or
        // payment screens, show when the user returns.
        userMsg();
    }

    private void userMsg (){
        RetrofitServer.userMsg(new RetrofitCallback<UserMsgBean>() {
            @Override
            protected void onSuccess(UserMsgBean body) {
                Log.i("jyx",JsonUtil.objectToJson(body));
                if (!StringUtils.isObjectEmpty(body.getData())){
                    // Each value keeps its old number when the server field is empty. For example,
                    // with points at 20, an empty balance keeps 20, while a balance of 35 shows
                    // "35" followed by the unit suffix.
                    points = StringUtils.isObjectEmpty(body.getData().getBalance()) ? points : body.getData().getBalance();
                    processing = StringUtils.isObjectEmpty(body.getData().getTaskCount()) ? processing : body.getData().getTaskCount();
                    binding.mineProcessing.setText(processing + "个");
                    binding.minePoints.setText(points + "点");
                }
            }

            @Override
            protected void onError(String message) {
                Log.i("jyx", message);
                toast(message);
            }
        });
    }

    private void updateUserPic (String nickName, String strPic){
        // If both values are empty, it returns without a request, so there is nothing to send.
        if (StringUtils.isObjectEmpty(nickName) && StringUtils.isObjectEmpty(strPic)){//二者都为空
            return;
        }

        RetrofitServer.updateInfo(nickName, strPic, new RetrofitCallback<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean body) {
                // Only the non-empty arguments are applied locally, and only after the server
                // accepts the update.
                if (!StringUtils.isObjectEmpty(nickName)){
                    name = nickName;
                    binding.mineNickname.setText(name);
                }

                if (!StringUtils.isObjectEmpty(strPic)){
                    pic = strPic;
                    // The new avatar is drawn with the same crop and rounding as in initData, so
                    // it looks the same after a refresh.
                    Glide.with(getSelfActivity()).load(strPic)
                            .transform(new CenterCrop(getSelfActivity()), new GlideRoundTransform(getSelfActivity(), 50, true, true, true, true))
                            .into(binding.minePic);
                }

                toast("修改成功!");
                // Progress is dismissed here and in onError, closing the upload started from the
                // avatar tap.
                dismissProgress();
            }

            @Override
            protected void onError(String message) {
                toast(message);
                dismissProgress();
            }
        });
    }

}
