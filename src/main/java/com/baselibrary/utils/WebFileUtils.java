/*
 * The web widget's file helpers: the same as FileUtils (getWidgetPath, fileIsExists, copyFolder …).
 */
package com.baselibrary.utils;

public final class WebFileUtils extends FileUtils {

    private WebFileUtils() {
    }
}
