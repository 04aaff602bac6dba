/*
 * Look of the one-click login page. init picks the config for a ui type; OneClickLoginManager
 * calls configAuthPage before it asks the helper for the login token.
 */
package com.zendetia.config;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {
    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    protected BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /**
     * Every ui type uses the full-screen portrait page.
     */
    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new FullPortConfig(activity, authHelper);
    }

    public abstract void configAuthPage();

    private static class FullPortConfig extends BaseUIConfig {

        FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
            super(activity, authHelper);
        }

        /**
         * The helper's own page is full-screen portrait already, so nothing is changed on it.
         */
        @Override
        public void configAuthPage() {
        }
    }
}
