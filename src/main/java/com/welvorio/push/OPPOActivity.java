/*
 * Pass-through activity that closes itself and forwards the "aid" extra. In the background it
 * relaunches MainActivity with the aid; in the foreground it gives the parsed long to
 * MyApplication.webPageActivity. Both the first intent and any later one delivered while it is
 * alive take the same route.
 */
package com.welvorio.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvorio.MainActivity;
import com.welvorio.MyApplication;
import com.welvorio.utils.AppUtils;

public class OPPOActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(getIntent());

    }

    /**
     * Covers an intent that reaches an already existing instance, so later taps are routed too,
     * not only the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        parseIntent(intent);
        super.onNewIntent(intent);
    }

    private void parseIntent(Intent intent) {
        // Closing first leaves no screen of its own behind; the activity can still start others
        // afterwards.
        finish();
        if (AppUtils.isApplicationInBackground(this)) {
            Intent bootIntent = new Intent(this, MainActivity.class);
            bootIntent.putExtra("aid", intent.getStringExtra("aid"));
            bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(bootIntent);
        } else {
            // If the aid is null or non-numeric, or webPageActivity is unset, the exception falls
            // back to relaunching MainActivity.
            try {
                MyApplication.webPageActivity.setAid(Long.parseLong(intent.getStringExtra("aid")));
            } catch (Exception e) {
                Intent bootIntent = new Intent(this, MainActivity.class);
                bootIntent.putExtra("aid", intent.getStringExtra("aid"));
                bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(bootIntent);
            }
        }
    }
}
