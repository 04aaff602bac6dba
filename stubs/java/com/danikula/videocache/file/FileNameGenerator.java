/*
 * Stand-in for AndroidVideoCache's FileNameGenerator (library not served): names a cache file after a url.
 */
package com.danikula.videocache.file;

public interface FileNameGenerator {

    String generate(String url);
}
