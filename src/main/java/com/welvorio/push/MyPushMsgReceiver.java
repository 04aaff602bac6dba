/*
 * Declares an empty MyPushMsgReceiver class with no fields or methods.
 */
package com.welvorio.push;

public class MyPushMsgReceiver {
}
