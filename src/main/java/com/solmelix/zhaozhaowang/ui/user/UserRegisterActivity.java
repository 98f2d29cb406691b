/*
 * Collects a new user's registration details, validates them and submits them to the server. The
 * phone number and verification code arrive as intent extras, and if either is missing the screen
 * closes before the commissioner list is requested. On start the screen downloads the list of
 * market commissioners, and the choose popup offers that list; picking one stores it in itembean.
 * Photos are picked and uploaded through UpdateLoadImage, and the comma-separated URL string it
 * returns is kept both as imgs and split into stringArrayList for the grid adapter. A successful
 * submission shows a review notice and then restarts at the login screen.
 */
package com.solmelix.zhaozhaowang.ui.user;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.ActivityManager;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.InputMethodUtils;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.RegexUtils;
import com.solmelix.mylibrary.utils.ScreenUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.picture.UpdateLoadImage;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.mylibrary.widget.image.ImagePreviewUtlis;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.user.UserCommissionerBean;
import com.solmelix.zhaozhaowang.bean.user.UserRegisterBean;
import com.solmelix.zhaozhaowang.common.CommondCode;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.databinding.ActivityUserRegisterBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.mine.adapter.Photo_9Adapter;
import com.solmelix.zhaozhaowang.widget.popup.UserCommissionerListPop;
import com.solmelix.zhaozhaowang.widget.popup.adapter.UserCommissionerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityFragmentInject(contentViewId = R.layout.activity_user_register)
public class UserRegisterActivity extends BaseActivity<ActivityUserRegisterBinding> {
    /**
     * Phone number read from the "editPhone" extra; it is sent as the phone on registration and
     * appended to the title.
     */
    private String strPhone;
    /**
     * Verification code read from the "editCode" extra; initMethod finishes the screen if it is
     * empty.
     */
    private String strCode;
    /**
     * Uploaded image URLs, handed to photo_9Adapter as its list, so every change here is followed
     * by notifyDataSetChanged.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * Comma-joined form of the same URLs, which is what registration sends; it is kept in step
     * with stringArrayList on upload and on delete.
     */
    private String imgs = "";
    private Photo_9Adapter photo_9Adapter;
    private List<UserCommissionerBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
    /**
     * Commissioner picked in the popup, whose user id goes into the registration request; it is
     * null until a pick is made.
     */
    private UserCommissionerBean.DataBean.ItemListBean itembean;


    @Override
    protected void initView() {
        strPhone = getIntent().getStringExtra("editPhone");
        strCode = getIntent().getStringExtra("editCode");
    }

