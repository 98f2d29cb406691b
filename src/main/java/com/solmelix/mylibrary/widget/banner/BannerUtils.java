/*
 * Fills a CustomBanner carousel with image pages that Glide loads, either from a list of URLs or
 * from one comma-separated string. The string overload returns early on empty input; otherwise it
 * splits the string into a list and hands it to the list overload. The list overload builds the
 * page views and sets the indicator, a five-second auto-turn and a 300 ms scroll. It also adds a
 * click listener that opens a multi-image preview at the clicked position.
 */
package com.solmelix.mylibrary.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.banner.CustomBanner;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.widget.image.ImagePreviewUtlis;
import com.solmelix.mylibrary.widget.image.MyRectangleView;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {
    /**
     * 设置Banner轮播图
     * @param context
     * @param mImageUrls  图片url数据源
     */
    public static void  setBannerView(Context context, CustomBanner banner, List<String> mImageUrls){
       // Final copy of the source list, captured by the page click listener below.
       final List<String> stringList = mImageUrls;
       banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                MyRectangleView view = new MyRectangleView(context);
                view.setAdjustViewBounds(true);
                // FIT_XY stretches each image to fill the page, whatever its aspect ratio.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                return view;
            }
            @Override
            public void updateUI(Context context, View view, int position, String data) {
                ImageView imageView = (ImageView) view;
                 Glide.with(context).load(data).into(imageView);
            }
        }, mImageUrls);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.startTurning(5000);
        banner.setScrollDuration(300);
        // With zero or one URL, the auto-turn started above is stopped, so a single image stays
        // still.
        if(mImageUrls.size() <=1){
            banner.stopTurning();
        }
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object data) {
                 // The preview gets the whole list, so the user can swipe from the clicked image
                 // to the others.
                 ImagePreviewUtlis.setMutliImage(context,stringList,position);
            }
        });
    }

    public static void setBannerView(Context context, CustomBanner banner, String imagerUrl) {
        if(StringUtils.isObjectEmpty(imagerUrl))
            return;
        // For example, "a.jpg,b.jpg" becomes two pages; split drops trailing empty pieces.
        String[] arrs =  imagerUrl.split(",");
        List<String> images  = new ArrayList<>();
        images.clear();
        for (int i = 0; i < arrs.length; i++){
            images.add(arrs[i]);
        }
        BannerUtils.setBannerView(context,banner,images);
    }
}
