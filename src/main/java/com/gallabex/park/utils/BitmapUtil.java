/*
 * Makes scaled thumbnails of image files with the EXIF rotation applied, saves them as JPEG, and
 * supplies cache directories and temporary file names. getThumb first reads only the image bounds
 * and picks a power-of-two sample size. That size keeps the decoded image at least as large as a
 * box whose long side is 198 pixels. It then rotates the result by the EXIF orientation, and
 * saveThumb writes that bitmap to disk.
 */
package com.gallabex.park.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.yc.framework.android.core.system.PathManager;

import java.io.File;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 生成一个临时文件名
     */
    public static String getTempFileName(String filenameExtension) {
        // The random 0–999 is added to the millisecond clock as a number, not appended, so 1000
        // plus 412 gives "1412.jpg". The extension is used as given, so it must carry its dot;
        // null or empty yields ".jpg".
        return (System.currentTimeMillis() + (int) (Math.random() * 1000)) + (TextUtils.isEmpty(filenameExtension) ? ".jpg" : filenameExtension);
    }

    //  图片保存路径
    public static String getCacheDirPath(Context context, String dirName) {
        // Prefers the app's external cache and falls back to the framework cache directory when
        // that is unavailable. It returns null only when neither directory can be created.
        File file = getCacheDir(context, dirName);
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            File dir = new File(PathManager.getCacheDir(), dirName);
            boolean result = FileUtils.createOrExistsDir(dir);
            if (result) {
                return dir.getAbsolutePath();
            }
        }
        return null;
    }

    public static File getCacheDir(Context context, String dirName) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            File dir = new File(cacheDir, dirName);
            // mkdirs returns false when the directory already exists, so the exists and
            // isDirectory checks keep that case from counting as a failure.
            if (!dir.mkdirs() && (!dir.exists() || !dir.isDirectory())) {
                return null;

            } else {
                return dir;
            }
        }
        return null;
    }

    /**
     * 获取压缩图片
     */
    public static Bitmap getThumb(String srcImagePath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 只读取图片尺寸，不加载像素
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcImagePath, newOpts);
        // 原始图片的高宽
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 期望图片的高宽：长边为198，短边按原图比例缩放
        int hh = 198;
        int ww;
        // For a 4000x3000 image the long side becomes 198 and the short side 3000*198/4000 = 148,
        // giving a 198x148 target box.
        if (w > h) {
            hh = h * 198 / w;
            ww = 198;
        } else {
            ww = w * 198 / h;
        }

        // 按2的幂计算采样率，保证缩放后的宽和高都不小于期望的宽和高
        int be;
        if (h <= hh && w <= ww) {
            be = 1;
        } else {
            int halfH = h / 2;
            int halfW = w / 2;
            // For 4000x3000 against 198x148 the halves are 2000 and 1500. be doubles through 1, 2,
            // 4 and 8 and stops at 16, where 1500/16 = 93 is no longer above 148, so the decode is
            // about 250x187.
            for (be = 1; halfH / be > hh && halfW / be > ww; be *= 2) {
            }
        }

        try {
            // 设置缩放比例
            newOpts.inSampleSize = be;
            // 读取实际图片
            newOpts.inJustDecodeBounds = false;
            Matrix m = new Matrix();
            Bitmap bm = BitmapFactory.decodeFile(srcImagePath, newOpts);
            if (bm == null) {
                return null;
            }
            ExifInterface exif = new ExifInterface(srcImagePath);
            // A missing orientation tag counts as normal, so such images are not rotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the 90, 180 and 270 orientations rotate; any other value leaves the matrix as
            // identity.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    m.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.postRotate(270);
                    break;
            }
            // Rotation is applied to the already downsampled bitmap, so a 90 or 270 degree turn
            // swaps the output's width and height.
            Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
                    m, true);
            return bitmap;
        } catch (IOException e) {
            // Any IOException from reading EXIF ends the call with null, the same result as a
            // failed decode.
            return null;
        }
    }

    public static boolean saveThumb(String srcImagePath, String savePath) {
        Bitmap bitmap = BitmapUtil.getThumb(srcImagePath);
        if (bitmap != null) {
            return ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG);
        }
        return false;
    }

    // check whether the bitmap is null or has no size
    public static boolean isEmptyBitmap(Bitmap bm) {
        return bm == null || bm.getWidth() == 0 || bm.getHeight() == 0;
    }
}
