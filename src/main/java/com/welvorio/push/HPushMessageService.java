/*
 * Declares an empty HPushMessageService class with no fields or methods.
 */
package com.welvorio.push;

public class HPushMessageService {
}
