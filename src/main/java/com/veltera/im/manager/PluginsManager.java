/*
 * Installs and opens local web plugins, each kept in the directory that FileUtils.getVersionFile
 * returns for its id. unWidgetZip extracts a downloaded archive into that directory, dropping each
 * entry's first path segment and refusing entries that resolve outside it. openPluginsInfo then
 * starts PluginsModule on that directory's index.html and passes the friend id and plugin entity
 * along. The class holds no state beyond its lazily created singleton.
 */
package com.veltera.im.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baselibrary.utils.FileUtils;
import com.veltera.im.activity.PluginsModule;
import com.veltera.im.model.PluginsEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 在线应用管理类
 */
public class PluginsManager {

    private static final String TAG = "PluginsManager";

    private static PluginsManager mInstance = null;

    /**
     * Creates the instance on first use, checking again under the class lock so that concurrent
     * first calls build only one.
     */
    public static PluginsManager getInstance(){
        if(mInstance == null){
            synchronized (PluginsManager.class){
                if(mInstance == null){
                    mInstance = new PluginsManager();
                }
            }
        }
        return mInstance;
    }

    private PluginsManager(){

    }

    //打开在线应用界面
    public void openPluginsInfo(Activity activity, PluginsEntity.DataBean dataBean, String friendId){
        Intent intent = new Intent(activity, PluginsModule.class);
        //本地获取html地址
        if(FileUtils.fileIsExists(FileUtils.getVersionFile(dataBean.getId() + "").getPath())){
            File file = FileUtils.getVersionFile(dataBean.getId() + "");
            if(file.isDirectory()){
                File[] files = file.listFiles();
                if(files == null || files.length == 0){
                    return;
                }
                String url = FileUtils.getVersionFile(dataBean.getId() + "").getPath()+ File.separator + "index.html";
                Log.e(TAG, "openPluginsInfo: " + url);
                intent.putExtra("startUrl", "file://"+ url);
                Bundle bundle = new Bundle();
                bundle.putString("friend", friendId);
                bundle.putSerializable("plugins", dataBean);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }


    //解压文件
    public boolean unWidgetZip(String path, String zipFileString, String pluginId){
        try{
            //解压到固定文件夹
            File file = FileUtils.getVersionFile(pluginId);
            FileInputStream inputStream = new FileInputStream(path + zipFileString);//压缩文件的路径
            ZipInputStream zipInputStream = new ZipInputStream(inputStream);//解压器
            try {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            byte[] buf1 = new byte[1024*1024];           //解压到内存中的缓冲区
            while (zipEntry != null){
                if (!zipEntry.isDirectory()) {
                    // Everything up to the first '/' is stripped. For example, "plugin/css/a.css"
                    // becomes "css/a.css"; a name without '/' has indexOf -1, which plus 1 is 0,
                    // so the whole name is kept.
                    File file1 = new File(file.getPath() + File.separator+ zipEntry.getName().substring(zipEntry.getName().indexOf("/") + 1));
                    // A rejected entry such as "p/../../x" aborts the whole extraction, and the
                    // method then returns false.
                    if (!isInsideDir(file, file1)) {
                        throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
                    }
                    // Missing parent directories are created first, since the archive may have
                    // no directory entries of its own.
                    file1.getParentFile().mkdirs();
                    file1.createNewFile();
                    FileOutputStream stream = new FileOutputStream(file1);
                    try {
                        int count = -1;
                        // read returns -1 at the end of the current entry. The 1 MiB buffer is reused
                        // across all entries.
                        while ((count = zipInputStream.read(buf1)) > 0){
                            stream.write(buf1,0,count);
                        }
                    } finally {
                        stream.close();
                    }
                } else {
                    // The top-level entry "plugin/" reduces to an empty name, which resolves to
                    // the base directory itself; isInsideDir accepts that, and mkdir on the
                    // existing directory changes nothing.
                    File file1 = new File(file.getPath() + File.separator + zipEntry.getName().substring(zipEntry.getName().indexOf("/") + 1));
                    if (!isInsideDir(file, file1)) {
                        throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
                    }
                    file1.mkdir();
                }
                zipEntry = zipInputStream.getNextEntry();
            }
            return true;
            } finally {
                zipInputStream.close();
            }
        }catch (IOException e){
            e.getMessage();
        }catch (Exception e){
            e.getMessage();
        }
        return false;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The appended separator
     * stops "/a/12" from matching a sibling such as "/a/123".
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }
}
