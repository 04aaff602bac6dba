/*
 * Pass-through activity that closes itself and routes the intent's "aid" extra. In the background
 * it relaunches MainActivity carrying the aid; in the foreground it parses the aid as a long and
 * hands it to MyApplication.webPageActivity.
 */
package com.welvorio.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvorio.MainActivity;
import com.welvorio.MyApplication;
import com.welvorio.utils.AppUtils;

public class HuaWeiActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // finish only schedules closing, so the startActivity calls below still run from this
        // activity.
        finish();
        if(AppUtils.isApplicationInBackground(this)){
            Intent bootIntent = new Intent(this, MainActivity.class);
            bootIntent.putExtra("aid", intent.getStringExtra("aid"));
            bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(bootIntent);
        }else{
            // A missing or non-numeric aid, or an unset webPageActivity, throws here and falls
            // back to the same MainActivity relaunch.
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
