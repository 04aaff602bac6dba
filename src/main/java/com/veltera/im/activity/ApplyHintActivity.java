/*
 * Shown after the session ended (ImApplication has already stopped the services): type "ExitLogin"
 * (the user logged out) goes straight to the login screen; type "logout" (the account logged in
 * elsewhere) first tells the user so.
 */
package com.veltera.im.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public class ApplyHintActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("logout".equals(getIntent().getStringExtra("type"))) {
            new AlertDialog.Builder(this)
                    .setTitle("下线通知")
                    .setMessage("您的账号已在其他设备登录，如非本人操作，请及时修改密码")
                    .setCancelable(false)
                    .setPositiveButton("重新登录", (dialog, which) -> toLogin())
                    .show();
        } else {
            toLogin();
        }
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
