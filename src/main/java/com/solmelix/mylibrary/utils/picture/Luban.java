/*
 * Compresses one image off the main thread. A large file is decoded with power-of-two subsampling
 * until its longer side fits 1280 pixels, then rotated by its EXIF orientation. The result is
 * written as a quality-80 JPEG to a temp file in the cache directory. Files of 100 KB or less are
 * returned unchanged. onStart runs on the calling thread; onSuccess and onError are posted to the
 * main looper.
 */
package com.solmelix.mylibrary.utils.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：子线程把图片缩放到长边不超过1280并以JPEG写入缓存目录，结果在主线程回调
 * （不超过100KB的图片直接返回原文件）
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final long IGNORE_SIZE = 100 * 1024;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context context;
        private File file;
        private OnCompressListener listener;
        /**
         * Bound to the main looper whatever thread builds it, so the result callbacks always run
         * on the main thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        private Builder(Context context) {
            this.context = context;
        }

        /** 要压缩的图片 */
        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** 开始压缩 */
        public void launch() {
            // load and setCompressListener must be called before this, since both fields are used
            // directly. Each call starts a new thread.
            listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        // Any Exception, including runtime ones thrown during decoding, is
                        // delivered to onError on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }

        private File compress() throws IOException {
            // The limit is inclusive, so exactly 102400 bytes returns the same File object. A
            // missing file reports length 0 and is returned as well.
            if (file.length() <= IGNORE_SIZE) {
                return file;
            }
            String path = file.getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // In bounds-only mode the decoder fills outWidth and outHeight without allocating
            // pixels.
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // Example: for 4000x3000, 4000/1 and 4000/2 exceed 1280 but 4000/4 is 1000, so
            // inSampleSize becomes 4.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // decodeFile returns null when the data cannot be decoded; that case is turned into an
            // IOException for onError.
            if (bitmap == null) {
                throw new IOException("无法解析图片:" + path);
            }
            // 按照片的拍摄方向旋转
            int degree = 0;
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            // For 90 and 270 degrees the rotated bitmap has width and height swapped.
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Each run creates a new uniquely named file in the cache directory.
            File out = File.createTempFile("luban_", ".jpg", context.getCacheDir());
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            bitmap.recycle();
            return out;
        }
    }
}
