/*
 * Attaches a two-button floating panel over an activity's content and routes each button through a
 * GPS check, a stored-location check and a server balance check before starting a camera capture
 * or opening PhotographActivity. One shared instance holds the most recent activity, the captured
 * photo path and an optional listener for upload results. showWatermarkView must run first,
 * because every handler, the progress helpers and the activity launches use the activity it
 * stores. startTAkePhoto fills strPath for the later result and upload steps, and updateImage
 * passes upload callbacks on to the registered listener.
 */
package com.solmelix.zhaozhaowang.widget.floating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.solmelix.mylibrary.utils.ImageUtils;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ToastUtils;
import com.solmelix.mylibrary.utils.picture.UpdateLoadImage;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.mylibrary.widget.image.ImagePreviewUtlis;
import com.solmelix.mylibrary.widget.progress.MyProgress;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.baidu.BaiduUtils;
import com.solmelix.zhaozhaowang.bean.hunter.HunterIsMoneyBean;
import com.solmelix.zhaozhaowang.common.CommondCode;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.photograph.PhotographActivity;
import com.solmelix.zhaozhaowang.ui.photograph.PhotographType;

import java.util.HashMap;
import java.util.Map;

public class FloatingUtils {
    /**
     * Created lazily on the first getInstance call and reused afterwards, so every caller shares
     * the fields below.
     */
    private static FloatingUtils floatingUtils = null;
    private View framView;
    private LinearLayout floatingActionButton1;
    private LinearLayout floatingActionButton2;
    /**
     * Null until showWatermarkView runs, and replaced by each later call, so the state always
     * follows the most recently decorated activity.
     */
    private Activity activity;
    /**
     * Set from the camera helper's return value and reset to an empty string when an upload fails.
     */
    public String strPath = "";
    /**
     * Optional receiver for updateImage results; every forwarding callback checks it for null
     * first.
     */
    private FloatingUtils.OnResultDataListener onResultDataListener;

    public static FloatingUtils getInstance() {
        if (floatingUtils == null) {
            floatingUtils = new FloatingUtils();
        }
        return floatingUtils;
    }

    /**
     * Each call inflates and adds a new panel, so calling it twice on one activity stacks two
     * panels; the result is always true.
     */
    public boolean showWatermarkView(Activity context) {
        activity = context;
        ViewGroup parent = (ViewGroup) context.getWindow()
                .getDecorView().findViewById(android.R.id.content);

        // The null root means the inflated view gets no layout params from a parent until addView
        // attaches it.
        framView = LayoutInflater.from(context)
                .inflate(R.layout.floating_view, null, false);

        floatingActionButton1 = (LinearLayout) framView.findViewById(R.id.action_a);
        floatingActionButton2 = (LinearLayout) framView.findViewById(R.id.action_b);
        // Adding to android.R.id.content places the panel above the activity's own layout in the
        // same frame.
        parent.addView(framView);
        setOnClickListener();
        return true;
    }

