/*
 * Stand-in for the AMap SDK's CustomMapStyleOptions (the served jar loads native code that cannot run here):
 * no map is drawn, so the style is accepted as it is.
 */
package com.amap.api.maps.model;

public final class CustomMapStyleOptions {

    public CustomMapStyleOptions setEnable(boolean enable) {
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        return this;
    }

    public CustomMapStyleOptions setStyleExtraPath(String path) {
        return this;
    }
}
