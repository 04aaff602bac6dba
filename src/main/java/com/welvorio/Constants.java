/*
 * Holds two shared strings: a user_info key and an upload-progress format with two %s slots.
 */
package com.welvorio;

public class Constants {

    public static final String USER_INFO = "user_info";

    public static final String str_updata_wait = "正在上传 %s/%s";
}
