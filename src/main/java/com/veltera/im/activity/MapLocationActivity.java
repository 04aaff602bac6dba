/*
 * Picks the user's current location to send: it locates once, shows the place on the map, and
 * the title bar's right item returns address, aoiname (the place name), latitude and longitude.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.hjq.bar.OnTitleBarListener;
import com.baselibrary.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityMapLocationBinding;

public class MapLocationActivity extends FitterBaseActivity implements AMapLocationListener {

    private ActivityMapLocationBinding mBinding;
    private AMapLocationClient locationClient;
    private AMapLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_location);
        mBinding.mapView.onCreate(savedInstanceState);
        mBinding.searchListLayout.setVisibility(View.GONE);
        mBinding.openSearch.setVisibility(View.GONE);
        mBinding.gpsRadioGroup.setVisibility(View.GONE);
        mBinding.titlebar.getRightView().setText("发送");
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                if (location == null) {
                    ToastUtils.showShort(getApplication(), "正在定位");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("address", location.getAddress());
                data.putExtra("aoiname", location.getPoiName());
                data.putExtra("latitude", location.getLatitude());
                data.putExtra("longitude", location.getLongitude());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(new AMapLocationClientOption());
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        location = aMapLocation;
        locationClient.stopLocation();
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        mBinding.mapView.getMap().clear();
        mBinding.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        mBinding.mapView.getMap().addMarker(new MarkerOptions().position(latLng));
        mBinding.titlebar.getTitleView().setText(aMapLocation.getAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
