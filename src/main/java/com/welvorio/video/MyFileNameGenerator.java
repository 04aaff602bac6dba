/*
 * Names cache files for the video proxy from the URL. Long URLs keep the 18 characters before the
 * last dot plus the extension; shorter ones use the URL's MD5 with a short extension added.
 */
package com.welvorio.video;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

/**
 * 子类覆写生成缓存文件名的方法
 */

public class MyFileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        // 46 is the char code of '.', so this is the last dot anywhere in the URL.
        int index=url.lastIndexOf(46);
        if(url.length()>18&&index>18){
            // With the last dot at index 40, the name is url.substring(22): 18 characters, then
            // the dot and everything after it.
            name=url.substring(index-18);
        }else{
            name = TextUtils.isEmpty(extension) ? name : name + "." + extension;
        }
        return name;
    }

    //从url截取缓存文件的扩展名
    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // An extension counts only if the dot follows the last slash and at most 4 characters come
        // after it: ".mp4" gives "mp4", ".m3u8" gives "m3u8".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}
