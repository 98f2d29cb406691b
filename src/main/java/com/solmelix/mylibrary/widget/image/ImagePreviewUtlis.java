/*
 * Opens the Album library's gallery to preview image paths or URLs in read-only mode; the
 * single-image entry wraps its argument and delegates to the multi-image one.
 */
package com.solmelix.mylibrary.widget.image;

import android.content.Context;

import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片全屏预览（Album 画廊，图片由 MediaLoader 加载）
 */
public class ImagePreviewUtlis {

    /**
     * 预览多张图片
     *
     * @param position 起始位置
     */
    public static void setMutliImage(Context context, List<String> urls, int position) {
        // Copies urls into a fresh ArrayList for the gallery; checkable(false) turns off
        // selection.
        Album.gallery(context)
                .checkedList(new ArrayList<>(urls))
                .currentPosition(position)
                .checkable(false)
                .start();
    }

    /**
     * 预览单张图片
     *
     * @param isLocal 是否本地图片（本地路径与网络地址都由 MediaLoader 加载）
     */
    public static void setSingleImage(Context context, String url, boolean isLocal) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        setMutliImage(context, urls, 0);
    }
}
