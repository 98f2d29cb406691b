/*
 * Uploads one or more local image files to a single URL. Each file is compressed through Luban and
 * then posted with OkHttpUtils as a multipart "file" field, along with the stored form parameters.
 * Every file gets a slot in resultList that starts as "error" and is replaced, at that file's
 * index, by the URL parsed from its response. The fields isAllSucceed, strError, position and both
 * lists are reset at the start of each asyncPutImageList run and shared by all of its callbacks.
 * Once every response has arrived, the OnResultListenenr receives either the URL list in input
 * order or an error naming the first slot that has no URL.
 */
package com.solmelix.mylibrary.utils.picture;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.base.BaseMainTabActivity;
import com.solmelix.mylibrary.network.RequestCallBack;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ToastUtils;
import com.yanzhenjie.album.AlbumFile;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 使用luban进行压缩
 * 使用okhttp进行网络传输
 */

public class OkHttpPicture {

    public static final String TAG = "OkHttpPicture";

    private Context context;
    /**
     * Set back to true at the start of each run; only a network error from an upload sets it to
     * false.
     */
    public Boolean isAllSucceed = true;//是否所有图片都上传并且成功了
    /**
     * Holds the message of the latest compression or upload error in the current run; it is reset
     * to null at the start of each run.
     */
    public String strError = null;

    /**
     * One entry per input path, in input order; it is filled only after every path has been found
     * on disk.
     */
    public List<String> stringList = new ArrayList<>();//图片地址列表
    /**
     * Kept the same length as stringList; a slot still holding "error" at the end means that
     * file's response gave no URL.
     */
    public List<String> resultList = new ArrayList<>();//服务器返回图片地址列表

    private OnResultListenenr onResultListenenr;

    private String url = "";
    /**
     * Counts the upload responses that have arrived in the current run; results are checked once
     * it equals the number of input files.
     */
    private int position = 0;

    /**
     * Extra form parameters sent with every file; it stays empty when the two-argument constructor
     * is used.
     */
    private Map<String, String> map = new HashMap<>();

    public OkHttpPicture(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * The caller's entries are copied into this instance's own map, so later changes to the
     * caller's map are not sent; a null map throws from HashMap.putAll.
     */
    public OkHttpPicture(Context context, String url, Map<String, String> map) {
        this.context = context;
        this.url = url;

        this.map.clear();
        this.map.putAll(map);
    }

    /**
     * 上传单张图片
     *
     * @param path 图片地址
     */
    public void uploadImage(String path) {
        // A path that StringUtils.isObjectEmpty treats as empty is ignored: no upload starts and
        // no listener callback fires.
        if (!StringUtils.isObjectEmpty(path)) {
            List<String> stringList = new ArrayList<>();
            stringList.add(path);
            asyncPutImageList(stringList);
        }
    }

    /**
     * 上传多张图片
     *
     * @param albumFileArrayList AlbumFile集合
     */
    public void zasyncPutImageList(ArrayList<AlbumFile> albumFileArrayList) {
        // Turns the picked AlbumFiles into their paths in the same order; a null list throws when
        // size() is called.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < albumFileArrayList.size(); i++) {
            stringList.add(albumFileArrayList.get(i).getPath());
        }
        asyncPutImageList(stringList);
    }

