/*
 * Runtime permissions: the UPPERCASE names are the groups callers ask for, the lowercase arrays the
 * permissions each group requests (callers read their length against grantResults).
 */
package com.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static final String CAMERA = "camera";
    public static final String AUDIO = "audio";
    public static final String STORAGE = "storage";
    public static final String CONTACTS = "contacts";

    /**
     * The order is fixed, because callers match grantResults to these positions.
     */
    public static final String[] camera = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] audio = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] contacts = {Manifest.permission.READ_CONTACTS};

    private PermissionUtils() {
    }

    private static String[] permissions(String type) {
        // Any unrecognised type falls back to storage. A null type throws NullPointerException,
        // because switch on a String needs a non-null value.
        switch (type) {
            case CAMERA:
                return camera;
            case AUDIO:
                return audio;
            case CONTACTS:
                return contacts;
            default:
                return storage;
        }
    }

    public static boolean checkPermissionAllGranted(Context context, String type) {
        for (String permission : permissions(type)) {
            // Every permission in the group must be granted. For example, CAMERA with storage
            // denied returns false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String type, int requestCode) {
        // The answer arrives in the activity's onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions(type), requestCode);
    }

    /**
     * 权限被拒绝: 提示后打开本应用的设置页
     */
    public static void openAppDetails(Context context, String name) {
        // name is inserted into the hint; for example, "相机" reads "请在设置-应用权限中开启相机权限".
        ToastUtils.showLong(context, "请在设置-应用权限中开启" + name + "权限");
        openAppDetailsInit(context);
    }

    public static void openAppDetailsInit(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets this start from a non-Activity context.
        context.startActivity(intent);
    }
}
