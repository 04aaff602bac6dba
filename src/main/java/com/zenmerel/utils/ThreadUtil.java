/*
 * One shared worker thread pool for background work of the map module.
 */
package com.zenmerel.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

    private static ThreadUtil instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadUtil getInstance() {
        if (instance == null) {
            instance = new ThreadUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
