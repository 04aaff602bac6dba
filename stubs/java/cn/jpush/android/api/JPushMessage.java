/*
 * Stand-in for JPush's JPushMessage (SDK not served): the result of a tag/alias operation; no JPush service
 * runs here, so none is ever made.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
