/*
 * Stand-in for the AMap location SDK's AMapLocationListener (the SDK cannot run here).
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