    /**
     * 上传多张图片
     *
     * @param strLocalFileList 图片地址集合
     */
    public void asyncPutImageList(final List<String> strLocalFileList) {
        // Clears the previous run's state first, so one instance can be reused for another batch.
        isAllSucceed = true;//刚开始默认都是成功的
        strError = null;
        stringList.clear();
        resultList.clear();
        // A null or empty list hides the host's progress dialog, shows a toast and returns without
        // calling the listener.
        if (StringUtils.isObjectEmpty(strLocalFileList)) {
            dismissProgress();
            ToastUtils.show("未找到文件信息");
            return;
        }
        if (strLocalFileList.size() == 0) {
            dismissProgress();
            ToastUtils.show("请选择图片");
            return;
        }
        // The first pass checks every file before any upload starts, so one missing path stops the
        // whole batch. Example: if the second of three paths is missing, nothing is uploaded, and
        // stringList and resultList keep only the first entry.
        position = 0;
        for (int m = 0; m < strLocalFileList.size(); m++) {
            String photoPath = strLocalFileList.get(m);
            File file = new File(photoPath);
            if (!file.exists()) {
                dismissProgress();
                ToastUtils.show("未找到图片路径:" + photoPath);
                return;
            }
            Log.i("jyx", "图片地址：" + photoPath);
            stringList.add(photoPath);
            resultList.add("error");
        }

        for (int i = 0; i < strLocalFileList.size(); i++) {
            String photoPath = strLocalFileList.get(i);
            File file = new File(photoPath);
            if (!file.exists()) {
                dismissProgress();
                ToastUtils.show("未找到图片路径:" + photoPath);
                return;
            }

            // Stops starting further compressions once an upload failure has been recorded for
            // this run.
            if (!isAllSucceed) {
                //已经有上传失败的图片了
                return;
            }

            // Keeps this file's index so that an asynchronous response writes into its own slot,
            // whatever order the responses arrive in.
            final int finalI = i;
            Luban.with(context)
                    .load(file)//传入要压缩的文件
                    .setCompressListener(new com.solmelix.mylibrary.utils.picture.OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Skips the upload of this compressed file if another file's upload
                            // has already failed.
                            if (!isAllSucceed) {
                                //已经有上传失败的图片了
                                return;
                            }
                            //压缩完成后回调这里
                            OkHttpUtils.post()
                                    .addFile("file", file.getName(), file)
                                    .tag(file.getName())
                                    .params(map)
                                    .addHeader("Content-Type", "application/json")
                                    .url(url)
                                    .build()
                                    .execute(new RequestCallBack(context) {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // Records the failure in isAllSucceed and in the
                                            // strError field (the local variable of the same name
                                            // only holds the text), shows a toast and forwards the
                                            // message to the listener; position is not advanced
                                            // here.
                                            Log.e(TAG, "[error]" + JsonUtil.objectToJson(e));
                                            isAllSucceed = false;//有图片提交时失败
                                            String strError = "";
                                            if (e != null) {
                                                e.printStackTrace();
                                                strError = e.toString();
                                            }
                                            ToastUtils.show("图片上传失败:" + strError);
                                            OkHttpPicture.this.strError = strError;
                                            if (onResultListenenr != null) {
                                                onResultListenenr.onError(strError);
                                            }
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            //{"code":200,"data":{"imageName":"...","result":{"urlPath":"...","url":"..."}},"message":"success"}
                                            Log.i("jyx", "response:" + response);
                                            // The response is parsed in two shapes. A URL at
                                            // data.url is stored first; a URL at data.result.url
                                            // then replaces it when present. onData receives the
                                            // second parsed bean whenever it is non-empty, even if
                                            // it has no URL.
                                            FileUpLoadBean res = JsonUtil.jsonToObject(response, FileUpLoadBean.class);
                                            //{"data":{"result":{"originalName":"...","fileSize":552964,"url":"..."}},"message":"success","code":200,"success":true}
                                            if (!StringUtils.isObjectEmpty(res)) {
                                                if (!StringUtils.isObjectEmpty(res.getData())) {
                                                    if (!StringUtils.isObjectEmpty(res.getData().getUrl())) {
                                                        resultList.set(finalI, res.getData().getUrl());
                                                    }
                                                }
                                            }
                                            FileUpLoadDataBean resUpLoadDataBean = JsonUtil.jsonToObject(response, FileUpLoadDataBean.class);
                                            if (!StringUtils.isObjectEmpty(resUpLoadDataBean)) {
                                                if (!StringUtils.isObjectEmpty(resUpLoadDataBean.getData())) {
                                                    if (!StringUtils.isObjectEmpty(resUpLoadDataBean.getData().getResult())) {
                                                        if (!StringUtils.isObjectEmpty(resUpLoadDataBean.getData().getResult().getUrl())) {
                                                            resultList.set(finalI, resUpLoadDataBean.getData().getResult().getUrl());
                                                        }
                                                    }
                                                }
                                                if (onResultListenenr != null) {
                                                    onResultListenenr.onData(resUpLoadDataBean);
                                                }
                                            }

                                            // The final check runs only when the response count
                                            // equals the input size; with 3 files it runs after
                                            // the third response, whichever file that is.
                                            position++;
                                            if (position == strLocalFileList.size()) {
                                                if (isAllSucceed) {
                                                    for (int m = 0; m < resultList.size(); m++) {
                                                        // Scans the slots in order and reports the first one
                                                        // that is empty or still "error" with a 1-based
                                                        // number. Example: slots ["u1","error","u3"] give
                                                        // "第2张图片上传失败", and onSuccess is then not called.
                                                        if (StringUtils.isObjectEmpty(resultList.get(m)) || resultList.get(m).equals("error")) {
                                                            if (onResultListenenr != null) {
                                                                onResultListenenr.onError("第" + (m + 1) + "张图片上传失败");
                                                            }
                                                            return;
                                                        }
                                                    }
                                                    if (onResultListenenr != null) {
                                                        onResultListenenr.onSuccess(resultList);
                                                    }
                                                } else {
                                                    if (onResultListenenr != null) {
                                                        onResultListenenr.onSuccess(resultList);
                                                    }
                                                }
                                            }
                                        }
                                    });
                        }

                        // A compression failure shows a toast, stores the message in strError and
                        // forwards it to the listener; it does not change isAllSucceed or
                        // position.
                        @Override
                        public void onError(Throwable e) {
                            //当压缩过程出现问题时调用
                            String strError = "";
                            if (!StringUtils.isObjectEmpty(e)) {
                                strError = e.getMessage();
                            }
                            ToastUtils.show("图片上传失败:" + strError);
                            OkHttpPicture.this.strError = strError;
                            if (onResultListenenr != null) {
                                onResultListenenr.onError(strError);
                            }
                        }
                    })
                    .launch();//启动压缩
        }
    }

    /**
     * 文件转行base64
     *
     * @param imgFile
     * @return
     */
    public static String encodeBase64File(File imgFile) {
        // Reads the whole file into an array sized by its length and encodes it with
        // Base64.NO_WRAP, so the result has no line breaks; if the file cannot be opened or read,
        // the error is printed and "" is returned.
        try {
            FileInputStream in = new FileInputStream(imgFile);
            byte[] data = new byte[(int) imgFile.length()];
            in.read(data);
            in.close();
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hides the progress dialog only when the context is a BaseActivity or a BaseMainTabActivity;
     * any other context, or null, is left alone.
     */
    private void dismissProgress() {
        if (context != null) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).dismissProgress();
            } else if (context instanceof BaseMainTabActivity) {
                ((BaseMainTabActivity) context).dismissProgress();
            }
        }
    }

    /**
     * onSuccess receives the result list in input order, onData receives each parsed response
     * bean, and onError receives a message text.
     */
    public interface OnResultListenenr {
        void onSuccess(List<String> resultList);

        void onData(Object object);

        void onError(String str);
    }

    public void setOnResultListenenr(OnResultListenenr onResultListenenr) {
        this.onResultListenenr = onResultListenenr;
    }

}
