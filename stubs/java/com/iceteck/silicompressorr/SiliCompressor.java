/*
 * Stand-in for SiliCompressor (library not served): there is no video transcoder here, so compressVideo copies
 * the source video as the "compressed" output. The destination may be a directory (the copy is named
 * VIDEO_<time>.mp4 inside it) or a file path. It answers null when the source is not a file.
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {

    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        File source = new File(videoFilePath);
        if (!source.isFile()) {
            return null;
        }
        File dest = new File(destinationDir);
        if (dest.isDirectory()) {
            dest = new File(dest, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        }
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        return dest.getPath();
    }
}
