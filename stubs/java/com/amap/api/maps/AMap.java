/*
 * Stand-in for the AMap SDK's AMap controller (the served jar loads native code that cannot run here): no map
 * is rendered; it keeps the camera and the markers, and runs the own-location layer through the LocationSource.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private float mMinZoom = MIN_ZOOM;
    private LocationSource mLocationSource;

    private final LocationSource.OnLocationChangedListener mLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), mCamera.zoom));
        }
    };

    AMap() {
    }

    public synchronized CameraPosition getCameraPosition() {
        return mCamera;
    }

    public synchronized void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : mCamera.target;
        float zoom = Math.max(mMinZoom, Math.min(MAX_ZOOM, update.zoom));
        mCamera = new CameraPosition(target, zoom, 0, 0);
    }

    /**
     * Jumps at once in this stub, where the AMap SDK animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public synchronized Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * The polygon is neither drawn nor kept here, unlike the AMap SDK, so clear and the marker
     * list never see it.
     */
    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon();
    }

    /**
     * Returns every marker added since the last clear, with no check against the visible area as
     * the AMap SDK makes.
     */
    public synchronized List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public synchronized void clear() {
        mMarkers.clear();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public void showMapText(boolean show) {
    }

    public void setMinZoomLevel(float zoom) {
        mMinZoom = zoom;
    }

    public void resetMinMaxZoomPreference() {
        mMinZoom = MIN_ZOOM;
    }

    public void setLocationSource(LocationSource source) {
        mLocationSource = source;
    }

    /** Turning the own-location layer on activates the LocationSource; off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (mLocationSource == null) {
            return;
        }
        if (enabled) {
            mLocationSource.activate(mLocationListener);
        } else {
            mLocationSource.deactivate();
        }
    }

    public void setMyLocationType(int type) {
    }
}
