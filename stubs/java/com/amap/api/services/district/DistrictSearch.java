/*
 * Stand-in for the AMap search SDK's DistrictSearch (the served search jar goes with the native map SDK): there
 * is no district service to ask, so the query is not used and every search answers, on the main thread, with no districts and error
 * 1806 (the client could not reach the service).
 */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private OnDistrictSearchListener mListener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        mListener = listener;
    }

    public void searchDistrictAnsy() {
        final DistrictResult result = new DistrictResult(new ArrayList<DistrictItem>(),
                new AMapException("行政区划服务不可用", AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onDistrictSearched(result);
                }
            }
        });
    }
}
