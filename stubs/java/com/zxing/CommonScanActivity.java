/*
 * Stand-in for the zxing module's CommonScanActivity (a sibling module not in this repository): scanning needs
 * the camera, a device that is not here, so the screen ends at once with RESULT_CANCELED.
 */
package com.zxing;

import android.app.Activity;
import android.os.Bundle;

public class CommonScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
