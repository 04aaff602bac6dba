/*
 * Stand-in for AndroidAutoSize's CustomAdapt (library not served): how a screen wants its layouts scaled.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
