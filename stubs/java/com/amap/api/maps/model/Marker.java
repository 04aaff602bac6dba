/*
 * Stand-in for the AMap SDK's Marker (the served jar loads native code that cannot run here): a marker added
 * to the map; no info window is drawn.
 */
package com.amap.api.maps.model;

public final class Marker {

    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return mOptions.getIcon();
    }

    public void showInfoWindow() {
    }
}
