/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption (the SDK cannot run here): the stand-in client
 * answers once per startLocation in any mode, so the options are accepted as they are.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}
