/*
 * Declares an empty DemoMessageReceiver class with no fields or methods.
 */
package com.welvorio.push;

public class DemoMessageReceiver {
}
