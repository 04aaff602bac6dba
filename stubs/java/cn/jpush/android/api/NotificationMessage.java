/*
 * Stand-in for JPush's NotificationMessage (SDK not served): a notification; notificationExtras is JSON text.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
