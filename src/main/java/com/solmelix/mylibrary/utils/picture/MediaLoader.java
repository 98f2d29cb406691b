/*
 * Displays album pictures in an ImageView with Glide. The AlbumFile overload loads by the file's
 * path. The same default drawable shows while loading and on failure, and the image cross-fades
 * in.
 */
package com.solmelix.mylibrary.utils.picture;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solmelix.mylibrary.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 图片加载器：如果您使用的是第三方的图片加载库，则可以自己实现此接口把图片展示在控件上；反正拿到切实的图片地址，用什么加载都行。
 */
public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).error(R.drawable.media_default).placeholder(R.drawable.media_default).crossFade().into(imageView);
    }
}
