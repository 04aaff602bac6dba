/*
 * Stand-in for the AMap search SDK's DistrictResult (the served search jar goes with the native map SDK).
 */
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {

    private final ArrayList<DistrictItem> mDistrict;
    private final AMapException mException;

    public DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        mDistrict = district;
        mException = exception;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return mDistrict;
    }

    public AMapException getAMapException() {
        return mException;
    }
}
