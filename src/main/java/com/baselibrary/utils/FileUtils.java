/*
 * The app's folders and file helpers. Everything lives under the app's external files folder (the
 * internal one when there is none): "im/" holds what the settings screen counts and clears as
 * cache (chat files, media, temp files), "widget/" the downloaded web widget and the plugins.
 */
package com.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.baselibrary.BaseApplication;
import com.loopj.android.http.RequestParams;
import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    protected FileUtils() {
    }

    /**
     * Falls back to the internal files folder when external storage is unavailable. The returned
     * path always ends with a separator.
     */
    private static String root() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    private static String dir(String path) {
        // mkdirs runs on every call and its result is ignored, so the path is returned even when
        // the folder could not be created.
        new File(path).mkdirs();
        return path;
    }

    /**
     * 缓存根目录
     */
    public static String getMasterPath() {
        // clearFile() empties this folder, so anything placed under it counts as cache.
        return dir(root() + "im" + File.separator);
    }

    public static String getChatPath() {
        return dir(getMasterPath() + "chat" + File.separator);
    }

    /**
     * 保存到本地的图片
     */
    public static String getAppPath() {
        // Kept outside "im/" so clearing the cache keeps pictures the user saved.
        return dir(root() + "save" + File.separator);
    }

    public static String getMediaPath() {
        return dir(getMasterPath() + "media" + File.separator);
    }

    /**
     * 图片压缩输出目录
     */
    public static String getPath() {
        return dir(getMasterPath() + "compress" + File.separator);
    }

    public static String getWidgetPath() {
        // Also outside "im/", so clearing the cache keeps the downloaded widget and plugins.
        return dir(root() + "widget" + File.separator);
    }

    /**
     * 插件的解压目录 widget/id/{pluginId}
     */
    public static File getVersionFile(String pluginId) {
        // Example: pluginId "p1" gives <root>/widget/id/p1, created if missing.
        File file = new File(getWidgetPath() + "id" + File.separator + pluginId);
        file.mkdirs();
        return file;
    }

    public static File createTempFile(String fileName) {
        // Temp files sit under "im/", so clearing the cache removes them.
        return new File(dir(getMasterPath() + "temp" + File.separator), fileName);
    }

    public static File createWidgetFile(String fileName) {
        return new File(getWidgetPath(), fileName);
    }

    public static File createAttachmentFile(String uid, String fileName) {
        // Each uid gets its own subfolder under chat/, created on demand.
        return new File(dir(getChatPath() + uid + File.separator), fileName);
    }

    public static File createMediaoFile(String path) {
        File file = new File(path);
        // Creates the parent folders, then an empty file if none exists. An IOException is only
        // logged, and the File is returned either way.
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File makeRootDirectory(String path) {
        File file = new File(path);
        file.mkdirs();
        return file;
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 选择的媒体文件是否可用
     */
    public static boolean getEffective(String path) {
        File file = new File(path);
        // A folder, a missing path or a zero-length file all count as unusable.
        return file.exists() && file.isFile() && file.length() > 0;
    }

    public static void delete(String path) {
        deleteFile(new File(path));
    }

    /**
     * 删除文件或目录
     */
    public static void clearFile(String path) {
        deleteFile(new File(path));
    }

    /**
     * 清除缓存
     */
    public static void clearFile() {
        // Deletes everything inside "im/" but keeps the folder itself.
        File[] files = new File(getMasterPath()).listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFile(f);
            }
        }
    }

    public static void clearDownloadWidgetFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // Children go first because File.delete cannot remove a non-empty folder. All delete
        // results are ignored.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * 复制目录 oldPath 的内容到 newPath
     */
    public static void copyFolder(String oldPath, String newPath) {
        File from = new File(oldPath);
        File to = new File(newPath);
        // A missing or unreadable source leaves an empty target folder. Files already in the
        // target are overwritten.
        to.mkdirs();
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            File target = new File(to, f.getName());
            if (f.isDirectory()) {
                copyFolder(f.getPath(), target.getPath());
            } else {
                try (InputStream in = new FileInputStream(f); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                } catch (IOException e) {
                    // A failed file copy is logged and the loop continues with the next entry.
                    e.printStackTrace();
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of stream; each chunk writes only the bytes actually read.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    private static boolean download(String url, String savePath) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Waits 15 s to connect and 30 s per read. A timeout surfaces as an IOException and
            // returns false.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200, redirects included, returns false before a file is
            // created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            File file = new File(savePath);
            // The file is opened only after a 200 response. If the stream fails midway, the partly
            // written file stays on disk.
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                // Runs on every return and exception path, so the connection is always released.
                conn.disconnect();
            }
        }
    }

    /**
     * 下载文件到 savePath，返回保存的文件夹，失败返回 "下载失败"
     */
    public static String DownLoadSound(Context context, String url, String savePath, String name) {
        // A blocking network call, so it has to run off the main thread. Callers tell failure
        // apart by comparing against "下载失败".
        if (download(url, savePath)) {
            return new File(savePath).getParent();
        }
        return "下载失败";
    }

    public static void DownLoadMedia(String url, String savePath) {
        // The success flag is dropped, so callers cannot see a failure here.
        download(url, savePath);
    }

    /**
     * 压缩图片到 maxSize KB 以内后写入文件
     */
    public static void compressBmpToFile(Bitmap bitmap, File file, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops in steps of 10 and stops at 10, even if the image is still too large. KB
        // is counted by integer division, so 100.9 KB counts as 100 and passes a maxSize of 100.
        while (baos.toByteArray().length / 1024 > maxSize && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Always writes JPEG bytes, whatever the file name's extension.
        try (FileOutputStream out = new FileOutputStream(file)) {
            baos.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到相册
     */
    public static void saveBitmapToMedia(Context context, Bitmap bitmap) {
        // The title is a timestamp and the description is empty. The Uri that insertImage returns
        // is ignored.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), "");
    }

    /**
     * 上传文件到存储服务(阻塞)，返回结果的 data 为服务端回复 {"ok":"文件地址"}
     */
    public static ResultData uploadFile(File file) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // RequestParams.put throws FileNotFoundException for a missing file, which is why the
        // method declares it.
        params.put("file", file);
        return APIHttp.uploadFile(APIUrls.URL_UPLOAD_FILES, params);
    }
}
