/*
 * Common static helpers: blank checks, screen and status-bar sizes, time formatting, versions,
 * phone numbers, the friend list's initial letters and the SMS countdown store.
 */
package com.baselibrary.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.veltera.baseim.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static only; the private constructor blocks instances.
 */
public final class CommonUtil {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private CommonUtil() {
    }

    /**
     * null, blank or "null" text, an empty JSON object/array or list counts as blank.
     */
    public static boolean isBlank(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            // The value is trimmed before the checks, so "  NULL " and "   " are both blank.
            String s = o.toString().trim();
            return s.length() == 0 || "null".equalsIgnoreCase(s);
        }
        if (o instanceof JSONObject) {
            return ((JSONObject) o).length() == 0;
        }
        if (o instanceof JSONArray) {
            return ((JSONArray) o).length() == 0;
        }
        if (o instanceof List) {
            return ((List) o).isEmpty();
        }
        // Any other type counts as non-blank, including numbers, empty maps and empty arrays.
        return false;
    }

    /**
     * 服务是否在运行
     */
    public static boolean isWorked(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            // The class name must match the service's fully qualified name exactly.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 毫秒 → "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateToString(String milliseconds) {
        if (isBlank(milliseconds)) {
            return "";
        }
        // Formats in the default time zone. Text that is not a whole number makes Long.parseLong
        // throw, and that exception is not caught here.
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(new Date(Long.parseLong(milliseconds.trim())));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" → 毫秒
     */
    public static String getStringToDate(String time) {
        try {
            return String.valueOf(new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).parse(time).getTime());
        } catch (ParseException e) {
            // Text that does not match the pattern yields the current time instead of an error.
            return String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * 时间差显示: 刚刚 / N分钟前 / N小时前 / 昨天 / N天前 / 日期
     */
    public static String getDuration(Context context, String time, String now) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        try {
            long diff = format.parse(now).getTime() - format.parse(time).getTime();
            // Integer division truncates. For example, 119999 ms gives 1 minute, which shows
            // "1分钟前". A time later than now gives a negative value, which shows "刚刚".
            long minutes = diff / (60 * 1000);
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 24 * 60) {
                // Example: time 10:00:00, now 12:59:59. That is 179 minutes, and 179/60 = 2,
                // giving "2小时前".
                return minutes / 60 + "小时前";
            } else if (minutes < 2 * 24 * 60) {
                // Any gap from 1440 up to 2879 minutes shows "昨天", whatever the calendar day.
                return "昨天";
            } else if (minutes < 30 * 24 * 60) {
                return minutes / (24 * 60) + "天前";
            }
            // At 30 days or more, the first 10 characters are shown, which is the "yyyy-MM-dd"
            // part.
            return time.substring(0, 10);
        } catch (Exception e) {
            // A parse failure or a time string shorter than 10 characters returns the input
            // unchanged.
            return time;
        }
    }

    /**
     * 毫秒 → "mm:ss"(满一小时为 "h:mm:ss")
     */
    public static String stringForTime(int timeMs) {
        // Example: 3725000 ms gives 3725 s, split as 1 h, 2 min, 5 s, which prints "1:02:05".
        // 65000 ms prints "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 文本消息的显示内容(表情为 Unicode 字符，原样显示)
     */
    public static SpannableString getExpressionString(Context context, String text) {
        // A null text becomes an empty span instead of throwing.
        return new SpannableString(text == null ? "" : text);
    }

    /**
     * 金额保留两位小数
     */
    public static String setDouble(String money) {
        try {
            // Example: "3.456" gives "3.46". Because the default locale is used, some locales
            // print a comma as the decimal mark. Null or non-numeric input is returned as given.
            return String.format(Locale.getDefault(), "%.2f", Double.parseDouble(money));
        } catch (Exception e) {
            return money;
        }
    }

    /**
     * 版本号 newVersion 是否高于 oldVersion(按点分隔逐段比较数字)
     */
    public static boolean isHigherVersion(String newVersion, String oldVersion) {
        // An old version that is blank or missing always counts as older.
        if (isBlank(oldVersion)) {
            return true;
        }
        String[] n = newVersion.split("\\.");
        String[] o = oldVersion.split("\\.");
        // Segments missing from the shorter version count as 0. So "1.10" against "1.9" compares
        // 10 with 9 and returns true, while "1.2" against "1.2.0" ends with all segments equal and
        // returns false.
        for (int i = 0; i < Math.max(n.length, o.length); i++) {
            long a = i < n.length ? parseLong(n[i]) : 0;
            long b = i < o.length ? parseLong(o[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /**
     * Trims the segment first; any segment that is not a plain number, such as "2-beta", counts as
     * 0.
     */
    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isPhoneNumber(String phone) {
        // Only exactly 11 digits starting with 1 pass. Spaces, dashes or a country prefix fail.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 通讯录分组字母: 拼音首字母(A-Z)，其他为 "#"
     */
    public static void setUserInitialLetter(UserInfo user) {
        String pingin = user.getPingin();
        String letter = "#";
        if (!isBlank(pingin)) {
            // Example: "zhang" gives "Z". "3abc", or a pingin starting with a non-Latin character,
            // keeps "#".
            char c = Character.toUpperCase(pingin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            }
        }
        user.setInitialLetter(letter);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own dimen by name; returns 0 when the platform defines none.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    public static void setStatusBarHeightAPI21(Activity activity) {
        // Does nothing below API 21, where setStatusBarColor does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lays the view out from the top of the screen, under the status
            // bar. getStatusBarHeight gives the height to offset content by.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void showKeyboard(View view) {
        // Focus is requested first because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 相册返回的图片 Uri(file:// 转为媒体库的 content://)
     */
    public static Uri getPictureUri(Intent intent, Activity activity) {
        Uri uri = intent.getData();
        if (uri != null && "file".equals(uri.getScheme())) {
            String path = uri.getPath();
            Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Builds the content Uri from the _ID in column 0. When no media row matches
                    // the path, the original file Uri is returned.
                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
                }
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * 验证码倒计时: 按手机号保存开始时间(毫秒)，"60" 表示没有进行中的倒计时
     */
    public static void setCountDown(Context context, String phone, String value) {
        countDownPreferences(context).edit().putString(phone, value).apply();
    }

    public static String getCountDown(Context context, String phone) {
        // "60" is also returned when no entry was ever saved for this phone number.
        return countDownPreferences(context).getString(phone, "60");
    }

    private static SharedPreferences countDownPreferences(Context context) {
        // This is a separate preferences file from SharedPreferencesUtils' "base_preferences".
        return context.getSharedPreferences("count_down", Context.MODE_PRIVATE);
    }

    public static class Formatter {
        /**
         * 毫秒 → "mm:ss"
         */
        public static String formatTime(int timeMs) {
            // Delegates to stringForTime, so an hour or more prints as "h:mm:ss". For example,
            // 3600000 ms prints "1:00:00".
            return stringForTime(timeMs);
        }
    }
}
