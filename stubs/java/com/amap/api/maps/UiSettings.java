/*
 * Stand-in for the AMap SDK's UiSettings (the served jar loads native code that cannot run here): no map
 * controls are drawn, so the switches are accepted as they are.
 */
package com.amap.api.maps;

public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
