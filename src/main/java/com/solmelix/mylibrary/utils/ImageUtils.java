/*
 * Launches the camera with an output file in the app's external pictures directory and turns files
 * into Uris. From Android 7.0 it uses FileProvider; below that it uses a plain file Uri.
 */
package com.solmelix.mylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照与文件Uri
 */
public class ImageUtils {

    /**
     * 打开相机拍照（请求码1），照片存入应用外部图片目录
     *
     * @return 照片的绝对路径
     */
    public static String startTakePhoto(Activity activity) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 1 is fixed. The returned path is the caller's record of where the photo
        // goes, to be read in onActivityResult.
        activity.startActivityForResult(intent, 1);
        return file.getAbsolutePath();
    }

    /** 文件Uri：7.0及以上使用FileProvider（包名.fileprovider） */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest as the package name
            // followed by ".fileprovider".
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
