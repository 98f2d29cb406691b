/*
 * Lets the user pick images with the Album picker and uploads them through OkHttpPicture. Picked
 * files are merged by path into one list before upload. The server URLs that come back are joined
 * with commas into one string and passed to the OnResultListener; onData, onError and cancel
 * events are forwarded as well. The instance is a shared singleton, so the listener and the images
 * field last across calls and hold the values from the latest call.
 */
package com.solmelix.mylibrary.utils.picture;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.solmelix.mylibrary.R;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desription:图片上传
 */
public class UpdateLoadImage {
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static UpdateLoadImage updateLoadImage;
    /**
     * Comma-joined result URLs of the latest upload; it is reset before each upload starts and
     * again when results arrive.
     */
    private String images = "";
    private OnResultListener onResultListener;//返回结果集

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UpdateLoadImage getInstance() {
        if (StringUtils.isObjectEmpty(updateLoadImage)) {
            updateLoadImage = new UpdateLoadImage();
        }
        return updateLoadImage;
    }

    /**
     * 选择相册
     */
    public void chooseAlbum(final Context context, final String url, Map<String, String> map) {
        // Uses a default limit of 3 images.
        chooseAlbum(context, url, 3, map);
    }

    /**
     * 选择相册
     */
    public void chooseAlbum(final Context context, final String url, int size, final Map<String, String> params) {
        // A new, empty list is handed to the picker as its checked list on each call; after
        // selection it collects the files that are uploaded.
        final ArrayList<AlbumFile> albumFileArrayList = new ArrayList<>();
        Album.image(context)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(size)
                .checkedList(albumFileArrayList)
                .widget(
                        Widget.newDarkBuilder(context)
                                .title("选择图片")
                                .toolBarColor(ValuesGainUtil.getInstance().getValuesColor(context, R.color.blue))
                                .statusBarColor(ValuesGainUtil.getInstance().getValuesColor(context, R.color.blue))
                                .navigationBarColor(ValuesGainUtil.getInstance().getValuesColor(context, R.color.black))
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // If the collected list is empty, the whole result is copied and the loop
                        // ends. Otherwise each result file is added unless a file with the same
                        // path is already collected: isRepeat is set by the inner loop, which
                        // stops at the first match.
                        Boolean isRepeat = false;
                        for (int i = 0; i < result.size(); i++) {
                            AlbumFile albumFile = result.get(i);
                            if (albumFileArrayList.size() == 0) {
                                albumFileArrayList.addAll(result);
                                break;
                            }
                            for (int r = 0; r < albumFileArrayList.size(); r++) {
                                AlbumFile albumFileTemp = albumFileArrayList.get(r);
                                if (TextUtils.equals(albumFile.getPath(), albumFileTemp.getPath())) {
                                    isRepeat = true;
                                    break;
                                } else {
                                    isRepeat = false;
                                }
                            }

                            if (!isRepeat) {
                                albumFileArrayList.add(albumFile);
                            }
                        }
                        // The upload starts only after the user confirms a selection; cancelling
                        // goes to onCancel instead.
                        uploadImage(context, url, params, albumFileArrayList);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (onResultListener != null) {
                            onResultListener.onCancle();
                        }
                    }
                })
                .start();
    }

    /**
     * 批量上传图片
     */
    private void uploadImage(final Context context, final String url, final Map<String, String> params, final ArrayList<AlbumFile> albumFileArrayList) {
        // Creates a new OkHttpPicture for each batch, so runs don't share upload state.
        images = "";
        OkHttpPicture okHttpPicture = new OkHttpPicture(context, url, params);
        okHttpPicture.zasyncPutImageList(albumFileArrayList);
        okHttpPicture.setOnResultListenenr(new OkHttpPicture.OnResultListenenr() {
            @Override
            public void onSuccess(List<String> result) {
                Log.e("----", JsonUtil.objectToJson(result));
                images = "";
                // Skips slots that are empty or "error" and joins the rest with commas. Example:
                // ["a","error","c"] gives "a,c".
                for (int o = 0; o < result.size(); o++) {
                    if (StringUtils.isObjectEmpty(result.get(o)) || result.get(o).equals("error")) {
                        albumFileArrayList.remove(o);
                    } else {
                        if (o == 0) {
                            images = images + result.get(o);
                        } else {
                            images = images + "," + result.get(o);
                        }
                    }
                }
                if (onResultListener != null) {
                    onResultListener.onSuccess(images);
                }
            }

            @Override
            public void onData(Object object) {
                if (onResultListener != null) {
                    onResultListener.onData(object);
                }
            }

            @Override
            public void onError(String str) {
                if (onResultListener != null) {
                    onResultListener.onError(str);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImageStr(final Context context, final String url, final Map<String, String> params, final String imagePath) {
        // Uploads one local path without opening the picker; results reach the same
        // OnResultListener.
        images = "";
        OkHttpPicture okHttpPicture = new OkHttpPicture(context, url, params);
        okHttpPicture.uploadImage(imagePath);
        okHttpPicture.setOnResultListenenr(new OkHttpPicture.OnResultListenenr() {
            @Override
            public void onSuccess(List<String> result) {
                Log.e("----", JsonUtil.objectToJson(result));
                images = "";
                // The list holds one slot for the single path, so a failed slot makes onSuccess
                // receive an empty string.
                for (int o = 0; o < result.size(); o++) {
                    if (StringUtils.isObjectEmpty(result.get(o)) || result.get(o).equals("error")) {
                        images = "";
                    } else {
                        if (o == 0) {
                            images = images + result.get(o);
                        } else {
                            images = images + "," + result.get(o);
                        }
                    }
                }
                if (onResultListener != null) {
                    onResultListener.onSuccess(images);
                }
            }

            @Override
            public void onData(Object object) {
                if (onResultListener != null) {
                    onResultListener.onData(object);
                }
            }

            @Override
            public void onError(String str) {
                if (onResultListener != null) {
                    onResultListener.onError(str);
                }
            }
        });
    }

    /**
     * 设置结果监听
     */
    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * onSuccess gets the comma-joined URLs, onData gets each parsed response, onError gets a
     * message, and onCancle fires when the picker is dismissed without a selection.
     */
    public interface OnResultListener {
        void onSuccess(String images);

        void onData(Object object);

        void onError(String str);

        void onCancle();
    }
}
