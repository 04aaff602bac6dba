/*
 * Stand-in for the AMap search SDK's DistrictSearchQuery (the served search jar goes with the native map SDK):
 * the stand-in search has no service to send it to.
 */
package com.amap.api.services.district;

public class DistrictSearchQuery {

    public void setKeywords(String keywords) {
    }

    public void setShowBoundary(boolean showBoundary) {
    }
}
