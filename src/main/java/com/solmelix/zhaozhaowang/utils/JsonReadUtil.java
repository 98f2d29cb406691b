/*
 * Copies the bundled asset into the app's private files directory in 4 KB chunks. Only when the
 * whole copy finishes without an IOException does it set two public static fields, the target's
 * parent directory and its absolute path, which other code reads afterward.
 */
package com.solmelix.zhaozhaowang.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 复制 assets 中的注册承诺书到本地
 */
public class JsonReadUtil {

    /** assets 中的文件名 */
    private static final String FILE_NAME = "info.doc";
    /** 复制后所在目录 */
    public static String FilePath;
    /** 复制后的文件路径 */
    public static String strPath;

    /**
     * 复制文件，成功时设置 strPath
     */
    public static boolean copyFileFromAssets(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // FileOutputStream truncates an existing file, so each call rewrites the copy from the
        // start. Try-with-resources closes both streams on success and on failure.
        try (InputStream in = context.getAssets().open(FILE_NAME); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure FilePath and strPath keep their previous values, which are null if no
            // copy ever succeeded.
            return false;
        }
        FilePath = file.getParent();
        strPath = file.getAbsolutePath();
        return true;
    }
}
