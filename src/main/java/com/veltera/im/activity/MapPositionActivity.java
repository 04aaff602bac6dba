/*
 * Shows a sent or collected location on the map: the "extra" JSON carries latitude, longitude and
 * address.
 */
package com.veltera.im.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.hjq.bar.OnTitleBarListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityMapPositionBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class MapPositionActivity extends FitterBaseActivity {

    private ActivityMapPositionBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map_position);
        // The MapView has to receive onCreate with the saved state before getMap is used. The
        // onResume, onPause and onDestroy overrides below pass on the rest of the lifecycle.
        mBinding.mapView.onCreate(savedInstanceState);
        try {
            // A JSONException or NullPointerException raised here jumps to the catch. The camera
            // move, marker and title are then skipped, and the map keeps its default view.
            JSONObject extra = new JSONObject(getIntent().getStringExtra("extra"));
            // optDouble gives NaN for a key that is absent or not a number, so a missing
            // coordinate does not throw here.
            LatLng latLng = new LatLng(extra.optDouble("latitude"), extra.optDouble("longitude"));
            // The camera centres on the point at zoom 16 before the marker is placed there.
            mBinding.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            mBinding.mapView.getMap().addMarker(new MarkerOptions().position(latLng));
            mBinding.titlebar.getTitleView().setText(extra.optString("address"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // The listener is set outside the try, so the back button still closes the screen after a
        // parse failure.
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
            }
        });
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
    }
}
