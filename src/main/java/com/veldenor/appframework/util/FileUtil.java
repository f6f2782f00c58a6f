/*
 * Saves bitmaps to the shared Pictures collection or to the app's external cache, finds saved
 * images again through MediaStore, and prepares the app's log and cache directories.
 * saveBitmapToPictures picks between two save paths: a MediaStore insert on Android 10 and later,
 * or a direct file write plus a media scan on older versions. It then shows a toast based on
 * whether a Uri came back. The lookup methods only find images MediaStore has already indexed, so
 * they depend on an earlier save. LOG_DIR and CACHE_DIR stay empty strings until initDir runs, and
 * copyStream with closeQuietly is a separate stream helper.
 */
package com.veldenor.appframework.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.veldenor.appframework.config.AppFrameWorkConstant;
import com.veldenor.baselib.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作工具类
 */

public class FileUtil {
    private static final String PNG_FILE_PREFIX = "IMG_";
    private static final String PNG_FILE_SUFFIX = ".png";

    /**
     * Both directory strings are empty until initDir runs, and after it each ends with a separator
     * so callers can append a file name directly.
     */
    public static String LOG_DIR = ""; // log目录
    public static String CACHE_DIR = ""; // 缓存目录

    public static void initDir(Context context) {
        // The log directory sits under the app's external files area, in a subfolder named "log".
        LOG_DIR = context.getExternalFilesDir("log").getPath() + File.separator;
        Logger.i("LOG_DIR:" + LOG_DIR);
        File mFile = new File(LOG_DIR);
        // mkdirs also creates any missing parent folders, and its boolean result is not checked,
        // so a failed creation goes unnoticed here.
        if (!mFile.exists()) {
            mFile.mkdirs();
        }

        CACHE_DIR = context.getExternalCacheDir().getPath() + File.separator;
        Logger.i("CACHE_DIR:" + CACHE_DIR);
        File cacheFile = new File(CACHE_DIR);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
    }

    /**
     * 保存bitmap到本地相册
     *
     * @param context 上下文
     * @param bitmap  图片bitmap
     * @param message 保存成功后提示信息
     */
    public static void saveBitmapToPictures(Context context, Bitmap bitmap, String message) {
        // A null Uri from either save path means the save failed, and it is the only signal used
        // to choose the toast.
        Uri savedUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //android 10及之后
            savedUri = saveBitmapAboveQ(context, bitmap);
        } else { //android 10以前
            savedUri = saveBitmapLegacy(context, bitmap);
        }