    /**
     * Both buttons run the same checks and differ only in the photograph type passed to isMoney
     * and the dialog text.
     */
    private void setOnClickListener() {

        floatingActionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaiduUtils.isOPenGPS(activity)) {
                    // Prefixing with an empty string turns the stored value into a String whatever
                    // type the preferences return.
                    String strLatitude = "" + PreferencesUtil.get(activity, "userlat", "");
                    String strLongitude = "" + PreferencesUtil.get(activity, "userlng", "");
                    // && binds tighter than ||, so this passes when either coordinate is non-empty
                    // and nonzero; for example lat "31.2" with lng "0" passes, while both "0"
                    // shows the toast.
                    if (!StringUtils.isObjectEmpty(strLatitude) && Double.parseDouble(strLatitude) != 0 ||
                            !StringUtils.isObjectEmpty(strLongitude) && Double.parseDouble(strLongitude) != 0) {
                        isMoney(PhotographType.PHOTOGRAPH_TYPE_01);
                    } else {
                        ToastUtils.show("无法获取位置信息，请检查网络");
                    }

                } else {
                    // With GPS off, the dialog's positive button dismisses it and asks BaiduUtils
                    // to open the GPS settings; the negative button only dismisses.
                    MyDialog dialog = new MyDialog(activity);
                    dialog.setContent("未开启GPS无法使用随手拍，请立即设置");
                    dialog.setOnNegativeListener("取消", new MyDialog.OnNegativeListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnPositiveListener("设置", new MyDialog.OnPositiveListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            BaiduUtils.openGPS(activity);
                        }
                    }).show();
                }
            }
        });

        floatingActionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaiduUtils.isOPenGPS(activity)) {
                    String strLatitude = "" + PreferencesUtil.get(activity, "userlat", "");
                    String strLongitude = "" + PreferencesUtil.get(activity, "userlng", "");
                    if (!StringUtils.isObjectEmpty(strLatitude) && Double.parseDouble(strLatitude) != 0 ||
                            !StringUtils.isObjectEmpty(strLongitude) && Double.parseDouble(strLongitude) != 0) {
                        isMoney(PhotographType.PHOTOGRAPH_TYPE_02);
                    } else {
                        ToastUtils.show("无法获取位置信息，请检查网络");
                    }
                } else {
                    MyDialog dialog = new MyDialog(activity);
                    dialog.setContent("未开启GPS无法使用随手填，请立即设置");
                    dialog.setOnNegativeListener("取消", new MyDialog.OnNegativeListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnPositiveListener("设置", new MyDialog.OnPositiveListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            BaiduUtils.openGPS(activity);
                        }
                    }).show();
                }
            }
        });

    }


    public void startTAkePhoto(Activity context) {
        // Keeps the returned path so onActivityResult can see that a capture was started and
        // updateImage can upload it.
        strPath = ImageUtils.startTakePhoto(context);
    }

    /**
     * PhotographActivity is opened with type 01 only when the result intent is null, strPath is
     * non-null and takePhoto is true; a non-null intent shows the retake toast instead.
     */
    public void onActivityResult(Intent data, Boolean takePhoto) {
        Log.i("jyx", "data:" + JsonUtil.objectToJson(data));
        if (data == null && strPath != null) {
            if (takePhoto) {
                Intent intent = new Intent(activity, PhotographActivity.class);
                intent.putExtra("photographType", PhotographType.PHOTOGRAPH_TYPE_01);
                activity.startActivity(intent);
            }
        } else {
            ToastUtils.show("未找到图片信息,请重新拍摄");
        }
    }

    /**
     * An empty path shows a toast instead of opening the preview.
     */
    public void lookPicture(Context context, String paths) {
        if (!StringUtils.isObjectEmpty(paths)) {
            ImagePreviewUtlis.setSingleImage(context, paths, true);
        } else {
            ToastUtils.show("未知图片路径,请重新拍摄");
        }

    }

    public void updateImage(String strPath) {
        // The token comes from the application context, and the upload itself uses the stored
        // activity.
        String strUserTk = "" + PreferencesUtil.get(MyApplication.mContext, "userTk", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("tk", strUserTk);
        map.put("contentType", "image/jpeg");
        UpdateLoadImage.getInstance().uploadImageStr(
                activity,
                CommondCode.HOST + CommondCode.PLAT_HUNTER_ALI_OCR,
                map, strPath);
        // The result listener is set right after the upload call, on the same shared
        // UpdateLoadImage instance.
        UpdateLoadImage.getInstance().setOnResultListener(
                new UpdateLoadImage.OnResultListener() {

                    @Override
                    public void onSuccess(String success) {
                        Log.i("jyx", "succeed:" + success);
                        if(onResultDataListener!=null){
                            onResultDataListener.onSucceed(success);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.i("jyx", "error:" + error);
                        ToastUtils.show("图片上传失败:"+error);
                        if(onResultDataListener!=null){
                            onResultDataListener.onError(error);
                        }
                        // Clearing the path after a failure stops a later step from reusing the
                        // failed photo.
                        FloatingUtils.this.strPath="";

                    }

                    @Override
                    public void onData(Object object) {
                        Log.i("jyx", "data:" + JsonUtil.objectToJson(object));
                        if(onResultDataListener!=null){
                            onResultDataListener.onData(object);
                        }
                    }

                    @Override
                    public void onCancle() {
                        Log.i("jyx", "cancle");
                        if(onResultDataListener!=null){
                            onResultDataListener.onCancle();
                        }
                    }
                });
    }

    /**
     * Glide loads the given path into the view, tied to the lifecycle of the given context.
     */
    public void loadImage(Context context, ImageView imageView, String strPath) {
        Glide.with(context).load(strPath).into(imageView);
    }

    public void loadImageDefault(Context context, ImageView imageView) {
        Glide.with(context).load(R.drawable.hunter_default_imag).into(imageView);
    }

    /**
     * 判断余额
     */
    private void isMoney(final int type) {
        // The progress dialog is shown before the request, and both callbacks dismiss it before
        // doing anything else.
        showProgress();
        RetrofitServer.isMoney(2, new RetrofitCallback<HunterIsMoneyBean>() {

            @Override
            protected void onSuccess(final HunterIsMoneyBean bean) {
                dismissProgress();
                // A missing data object is reported as a data error, and no capture or screen is
                // started.
                if (!StringUtils.isObjectEmpty(bean.getData())) {
                    // A data code of 0 means the balance is too low; the toast names the feature
                    // from type and appends the server message.
                    if (bean.getData().getCode() == 0) {
                        ToastUtils.show("您的点数不足，无法使用" + (type == PhotographType.PHOTOGRAPH_TYPE_01 ? "随手拍" : "随手填") + "\n(" + bean.getData().getMsg() + ")");
                    } else {
                        //随手拍 --- 0
                        if (type == PhotographType.PHOTOGRAPH_TYPE_01) {
                            startTAkePhoto(activity);
                        } else {
                            Intent intent = new Intent(activity, PhotographActivity.class);
                            intent.putExtra("photographType", PhotographType.PHOTOGRAPH_TYPE_02);
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    ToastUtils.show("数据异常");
                }

            }

            @Override
            protected void onError(String message) {
                dismissProgress();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Each method matches one UpdateLoadImage callback, and updateImage forwards them without
     * changing them.
     */
    public interface OnResultDataListener {
        void onSucceed(String success);

        void onError(String error);

        void onData(Object object);

        void onCancle();
    }

    /**
     * Replaces any earlier listener, and passing null stops forwarding.
     */
    public void setOnResultDataListener(FloatingUtils.OnResultDataListener onResultDataListener) {
        this.onResultDataListener = onResultDataListener;
    }

    /**
     * 等待框样式
     */
    public void showProgress() {
        // Returns early when the activity is finishing, so no dialog is attached to a closing
        // window; it depends on showWatermarkView having set activity.
        if (activity.isFinishing()) {
            return;
        }
        MyProgress.getInstance().showActivityAnimation(activity);
        MyProgress.getInstance().setCanceledOnTouchOutsid(false);
    }

    /**
     * Has the same finishing guard as showProgress and dismisses the shared MyProgress dialog that
     * showProgress opened.
     */
    public void dismissProgress() {
        if (activity.isFinishing()) {
            return;
        }
        MyProgress.getInstance().dismiss();
    }

}
