/*
 * Stand-in for the APICloud engine's EntranceActivity (engine not served): the engine's launcher screen. It
 * opens the bundled widget's index page unless a "startUrl" extra names another page.
 */
package com.uzmap.pkg;

import android.os.Bundle;

import com.uzmap.pkg.openapi.ExternalActivity;

public class EntranceActivity extends ExternalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("startUrl")) {
            getIntent().putExtra("startUrl", "file:///android_asset/widget/index.html");
        }
        super.onCreate(savedInstanceState);
    }
}