        if (savedUri != null) {
            // On success, a null or empty message shows no toast at all, while a failure always
            // shows the fixed failure text.
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
            }
        } else {
            ToastUtils.show("图片保存失败");
        }
    }

    /**
     * Android 10 以前
     */
    public static Uri saveBitmapLegacy(Context context, Bitmap bitmap) {
        // Names are IMG_ followed by the current millisecond clock, so two saves in the same
        // millisecond get the same name and the second overwrites the first file.
        String fileName = PNG_FILE_PREFIX + System.currentTimeMillis(); //文件名
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator +
                AppFrameWorkConstant.PIC_SAVE_DIR_NAME; //文件夹路径
        File directory = new File(path);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        File mediaFile;

        try {
            mediaFile = new File(path, fileName + PNG_FILE_SUFFIX);
            if (!mediaFile.exists()) {
                mediaFile.createNewFile();
            }
            // Closing in finally releases the file even if compress throws; PNG is lossless, so
            // the quality value of 100 has no effect.
            FileOutputStream fileOutputStream = new FileOutputStream(mediaFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            String[] paths = new String[]{mediaFile.getAbsolutePath()};
            Logger.i("FileUtil.saveBitmapLegacy file real path = " + paths[0]);

            // The scan runs asynchronously and its callback only logs, so this method returns
            // before the image is indexed and does not wait for the result.
            MediaScannerConnection.scanFile(context, paths, null, (path1, uri) -> {
                if (uri != null) {
                    Logger.i("FileUtil.saveBitmapLegacy scanning operation succeeded and the file was added to the media database");
                } else {
                    Logger.i("FileUtil.saveBitmapLegacy scanning operation failed");
                }
            });
        } catch (Exception e) {
            // Any failure while creating or writing the file returns null, which makes
            // saveBitmapToPictures show its failure toast.
            e.printStackTrace();
            return null;
        }

        //uri必须是规范的FileProvider的uri。所以如果使用uri的File路径截取是不合理的
        return FileProvider.getUriForFile(context, AppFrameWorkConstant.FILE_PROVIDER_AUTHORITY, mediaFile);
    }

    /**
     * Android 10及之后  保存成功  Uri
     */
    public static Uri saveBitmapAboveQ(Context context, Bitmap bitmap) {
        // DISPLAY_NAME is set without the .png extension, and the same name is reused below to
        // rebuild the path for scanning.
        String fileName = PNG_FILE_PREFIX + System.currentTimeMillis(); //文件名
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.TITLE, fileName);

        // 保存在 Pictures 下的 PIC_SAVE_DIR_NAME 目录
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator +
                AppFrameWorkConstant.PIC_SAVE_DIR_NAME);

        // 插入时先标记为 IS_PENDING=1（表示写入中）
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();

        // The insert creates the row while IS_PENDING is 1 and returns its content Uri, or null if
        // MediaStore refuses the row.
        Uri savedUri = resolver.insert(contentUri, values);
        try {
            // When insert returned null, no stream is opened and the compress step is skipped.
            OutputStream out = savedUri != null ? resolver.openOutputStream(savedUri) : null;
            if (out != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
            }

            // 完成写入，标记为可见
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);

            // Clearing IS_PENDING after the stream is closed publishes the finished image, so it
            // only becomes visible once it is fully written.
            resolver.update(savedUri, values, null, null);
            // This absolute path is assembled from the same folder pieces as RELATIVE_PATH plus
            // the name and ".png", and is used only for logging and the scan request.
            String[] paths = new String[]{Environment.getExternalStorageDirectory() + File.separator +
                    Environment.DIRECTORY_PICTURES + File.separator + AppFrameWorkConstant.PIC_SAVE_DIR_NAME +
                    File.separator + fileName + PNG_FILE_SUFFIX};
            Logger.i("FileUtil.saveBitmapAboveQ file real path = " + paths[0]);

            MediaScannerConnection.scanFile(context, paths, null, (path1, uri) -> {
                if (uri != null) {
                    Logger.i("FileUtil.saveBitmapAboveQ scanning operation succeeded and the file was added to the media database");
                } else {
                    Logger.i("FileUtil.saveBitmapAboveQ scanning operation failed");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the inserted row on failure avoids leaving a pending, half-written entry,
            // and the method then returns null.
            if (savedUri != null) { // 保存失败，就删除
                resolver.delete(savedUri, null, null);
                savedUri = null;
            }
        }

        return savedUri;
    }

    /**
     * 通过文件名返回Uri，如果没有返回null
     * <p>
     * 必须先保存到本地相册才能查询到
     *
     * @param fileName xxx.jpg/png
     */
    public static Uri getUriByMediaStore(Context context, String fileName) {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        // The match is exact on DISPLAY_NAME and uses a bound argument, so the caller must pass
        // the stored display name.
        String selection = MediaStore.Images.Media.DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[]{fileName};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
        Uri fileUri = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            // Only the first row is used when several images share a name; an empty cursor leaves
            // the result null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(columnIndex);
                fileUri = ContentUris.withAppendedId(contentUri, id);
            }
            cursor.close();
        }

        return fileUri;
    }

    /**
     * 根据路径名包含关键字关联的Uri集合（含有子目录的情况）
     * <p>
     * 必须先保存到本地相册才能查询到
     *
     * @param pathKeyId /Pictures/xxx/coupon/xxx.png
     *                  则pathKeyId传递 coupon
     */
    public static List<Uri> getUriListByMediaStore(Context context, String pathKeyId) {
        List<Uri> uriList = new ArrayList<>();

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        // RELATIVE_PATH exists only from Android 10, so older versions match on the DATA path.
        String selection = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Images.Media.RELATIVE_PATH : MediaStore.Images.Media.DATA) + " like ? ";
        // The key is wrapped as %key% for a LIKE match, so "coupon" matches any path containing
        // that text, including Pictures/couponOld/; any % or _ inside the key also acts as a
        // wildcard.
        String[] selectionArgs = new String[]{"%" + pathKeyId + "%"}; //模糊查询
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            // Every matching row is turned into a content Uri in cursor order, and no match gives
            // an empty list rather than null.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndex);
                Uri fileUri = ContentUris.withAppendedId(contentUri, id);
                uriList.add(fileUri);
            }
            cursor.close();
        }
        return uriList;
    }

    /**
     * 保存图片到私有目录cache文件夹
     *
     * @param context 上下文
     * @param bitmap  图片bitmap
     * @return 保存图片文件地址
     */
    public static String saveBitmapToPrivateCache(Context context, Bitmap bitmap) {
        // An empty string is returned when compression or writing throws.
        String filePath = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options_level = 100;
            // Quality drops by 10 while the JPEG is over 2048 KB and quality is above 10. For
            // example, if quality 100 gives 3 MB and 90 gives 1.8 MB, the loop stops at 90.
            // Quality never goes below 10, so a very large bitmap can still exceed the limit.
            while (baos.toByteArray().length / 1024 > 2 * 1024 && options_level > 10) {
                baos.reset();
                options_level -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options_level, baos);
            }
            File picFile = createInternalCachePicFile(context);
            FileOutputStream fos = new FileOutputStream(picFile);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            filePath = picFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 创建 私有目录cache文件夹的png格式的图片文件
     */
    public static File createInternalCachePicFile(Context context) throws IOException {
        // The folder is a Pictures subfolder of the external cache directory;
        // deleteInternalCachePicFiles builds the same path.
        String path = context.getExternalCacheDir() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        File directory = new File(path);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        // createTempFile puts a generated string between IMG_ and .png, which keeps names unique
        // and keeps the IMG_ prefix that the delete method filters on.
        return File.createTempFile(PNG_FILE_PREFIX, PNG_FILE_SUFFIX, directory);
    }

    /**
     * 删除 私有目录cache文件夹的png格式的图片文件
     */
    public static void deleteInternalCachePicFiles(Context context) {
        String path = context.getExternalCacheDir() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        File directory = new File(path);
        if (!directory.exists()) {
            return;
        }

        // Only plain files directly in the folder whose names start with IMG_ are removed;
        // subfolders are left alone, and delete results are not checked.
        for (File childFile : directory.listFiles()) {
            if (childFile.isFile() && childFile.getName().startsWith(PNG_FILE_PREFIX)) {
                childFile.delete();
            }
        }
    }

    /**
     * 创建 私有目录file文件夹的png格式的文件
     */
    public static File createInternalFilesDirPic(Context context) throws IOException {
        // Files go in the Pictures folder under the app's external files area, unlike the
        // cache-based method above.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File directory = new File(path);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return File.createTempFile(PNG_FILE_PREFIX, PNG_FILE_SUFFIX, directory);
    }

    /**
     * 删除 私有目录file文件夹指定图片的文件
     */
    public static void deleteInternalFilesDirPic(Context context, String filePath) {
        // A null or empty path is ignored; any other path is deleted as given, whether or not it
        // lies in the files folder.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 将输入流复制到输出流，完成后关闭两个流
     *
     * @param input  输入流
     * @param output 输出流
     * @return true or false
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        try {
            // Copies in 32 KB chunks until read returns -1. Both streams are closed whether or not
            // the copy succeeds, and any exception returns false.
            byte[] buffer = new byte[1024 * 32];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            output.flush();
            // Both streams are closed here and again in finally, so they are closed even when a
            // read or write throws. Under the Closeable contract, closing an already closed stream
            // has no effect.
            output.close();
            input.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }
        // This line is reached only after an exception, because the success path returns true
        // inside the try.
        return false;
    }

    /**
     * A null argument is ignored and IOException from close is swallowed, so cleanup cannot hide
     * the original outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
