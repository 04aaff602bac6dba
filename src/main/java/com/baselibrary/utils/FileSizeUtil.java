/*
 * Size of a file or a folder (recursively) in B, KB or MB.
 */
package com.baselibrary.utils;

import java.io.File;

public final class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;

    private FileSizeUtil() {
    }

    /**
     * @param sizeType 1=B, 2=KB, 3=MB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // A path that does not exist gives 0.
        long size = getSize(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                // Rounded to two decimals. For example, 1536 bytes gives 1.5, and 1000 bytes gives
                // 0.9765…, which rounds to 0.98.
                return Math.round(size / 1024.0 * 100) / 100.0;
            case SIZETYPE_MB:
                return Math.round(size / 1048576.0 * 100) / 100.0;
            default:
                // SIZETYPE_B and any unknown sizeType return the raw byte count.
                return size;
        }
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder it cannot read, which then adds 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getSize(f);
            }
        }
        return size;
    }
}
