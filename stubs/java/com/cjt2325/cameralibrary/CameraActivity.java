/*
 * Stand-in for the camera module's CameraActivity (a modified CJT2325 CameraView screen, not in this
 * repository): taking pictures and recording need the camera, a device that is not here, so the screen ends at
 * once with RESULT_CANCELED.
 */
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {

    /**
     * buttonState: 257 capture only, 258 record only, 259 both; duration is the longest recording in seconds.
     * With no camera the options are not used; the result comes to the caller's onActivityResult under
     * requestCode.
     */
    public static void startCameraActivity(Activity activity, int cameraId, int duration, String themeColor,
                                           int buttonState, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