    @Override
    protected void initData() {
        // Resets photo and commissioner state; the adapter is built once around this same list
        // object, so the list is cleared in place rather than replaced to keep both in sync.
        imgs = "";
        stringArrayList.clear();
        if (photo_9Adapter == null) {
            photo_9Adapter = new Photo_9Adapter(getSelfActivity(), 4, stringArrayList);
        }
        // Five matches the album pick limit in updatePic and the upper bound checked on submit.
        photo_9Adapter.setSelectMax(5);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getSelfActivity(), 4));
        binding.recyclerView.setAdapter(photo_9Adapter);
        // append adds to whatever title text the layout already holds, and it relies on initView
        // having read strPhone first.
        binding.titleTxt.append(strPhone);
        itemListBeans.clear();
        itembean = null;
    }

    @Override
    protected void initToolBar() {
        binding.naviBar.setOnLeftBtnClickListener(v -> finish());
    }

    @Override
    protected void onListener() {
        binding.submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failing check and shows its message, in this
                // order: name, ID number present, ID number format, commissioner, photo count.
                String userName = binding.usernameEdt.getText().toString();
                String userTxt = binding.userChooseTxt.getText().toString();
                String strIdentityNumber = binding.identityNumberEdt.getText().toString();
                if (StringUtils.isObjectEmpty(userName)) {
                    toast("请填写姓名");
                    return;
                }
                if (StringUtils.isObjectEmpty(strIdentityNumber)) {
                    toast("请填写身份证号");
                    return;
                }
                if (!StringUtils.isObjectEmpty(strIdentityNumber) && !RegexUtils.checkIdCard1(strIdentityNumber)) {
                    toast("请填写正确的身份证号");
                    return;
                }
                if (StringUtils.isObjectEmpty(userTxt)) {
                    toast("请选择专员");
                    return;
                }
                // At least one and at most five photos are required; for example, with zero
                // uploaded photos submission stops here.
                if (stringArrayList.size() < 1 || stringArrayList.size() > 5) {
                    toast("申请图片不能为空");
                    return;
                }
                // Concatenating with an empty string turns the commissioner's user id into the
                // string the request takes.
                userRegister(userName, strPhone, imgs, "" + itembean.getUserId(), strCode, strIdentityNumber);
            }
        });
        // These callbacks need photo_9Adapter to exist, so onListener relies on initData having
        // run.
        photo_9Adapter.setmOnAddPicClickListener(new Photo_9Adapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                updatePic();
            }
        });
        photo_9Adapter.setmOnDelPicClickListener(new Photo_9Adapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int i) {
                // Removes the tapped URL and rebuilds imgs from what is left; for example,
                // removing index 1 from [a, b, c] gives "a,c".
                stringArrayList.remove(i);
                imgs = TextUtils.join(",", stringArrayList);
                photo_9Adapter.notifyDataSetChanged();
            }
        });
        photo_9Adapter.setOnItemClickListener(new Photo_9Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a preview of all uploaded photos, starting at the tapped one.
                ImagePreviewUtlis.setMutliImage(getSelfActivity(), stringArrayList, position);
            }
        });
        binding.userChooseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseComissionerList();
            }
        });
        binding.userChooseTxt.setOnClickListener(v -> {
            chooseComissionerList();
        });
        binding.testImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews a single example image served from CommondCode.HOST, not one of the
                // user's uploads.
                ImagePreviewUtlis.setMutliImage(getSelfActivity(), Arrays.asList(CommondCode.HOST + "files/shili.png"), 0);
            }
        });
    }

    @Override
    protected void initMethod() {
        // Both extras are required; without either one the screen shows a message and closes.
        if (StringUtils.isObjectEmpty(strPhone)) {
            toast("手机号为空");
            finish();
            return;
        }
        if (StringUtils.isObjectEmpty(strCode)) {
            toast("验证码为空");
            finish();
            return;
        }
        userCommissionerList();
    }

    private void chooseComissionerList() {
        // Hides the keyboard so it does not cover the popup.
        InputMethodUtils.hide(getSelfActivity());
        // The list stays empty until userCommissionerList succeeds with items, so a tap before
        // then only shows a message.
        if (itemListBeans.size() != 0) {
            UserCommissionerListPop userCommissionerListPop = new UserCommissionerListPop(getSelfActivity(), itemListBeans);
            // Place the popup just below the choose icon, shifted up by two thirds of the text height
            int offset = binding.userChooseIv.getBottom() - binding.userChooseTxt.getMeasuredHeight() / 3 * 2;
            userCommissionerListPop.showAtLocation(binding.getRoot(), Gravity.RIGHT, ScreenUtils.dp2px(23.0F), offset);
            userCommissionerListPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            userCommissionerListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Selecting an entry closes the popup, keeps the bean for submission and shows its
            // name, which is the text the submit check reads.
            userCommissionerListPop.adapter.setOnItemClickListener(new UserCommissionerAdapter.OnItemClickListener() {
                @Override
                public void onClick(UserCommissionerBean.DataBean.ItemListBean bean) {
                    userCommissionerListPop.dismiss();
                    itembean = bean;
                    binding.userChooseTxt.setText(bean.getName());
                }
            });
        } else {
            toast("市场专员列表为空");
        }

    }


    /**
     * Fetches the commissioner list once when the screen opens and appends it to itemListBeans. A
     * null response is ignored without a message, a response without data shows a message, and an
     * empty item list leaves the popup with nothing to offer.
     */
    private void userCommissionerList() {
        showProgress();
        RetrofitServer.userCommissionerList(new RetrofitCallback<UserCommissionerBean>() {
            @Override
            protected void onSuccess(UserCommissionerBean bean) {
                dismissProgress();
                if (!StringUtils.isObjectEmpty(bean)) {
                    if (!StringUtils.isObjectEmpty(bean.getData())) {
                        if (!StringUtils.isObjectEmpty(bean.getData().getItemList())) {
                            itemListBeans.addAll(bean.getData().getItemList());
                        }
                    } else {
                        toast("data数据异常");
                    }
                }
            }

            @Override
            protected void onError(String errorMsg) {
                dismissProgress();
                toast(errorMsg);
            }
        });
    }

    /**
     * Sends the registration. On success a one-button dialog says the result will arrive by SMS;
     * confirming closes every activity tracked by ActivityManager and then opens the login screen.
     * On error it only dismisses the progress and shows the message.
     */
    private void userRegister(String userName, String strPhone, String picUrls, String userid, String strCode, String strIdentityNumber) {
        showProgress();
        RetrofitServer.userRegister(userName, strPhone, picUrls, userid, strCode, strIdentityNumber, new RetrofitCallback<UserRegisterBean>() {
            @Override
            protected void onSuccess(UserRegisterBean bean) {
                dismissProgress();
                MyDialog myDialog = new MyDialog(getSelfActivity());
                myDialog.setTitle("提交成功,正在审核");
                myDialog.setContent("审核结果将以短信形式推送至您的手机号请注意查收");
                myDialog.setOnAloneListener("确定", new MyDialog.OnAloneListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        ActivityManager.getInstance().finishAllActivity();
                        startActivityForNoIntent(UserLoginActivity.class);
                    }
                });
                myDialog.show();
            }

            @Override
            protected void onError(String errorMsg) {
                dismissProgress();
                toast("" + errorMsg);
            }
        });
    }

    /**
     * Opens the album for up to five images, which UpdateLoadImage uploads to the registration
     * upload URL with a JPEG content-type header. The result listener is set on the shared
     * instance after the picker opens, and every outcome dismisses the progress shown here.
     */
    private void updatePic() {
        showProgress();
        String userTk = "" + PreferencesUtil.get(MyApplication.mContext, "userTk", "");
        Map<String, String> headers = new HashMap<>();
        headers.put("contentType", "image/jpeg");
        UpdateLoadImage.getInstance().chooseAlbum(getSelfActivity(), CommondCode.HOST + CommondCode.REGISTER_UPLOAD_IMG, 5, headers);
        UpdateLoadImage.getInstance().setOnResultListener(new UpdateLoadImage.OnResultListener() {
            @Override
            public void onSuccess(String picUrls) {
                // The uploader returns all URLs as one comma-separated string; for example,
                // "u1,u2" becomes the list [u1, u2], and the old list is replaced rather than
                // added to.
                imgs = picUrls;
                String[] stringArray = picUrls.split(",");
                if (StringUtils.isObjectEmpty(stringArray)) {
                    stringArrayList.clear();
                    photo_9Adapter.notifyDataSetChanged();
                } else {
                    stringArrayList.clear();
                    for (String s : stringArray) {
                        stringArrayList.add(s);
                    }
                    photo_9Adapter.notifyDataSetChanged();
                }
                dismissProgress();
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("jyx", "上传图片:" + errorMsg);
                toast(errorMsg);
                dismissProgress();
            }

            @Override
            public void onCancle() {
                dismissProgress();
            }

            @Override
            public void onData(Object urls) {
            }
        });
    }
}
