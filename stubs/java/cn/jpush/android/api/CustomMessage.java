/*
 * Stand-in for JPush's CustomMessage (SDK not served): an in-app message; extra is JSON text.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String title;
    public String message;
    public String extra;
}
