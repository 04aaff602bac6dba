/*
 * Stand-in for the AMap SDK's LocationSource (the served jar loads native code that cannot run here): the
 * provider of the map's own-location layer.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
