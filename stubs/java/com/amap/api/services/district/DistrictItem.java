/*
 * Stand-in for the AMap search SDK's DistrictItem (the served search jar goes with the native map SDK): one
 * area with its centre and boundary rings ("lng,lat;lng,lat;...").
 */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {

    private final LatLonPoint mCenter;
    private final String[] mBoundary;

    public DistrictItem(LatLonPoint center, String[] boundary) {
        mCenter = center;
        mBoundary = boundary;
    }

    public LatLonPoint getCenter() {
        return mCenter;
    }

    public String[] districtBoundary() {
        return mBoundary;
    }
}
