/*
 * Stand-in for the AMap SDK's CameraUpdate (the served jar loads native code that cannot run here): a new
 * target (null keeps the current one) and zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
