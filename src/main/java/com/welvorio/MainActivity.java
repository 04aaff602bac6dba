/*
 * Launcher: a cached logged-in user goes to the IM main screen (the session is restored first when
 * the process is new), anyone else to the login screen. An "aid" extra from a push is handed to the
 * running web shell; with no shell running, a logged-in user's hybrid side starts with its splash
 * (AdvertisementActivity), which hands the aid on to the shell it opens.
 */
package com.welvorio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.activity.LoginActivity;
import com.veltera.im.application.ImApplication;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String aid = getIntent().getStringExtra("aid");
        if (!TextUtils.isEmpty(aid) && MyApplication.webPageActivity != null) {
            MyApplication.webPageActivity.setAid(Long.parseLong(aid));
        }
        UserInfo user = ImApplication.getUserInfo();
        if (!TextUtils.isEmpty(user.getId())) {
            if (ImApplication.userInfo == null || TextUtils.isEmpty(ImApplication.userInfo.getId())) {
                ImApplication.setUserInfo(user);
            }
            startActivity(new Intent(this, com.veltera.im.activity.MainActivity.class));
            if (!TextUtils.isEmpty(aid) && MyApplication.webPageActivity == null) {
                startActivity(new Intent(this, AdvertisementActivity.class).putExtra("aid", aid));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
