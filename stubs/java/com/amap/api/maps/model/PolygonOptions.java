/*
 * Stand-in for the AMap SDK's PolygonOptions (the served jar loads native code that cannot run here): no map
 * is drawn, so the shape is accepted as it is.
 */
package com.amap.api.maps.model;

public final class PolygonOptions {

    public PolygonOptions add(LatLng point) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }
}
