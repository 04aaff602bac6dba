/*
 * Stand-in for the APICloud WeChat module's UzWx (engine not served): holds the page call waiting for a
 * mini-program to open the app, answered by the WeChat entry activity.
 */
package com.uzmap.pkg.uzmodules.uzWx;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzWx {

    public static UZModuleContext miniToApp;
}
