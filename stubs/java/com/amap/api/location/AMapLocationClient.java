/*
 * Stand-in for the AMap location SDK's AMapLocationClient (the SDK cannot run here): startLocation answers
 * once with the newest last known location of Android's LocationManager, its address parts filled by the
 * platform Geocoder when one is present, or with error 12 (no permission) / 13 (no provider has a location).
 * The listener is called on the main thread.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private volatile boolean mStarted;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Ignored in this stub, so mode and once-only settings change nothing, unlike the AMap SDK,
     * which applies them to later locating.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        mStarted = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mStarted && mListener != null) {
                            mListener.onLocationChanged(result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Only keeps a pending answer from reaching the listener here; the AMap SDK also stops its
     * running location requests.
     */
    public void stopLocation() {
        mStarted = false;
    }

    /**
     * Only drops the listener here, where the AMap SDK also releases its location service.
     */
    public void onDestroy() {
        mStarted = false;
        mListener = null;
    }

    private AMapLocation locate() {
        AMapLocation result;
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            result = new AMapLocation("");
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            result.setErrorInfo("缺少定位权限");
            return result;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(false)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best == null) {
            result = new AMapLocation("");
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            result.setErrorInfo("定位失败，没有可用的定位来源");
            return result;
        }
        result = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setProvince(nonNull(address.getAdminArea()));
                    result.setCity(nonNull(address.getLocality()));
                    result.setDistrict(nonNull(address.getSubLocality()));
                    result.setAddress(nonNull(address.getAddressLine(0)));
                    result.setPoiName(nonNull(address.getFeatureName()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
