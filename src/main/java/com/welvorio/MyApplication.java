/*
 * The application class: ImApplication does the set-up; this adds the handle on the running web
 * shell.
 */
package com.welvorio;

import com.veltera.im.application.ImApplication;

public class MyApplication extends ImApplication {

    /**
     * The WebPageModule on screen, or null; it sets and clears itself.
     */
    public static WebPageModule webPageActivity;

    public static MyApplication getInstance() {
        return (MyApplication) ImApplication.getInstance();
    }
}
