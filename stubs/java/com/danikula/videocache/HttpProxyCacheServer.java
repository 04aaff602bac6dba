/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (library not served): no local caching proxy runs, so
 * getProxyUrl answers the url itself (or a file:// url for a local path), and the player streams it directly.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        if (url != null && url.startsWith("/") && new File(url).exists()) {
            return Uri.fromFile(new File(url)).toString();
        }
        return url;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        /** Nothing is cached by the stand-in, so the limit is not used. */
        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
