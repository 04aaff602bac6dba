/*
 * About screen: the app version, and the user terms and privacy policy pages of the web widget.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAboutUsLayoutBinding;

/**
 * A static screen built entirely in onCreate; it holds no state beyond the binding.
 */
public class AboutUsActivity extends FitterBaseActivity {

    private ActivityAboutUsLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us_layout);
        // The version label is read from the application meta-data under the key "version", with
        // "版本 " put in front.
        mBinding.version.setText("版本 " + ImApplication.getMetaData("version"));
        // Both links pass a site path to WalletModule.startWebModule, with null as the third
        // argument.
        mBinding.terms.setOnClickListener(v -> WalletModule.startWebModule(this, "/html/terms.html", null));
        mBinding.policy.setOnClickListener(v -> WalletModule.startWebModule(this, "/html/policy.html", null));
        // Only the left title-bar button does anything; it closes the screen. Taps on the title
        // and the right button are ignored.
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }
}
