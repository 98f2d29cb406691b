/*
 * Rounds a bitmap's corners for Glide. It draws the source through a shader into a rounded
 * rectangle, then paints square patches of the same source over each corner that should stay
 * sharp. getId folds the radius and corner flags into the cache key.
 */
package com.solmelix.zhaozhaowang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换，可分别指定四个角是否为圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius;
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;

    /**
     * @param dp 圆角半径（dp）
     */
    public GlideRoundTransform(Context context, int dp, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        super(context);
        // Converts dp to pixels with the system display density, e.g. 8 dp at density 2.0 gives a
        // 16 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size rather than outWidth and outHeight; the pool is tried
        // first, and a new bitmap is made when it has none.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        //不要圆角的角补成直角
        if (!leftTop) {
            // Paints the source's own pixels over the top-left radius by radius square, undoing
            // the rounding there.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // For example, width 100 and radius 16 give the square x 84–100, y 0–16.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Different radius or flag settings give different keys, so cached results are not shared
        // between settings.
        return getClass().getName() + radius + leftTop + rightTop + leftBottom + rightBottom;
    }
}
