/*
 * Holds one static string constant, UMENG_APP_KEY, for other code to read.
 */
package com.welvorio;

public class ThirdConstants {

    public static final String UMENG_APP_KEY = "";
}
