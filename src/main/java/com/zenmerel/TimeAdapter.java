/*
 * Declares TimeAdapter, an empty class with no fields or behavior.
 */
package com.zenmerel;

public class TimeAdapter {
}
