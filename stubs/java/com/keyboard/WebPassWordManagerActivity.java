/*
 * Stand-in for the keyboard module's WebPassWordManagerActivity, the gesture password pad (a sibling module
 * not in this repository): a gesture is the sequence of the 3x3 grid's points 1-9, entered here as those
 * digits; the sequence is returned in extra "number" like the number keyboard.
 */
package com.keyboard;

public class WebPassWordManagerActivity extends NumberKeyboardActivity {
}
