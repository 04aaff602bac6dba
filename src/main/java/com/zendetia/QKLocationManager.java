/*
 * Answers location queries from the web layer: permission state, whether the GPS provider is on,
 * reverse geocoding of given coordinates, and the device's last known position with its address. A
 * single LocationManager is fetched when first needed and cached in a field shared by isGpsEnabled
 * and getLocation. Address text is built from the first Geocoder result by joining country, admin
 * area, locality and the first address line, with any null part replaced by an empty string.
 * Errors mostly surface as RuntimeException, except in getLocation, which catches everything and
 * answers with an empty address.
 */
package com.zendetia;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class QKLocationManager extends UZModule {
    /**
     * Created by whichever method needs it first, then reused by every later call on this module
     * instance.
     */
    private LocationManager locationManager;

    public QKLocationManager(UZWebView webView) {
        super(webView);
    }

    //    判断定位权限
    public void jsmethod_checkLocationIsUsable(UZModuleContext moduleContext) {

        JSONObject jsonObject = new JSONObject();
        // Only fine location is checked, so an app holding just coarse permission reports 0.
        if (ActivityCompat.checkSelfPermission(moduleContext.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                jsonObject.put("locationIsUsable", 1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                jsonObject.put("locationIsUsable", 0);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        moduleContext.success(jsonObject, false);
    }

    //    判断gps是否开启
    public void jsmethod_isGpsEnabled(UZModuleContext moduleContext) {
        Context context = moduleContext.getContext();
// 获取定位服务
        if (locationManager == null) {
            locationManager = (LocationManager) moduleContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
        // Only the GPS provider is tested; network location being switched on does not count.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        JSONObject ret = new JSONObject();
        try {
            // Sent as the strings "1" or "0", while checkLocationIsUsable sends the numbers 1 or
            // 0, so callers see different types for similar flags.
            ret.put("isGpsEnabled", gpsEnabled ? "1" : "0");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        moduleContext.success(ret, true);
    }

    //    逆地址解析
    public void jsmethod_reverseGeocode(UZModuleContext moduleContext) {
// 获取data对象
        JSONObject data = moduleContext.asJSONObject();

        String fullAddress = "";
        try {

            // If either coordinate is missing, the method answers with an empty fullAddress
            // instead of letting getDouble throw.
            if (!data.has("latitude") || !data.has("longitude")) {
                JSONObject result = new JSONObject();
                result.put("fullAddress", "");
// 一次性回调
                moduleContext.success(result, false);
                return;
            }

// 获取latitude 和longitude
            double latitude = data.getDouble("latitude");
            double longitude = data.getDouble("longitude");

// 创建Geocoder对象通过context参数
            Context context = moduleContext.getContext();
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());

// 如果数据可获取，完善fullAddress信息
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList.size() > 0) {
                String countryName = "";
                String adminArea = "";
                String locality = "";
                String addressLine = "";
                Address address = addressList.get(0);
                if (address.getCountryName() != null) {
                    countryName = address.getCountryName();
                }
                if (address.getAdminArea() != null) {
                    adminArea = address.getAdminArea();
                }
                if (address.getLocality() != null) {
                    locality = address.getLocality();
                }
                if (address.getAddressLine(0) != null) {
                    addressLine = address.getAddressLine(0);
                }
                JSONObject result = new JSONObject();
                // Parts are joined without separators. For example, "China", "Zhejiang",
                // "Hangzhou" and "1 West Lake Rd" give "ChinaZhejiangHangzhou1 West Lake Rd".
                // Unlike getLocation, parts already present in the address line are not removed.
                fullAddress = countryName + adminArea + locality + addressLine;
                result.put("fullAddress", fullAddress);
                // 一次性回调
                moduleContext.success(result, false);
            } else {
                JSONObject result = new JSONObject();
                result.put("fullAddress", "");
                moduleContext.success(result, false);
            }

        } catch (IOException e) {
            JSONObject result = new JSONObject();
            try {
                result.put("fullAddress", "");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            moduleContext.success(result, false);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    //    获取当前位置信息
    public void jsmethod_getLocation(UZModuleContext moduleContext) {
        Context context = moduleContext.getContext();
        try {
            // Both fine and coarse permission are required; if either is missing, the method
            // answers with only an empty fullAddress.
            boolean gpsAccessGranted = ContextCompat.checkSelfPermission(moduleContext.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean locationAccessGranted = ContextCompat.checkSelfPermission(moduleContext.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            String fullAddress = "";
            if (gpsAccessGranted && locationAccessGranted) {
                // Permission granted, do location related tasks
                if (locationManager == null) {
                    locationManager = (LocationManager) moduleContext.getContext().getSystemService(Context.LOCATION_SERVICE);
                }
                // Get last known location
                List<String> providers = locationManager.getProviders(true);
                Location location = null;
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (location == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

                if (location != null) {
                    // Location object is found, can use it to get latitude and longitude
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();

                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addressList.size() > 0) {
                        String countryName = "", adminArea = "", locality = "", addressLine = "";
                        Address address = addressList.get(0);
                        if (address.getCountryName() != null) {
                            countryName = address.getCountryName();
                        }
                        if (address.getAdminArea() != null) {
                            adminArea = address.getAdminArea();
                        }
                        if (address.getLocality() != null) {
                            locality = address.getLocality();
                        }
                        if (address.getAddressLine(0) != null) {
                            addressLine = address.getAddressLine(0);
                        }
                        JSONObject result = new JSONObject();
                        // When the address line already contains both the admin area and the
                        // locality, only the country is prefixed so they are not repeated. For
                        // example, "China" plus the line "Zhejiang Hangzhou 1 West Lake Rd" gives
                        // "ChinaZhejiang Hangzhou 1 West Lake Rd".
                        if (addressLine.contains(adminArea) && addressLine.contains(locality)) {
                            fullAddress = countryName + addressLine;
                        } else {
                            fullAddress = countryName + adminArea + locality + addressLine;
                        }
                        result.put("fullAddress", fullAddress);
                        // Coordinates are sent as numbers here, next to the address.
                        result.put("longitude", longitude);
                        result.put("latitude", latitude);
                        moduleContext.success(result, false);
                    } else {
                        // With a position found but no geocoder match, the coordinate keys are
                        // still present but hold empty strings instead of the known numbers.
                        JSONObject result = new JSONObject();
                        result.put("fullAddress", "");
                        result.put("longitude", "");
                        result.put("latitude", "");
                        moduleContext.success(result, false);
                    }
                } else {
                    // With no cached position, only fullAddress is sent and the coordinate keys
                    // are absent.
                    JSONObject result = new JSONObject();
                    result.put("fullAddress", "");
                    moduleContext.success(result, false);
                }
            } else {
                JSONObject result = new JSONObject();
                result.put("fullAddress", "");
                moduleContext.success(result, false);
            }

        } catch (Exception e) {
            // Any failure above, such as a geocoder IOException or a SecurityException from the
            // location service, becomes an empty-address reply and a log line, so the JS side
            // still gets an answer.
            JSONObject result = new JSONObject();
            try {
                result.put("fullAddress", "");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            moduleContext.success(result, false);
            Log.e("location", "获取位置信息异常！");
        }
    }
}
