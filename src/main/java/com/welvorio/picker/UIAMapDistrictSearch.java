/*
 * Opens a full-screen AMap view inside the host web window when JS calls jsmethod_openAMap, and
 * colors regions of the map by price data fetched from a server. The open call first inflates the
 * layout. It then sets up the map with custom style files copied from assets to external storage,
 * attaches the view, wires a two-column category grid, and requests the category list. The first
 * category returned triggers a map-data request. Each map-data response clears the map and starts
 * two district searches for every area item: one with boundaries, which fills a polygon colored by
 * volatility band, and one without, which centers the camera and adds a marker. The fields name,
 * time, day, week and month hold the current filter and are sent with every data request, so the
 * category grid, the date picker and the day/week/month tabs each change one part of it and
 * request again.
 */
package com.welvorio.picker;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vod.common.utils.StringUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.zenmerel.AMapData;
import com.zenmerel.DataAdapter;
import com.zenmerel.utils.ThreadUtil;
import com.baselibrary.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.welvorio.R;
import com.welvorio.WebPageModule;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.zendetia.JsParamsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick method handles every button and tab by
 * comparing view ids.
 */
public class UIAMapDistrictSearch extends UZModule implements View.OnClickListener {
    private View aMapView;
    private MapView mapView;
    private AMap aMap;
    private LinearLayout ll_data, ll_time;
    private JsParamsUtil jsParamsUtil;
    private RecyclerView rv_type;
    private TextView tv_day, tv_week, tv_month;
    private TextView tv_data, tv_time, tv_average, tv_maxPrice, tv_maxPriceArea, tv_minPrice, tv_minPriceArea;
    private FrameLayout frame_fragment;
    private TimePickerView pvCustomTime;
    /**
     * Tracks whether the date picker is open, because the picker is toggled rather than queried,
     * and the arrow icon in iv_time must follow it.
     */
    private boolean isTimePicker = false;
    /**
     * Backs DataAdapter; it is filled only by the category-list response and read by position in
     * the grid's item click listener.
     */
    private List<AMapData> dataList = new ArrayList<>();
    private DataAdapter dataAdapter;
    private ImageView iv_plus, iv_reduce, iv_refresh;
    private RouteLayout routeLayout;
    private UZModuleContext moduleContext;
    /**
     * Date filter sent with each request; it stays empty until a date is picked or a map response
     * overwrites it with the server's time field.
     */
    private String time = "";
    /**
     * After setTime(String, String, String), exactly one of day, week and month is "1" and the
     * other two are "-1"; the module starts in day mode.
     */
    private String day = "1";
    private String week = "-1";
    private String month = "-1";
    /**
     * Category name sent as cateName; it is empty until the category list arrives or a grid item
     * is tapped.
     */
    private String name = "";
    private ImageView iv_data, iv_time;
    /**
     * Rebuilt from areaData on each map response and then used to pick polygon colors; it is
     * final, so it is cleared rather than reassigned.
     */
    private final List<SaveData> saveDataList = new ArrayList<>();
    private int drawGeneration = 0;

    public UIAMapDistrictSearch(UZWebView webView) {
        super(webView);
    }

    //模块唯一的API方法，与JS交互的入口
    public void jsmethod_openAMap(final UZModuleContext moduleContext) {
        // Stored first because insertView reads fixedOn from it. The order of the calls below
        // matters: views must be inflated before initAMap uses mapView and showDataAdapter uses
        // rv_type, and the category request runs last because its callback writes to tv_data and
        // dataAdapter.
        this.moduleContext = moduleContext;
        jsParamsUtil = JsParamsUtil.getInstance();
        initAMapView();
        initAMap();
        insertView();
        showDataAdapter();
        getSpotDataList();
    }

    private void initAMapView() {
        // Inflated without a parent so it can be added to routeLayout later.
        aMapView = mContext.getLayoutInflater().inflate(R.layout.amap_district_search, null);
        mapView = aMapView.findViewById(R.id.mapView);
        tv_data = aMapView.findViewById(R.id.tv_data);
        iv_data = aMapView.findViewById(R.id.iv_data);
        ll_data = aMapView.findViewById(R.id.ll_data);
        ll_data.setOnClickListener(this);
        tv_time = aMapView.findViewById(R.id.tv_time);
        iv_time = aMapView.findViewById(R.id.iv_time);
        ll_time = aMapView.findViewById(R.id.ll_time);
        ll_time.setOnClickListener(this);
        tv_day = aMapView.findViewById(R.id.tv_day);
        tv_week = aMapView.findViewById(R.id.tv_week);
        tv_month = aMapView.findViewById(R.id.tv_month);
        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_average = aMapView.findViewById(R.id.tv_average);
        tv_maxPrice = aMapView.findViewById(R.id.tv_maxPrice);
        tv_maxPriceArea = aMapView.findViewById(R.id.tv_maxPriceArea);
        tv_minPrice = aMapView.findViewById(R.id.tv_minPrice);
        tv_minPriceArea = aMapView.findViewById(R.id.tv_minPriceArea);
        iv_plus = aMapView.findViewById(R.id.iv_plus);
        iv_reduce = aMapView.findViewById(R.id.iv_reduce);
        iv_refresh = aMapView.findViewById(R.id.iv_refresh);
        iv_plus.setOnClickListener(this);
        iv_reduce.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        rv_type = aMapView.findViewById(R.id.rv_type);
        frame_fragment = aMapView.findViewById(R.id.frame_fragment);
        // The picker is built here because its decor view, frame_fragment, must already be looked
        // up.
        initCustomTimePicker();
    }

    private void initAMap() {
        // 必须要写
        mapView.onCreate(null);
        // 初始化地图控制器对象
        aMap = mapView.getMap();
        // Fixed starting camera at zoom 5; map responses move it later through the center
        // searches.
        LatLng mLatLng = new LatLng(40.005286, 118.707565);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 5));
        // Hides the base map's text labels, leaving only the drawn polygons and markers as text.
        aMap.showMapText(false);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//是否显示缩放控制
        uiSettings.setZoomGesturesEnabled(true);//是否可缩放
        uiSettings.setRotateGesturesEnabled(false);//是否可旋转
        uiSettings.setLogoBottomMargin(-60);// 隐藏logo

        // Both style files are copied before styleOptions points at them, so the paths exist when
        // setCustomMapStyle reads them. getExternalStoragePublicDirectory("style") resolves to the
        // same style folder under external storage that the copy writes to.
        getAssetsStyle();
        getAssetsStyleExtra();
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        styleOptions.setEnable(true);
        String stylePath = Environment.getExternalStoragePublicDirectory("style").getPath()+"/style.data";
        String extraStylePath = Environment.getExternalStoragePublicDirectory("style_extra").getPath()+"/style_extra.data";
        styleOptions.setStyleDataPath(stylePath);
        styleOptions.setStyleExtraPath(extraStylePath);
        aMap.setCustomMapStyle(styleOptions);
    }

    /**
     * Copies the asset styleMap/style.data to style/style.data under external storage on every
     * call. FileOutputStream truncates any existing file, so an existing copy is overwritten. An
     * IOException is printed and dropped, and the caller still sets the path afterwards.
     */
    private void getAssetsStyle(){
        FileOutputStream fos = null;
        InputStream ins = null;
        try {
            File file = Environment.getExternalStorageDirectory(); // 路径
            File dir = new File(file.getAbsoluteFile(), "style");
            // The result of mkdir is not checked; if the folder can't be made, opening the output
            // stream fails and lands in the IOException handler.
            if (!dir.exists()) {
                dir.mkdir();
            }
            File f = new File(dir.getAbsoluteFile(), "style.data");
            // 输入流
            String path2="styleMap/"+"style.data";
            ins = mContext.getResources().getAssets().open(path2);
            // 创建文件
            f.createNewFile();
            // 输出流
            fos = new FileOutputStream(f);
            // Copies in 1024-byte chunks, writing only len bytes each time, until read returns -1
            // at the end of the asset.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = ins.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            // The stream is closed here and again in finally; closing an already closed
            // FileOutputStream has no effect, so the second close is harmless.
            if (fos != null)
                fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same copy as getAssetsStyle, but for styleMap/style_extra.data into a style_extra folder,
     * which initAMap passes to setStyleExtraPath.
     */
    private void getAssetsStyleExtra(){
        FileOutputStream fos = null;
        InputStream ins = null;
        try {
            File file = Environment.getExternalStorageDirectory(); // 路径
            File dir = new File(file.getAbsoluteFile(), "style_extra");
            if (!dir.exists()) {
                dir.mkdir();
            }
            File f = new File(dir.getAbsoluteFile(), "style_extra.data");
            // 输入流
            String path2="styleMap/"+"style_extra.data";
            ins = mContext.getResources().getAssets().open(path2);
            // 创建文件
            f.createNewFile();
            // 输出流
            fos = new FileOutputStream(f);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = ins.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            if (fos != null)
                fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the inflated layout in a transparent RouteLayout and attaches it to the current window
     * at the fixedOn position taken from the JS parameters, using the full-size params from
     * mainLayout.
     */
    private void insertView() {
        routeLayout = new RouteLayout(context());
        routeLayout.setBackgroundColor(0);
        // Cleared before adding, so aMapView is the wrapper's only child.
        routeLayout.removeAllViewsInLayout();
        routeLayout.addView(aMapView);
        String fixedOn = jsParamsUtil.fixedOn(moduleContext);
        insertViewToCurWindow(routeLayout, mainLayout(), fixedOn, false, true);
    }

    /**
     * Fills the parent in both directions with zero margins, so the map covers the whole window
     * area it is inserted into.
     */
    private FrameLayout.LayoutParams mainLayout() {
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flp.setMargins(0, 0, 0, 0);
        return flp;
    }

    private void showDataAdapter() {
        dataAdapter = new DataAdapter(mContext, dataList);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        rv_type.setLayoutManager(manager);
        rv_type.setAdapter(dataAdapter);
        // Tapping a category stores and shows its name, collapses the grid, resets the arrow, and
        // requests again. It passes an empty time rather than the stored one, so the server
        // chooses the date for the new category.
        dataAdapter.setItemClickListener((view, position) -> {
            name = dataList.get(position).getName();
            tv_data.setText(name);
            rv_type.setVisibility(View.GONE);
            iv_data.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bottom));
            getSpotDataMap(name, "", day, week, month);
        });
    }


    private void initCustomTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        // The range runs from startDate to the moment the picker is built; months in Calendar.set
        // are zero-based, so the month argument 1 is the second month.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2020, 1, 1);

        // The picker shows year, month and day only. On confirm, the date is formatted as
        // yyyy-MM-dd, shown, and sent with the current category and mode; the picker is then
        // dismissed and its flag and arrow are reset.
        pvCustomTime = new TimePickerBuilder(mContext, (date, view) -> {
            time = getTime(date);
            tv_time.setText(time);
            getSpotDataMap(name, time, day, week, month);
            if (pvCustomTime != null) {
                pvCustomTime.dismiss();
                isTimePicker = false;
                iv_time.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bottom));
            }
        }).setLayoutRes(R.layout.picker_time_view, view -> {
            final TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            final TextView tv_define = view.findViewById(R.id.tv_define);

            tv_cancel.setOnClickListener(v -> {
                if (null != pvCustomTime) {
                    pvCustomTime.dismiss();
                    isTimePicker = false;
                    iv_time.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bottom));
                }
            });
            tv_define.setOnClickListener(v -> pvCustomTime.returnData());
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.0f)
                .setDecorView(frame_fragment)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Always yields ten characters in yyyy-MM-dd form, the same span that the map response's time
     * is cut to.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示、对应请求
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Only sets the three mode flags; callers must then send a request themselves for the change
     * to take effect.
     */
    private void setTime(String day, String week, String month) {
        this.day = day;
        this.week = week;
        this.month = month;
    }

    /**
     * 日期格式字符串转换成时间戳
     *
     * @param date_str 字符串日期
     * @return String
     */
    public static String dateTimeStamp(String date_str) {
        // Parses in the default time zone and returns milliseconds since the epoch as a decimal
        // string. Any input not in yyyy-MM-dd form, or null, yields an empty string because every
        // exception is caught.
        String timeStamp = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            timeStamp = String.valueOf(sdf.parse(date_str).getTime());
        } catch (Exception e) {
            timeStamp = "";
            e.printStackTrace();
        }
        return timeStamp;
    }

    @Override
    public void onClick(View v) {
        // Every branch uses mContext, so no click is handled once it is null.
        if (null != mContext) {
            // Toggles the category grid and also closes the date picker, so at most one dropdown
            // is open at a time.
            if (v.getId() == R.id.ll_data) {
                if (rv_type.getVisibility() == View.VISIBLE) {
                    rv_type.setVisibility(View.GONE);
                    iv_data.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bottom));
                } else {
                    rv_type.setVisibility(View.VISIBLE);
                    iv_data.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.top));
                }
                if (isTimePicker) {
                    if (pvCustomTime != null) {
                        pvCustomTime.dismiss();//时间选择器
                        isTimePicker = false;
                    }
                }
                // The time arrow is reset even when the picker was not open.
                iv_time.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bottom));
            } else if (v.getId() == R.id.ll_time) {
                // Does nothing if the picker was never built. Otherwise it closes the grid first,
                // then toggles the picker and flips the arrow to match.
                if (pvCustomTime != null) {
                    if (rv_type.getVisibility() == View.VISIBLE) {
                        rv_type.setVisibility(View.GONE);
                        iv_data.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bottom));
                    }

                    if (isTimePicker) {
                        pvCustomTime.dismiss();
                        isTimePicker = false;
                        iv_time.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bottom));
                    } else {
                        pvCustomTime.show(v,false);
                        isTimePicker = true;
                        iv_time.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.top));
                    }
                }
            } else if (v.getId() == R.id.tv_day) {
                // The flags are set before the request so the new mode is sent. The chosen tab
                // gets the day_318 text and day_EAF background, and the other two get day_999 and
                // day_FFF.
                setTime("1", "-1", "-1");
                getSpotDataMap(name, time, day, week, month);
                tv_day.setTextColor(mContext.getResources().getColor(R.color.day_318));
                tv_week.setTextColor(mContext.getResources().getColor(R.color.day_999));
                tv_month.setTextColor(mContext.getResources().getColor(R.color.day_999));
                tv_day.setBackground(mContext.getResources().getDrawable(R.color.day_EAF));
                tv_week.setBackground(mContext.getResources().getDrawable(R.color.day_FFF));
                tv_month.setBackground(mContext.getResources().getDrawable(R.color.day_FFF));

            } else if (v.getId() == R.id.tv_week) {
                // Week mode: same pattern as the day tab with the "1" in the week slot.
                setTime("-1", "1", "-1");
                getSpotDataMap(name, time, day, week, month);
                tv_day.setTextColor(mContext.getResources().getColor(R.color.day_999));
                tv_week.setTextColor(mContext.getResources().getColor(R.color.day_318));
                tv_month.setTextColor(mContext.getResources().getColor(R.color.day_999));
                tv_day.setBackground(mContext.getResources().getDrawable(R.color.day_FFF));
                tv_week.setBackground(mContext.getResources().getDrawable(R.color.day_EAF));
                tv_month.setBackground(mContext.getResources().getDrawable(R.color.day_FFF));
            } else if (v.getId() == R.id.tv_month) {
                // Month mode: same pattern with the "1" in the month slot.
                setTime("-1", "-1", "1");
                getSpotDataMap(name, time, day, week, month);
                tv_day.setTextColor(mContext.getResources().getColor(R.color.day_999));
                tv_week.setTextColor(mContext.getResources().getColor(R.color.day_999));
                tv_month.setTextColor(mContext.getResources().getColor(R.color.day_318));
                tv_day.setBackground(mContext.getResources().getDrawable(R.color.day_FFF));
                tv_week.setBackground(mContext.getResources().getDrawable(R.color.day_FFF));
                tv_month.setBackground(mContext.getResources().getDrawable(R.color.day_EAF));
            } else if (v.getId() == R.id.iv_plus) {
                // Zooms in one level around the current center; for example, zoom 5 animates to 6
                // without moving the target.
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;
                LatLng latLng = cameraPosition.target;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom+1));
            } else if (v.getId() == R.id.iv_reduce) {
                // Zooms out one level around the current center; for example, zoom 5 animates to
                // 4.
                CameraPosition cameraPosition = aMap.getCameraPosition();
                float zoom = cameraPosition.zoom;
                LatLng latLng = cameraPosition.target;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom-1));
            } else if (v.getId() == R.id.iv_refresh) {
                // Only plays the spin animation; no data is requested here.
                setAnimator();
            }
        }
    }

    /**
     * Rotating from 0 to -1440 degrees over 5000 ms spins at 288 degrees per second. A new
     * animator is built on each tap.
     */
    private void setAnimator() {
        // 给刷新按钮添加一个名叫rotation的动画，动画效果就是反向旋转四圈
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(iv_refresh, "rotation", 0, -1440);
        // 动画的持续时间，执行多久？
        mAnimator.setDuration(5000);
        // 开始执行动画
        mAnimator.start();
    }

    /**
     * Sends the filter and WebPageModule.mapToken to the server. Network errors are ignored, so
     * the previous drawing stays. A response with code 200 updates the summary texts, the stored
     * time and the whole map drawing.
     */
    private void getSpotDataMap(String cateName, String time, String day, String week, String month) {
        try {
            SendRequest.getSpotDataMap(cateName, time, day, week, month, WebPageModule.mapToken, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    // Logs the raw response under the tag "ceshi".
                    Log.e("ceshi", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt throws if code is missing or not a number; the JSONException
                        // handler below catches it, and nothing changes.
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            JSONObject jsonObj = jsonObject.optJSONObject("data");
                            // optString turns missing keys into empty strings, so absent
                            // statistics clear their labels instead of keeping old values.
                            tv_average.setText(jsonObj.optString("avgPrice"));
                            tv_maxPrice.setText(jsonObj.optString("maxPrice"));
                            tv_maxPriceArea.setText(jsonObj.optString("maxPriceArea"));
                            tv_minPrice.setText(jsonObj.optString("minPrice"));
                            tv_minPriceArea.setText(jsonObj.optString("minPriceArea"));
                            if (jsonObj.optString("time").length() >= 10) {
                                // Keeps only the first ten characters, the yyyy-MM-dd part of the
                                // server's time.
                                tv_time.setText(jsonObj.optString("time").substring(0, 10));
                            }
                            // The server's full time string replaces the stored one, so later tab
                            // clicks send the value the server returned.
                            UIAMapDistrictSearch.this.time = jsonObj.optString("time");
                            JSONArray jsonArray = jsonObj.optJSONArray("areaData");
                            // Removes all earlier polygons and markers, so each response replaces
                            // the previous drawing rather than adding to it.
                            aMap.clear();
                            drawGeneration++;
                            // Stays 0 unless areaData has exactly one item; setOnDraw uses it to
                            // choose zoom 6 for a single area and 4 for several.
                            int length = 0;
                            if (jsonArray != null) {
                                saveDataList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    getSaveData(jsonArray, i);
                                }
                                // Color bands by volatility: above 50 uses map_e21, 0 to 50 uses
                                // map_ffb, -50 to -1 uses map_aad, and below -50 uses map_3ba. For
                                // example, 50 gives map_ffb, -50 gives map_aad and -51 gives
                                // map_3ba. A missing volatility reads as 0 and gets map_ffb.
                                for (int i = 0; i < saveDataList.size(); i++) {
                                    String name = saveDataList.get(i).getName();
                                    int volatility = saveDataList.get(i).getVolatility();
                                    if (mContext != null){
                                        if (volatility > 50) {
                                            getAMapArea(name, mContext.getResources().getColor(R.color.map_e21));
                                        } else if (volatility >= 0) {
                                            getAMapArea(name, mContext.getResources().getColor(R.color.map_ffb));
                                        } else if (-50 <= volatility) {
                                            getAMapArea(name, mContext.getResources().getColor(R.color.map_aad));
                                        } else {
                                            getAMapArea(name, mContext.getResources().getColor(R.color.map_3ba));
                                        }
                                    }
                                }

                                if (jsonArray.length() == 1) {
                                    length = 1;
                                }
                                // Second pass over the same items for markers. Each item starts
                                // its own center search, and every result moves the camera, so the
                                // view ends on whichever search finishes last.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject job = jsonArray.optJSONObject(i);
                                    String cityName = job.optString("cityName");
                                    // When cityName is one of the two district labels, the
                                    // province name is used instead, so the search keyword names a
                                    // real area.
                                    if (StringUtils.isEmpty(job.optString("cityName")) || job.optString("cityName").equals("市辖区") || job.optString("cityName").equals("辖区")) {
                                        cityName = job.optString("provinceName");
                                    }
                                    // Price and volatility are passed as the raw strings from the
                                    // response and shown on the marker exactly as received.
                                    getAMapArea(cityName, job.optString("price"), job.optString("volatility"), length);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads item i of areaData and appends its name and volatility to saveDataList. optInt gives 0
     * when volatility is missing or not numeric. An empty cityName or either district label falls
     * back to provinceName; for example, provinceName "P" with cityName "市辖区" stores "P".
     */
    public void getSaveData (JSONArray jsonArray, int i) {
        int volatility = jsonArray.optJSONObject(i).optInt("volatility");
        String provinceName = jsonArray.optJSONObject(i).optString("provinceName");
        String cityName = jsonArray.optJSONObject(i).optString("cityName");
        if (StringUtils.isEmpty(cityName) || "市辖区".equals(cityName) || "辖区".equals(cityName)) {
            cityName = provinceName;
        }
        SaveData saveData = new SaveData();
        saveData.setName(cityName);
        saveData.setVolatility(volatility);
        saveDataList.add(saveData);
    }

    private String getName(String des) {//返回原名称，不做转换
        return des;
    }

    /**
     * Requests the category list once per open. With code 200, the first cateName becomes the
     * default filter and triggers a map request, and then every entry is appended to dataList for
     * the grid.
     */
    private void getSpotDataList() {
        SendRequest.getSpotDataList(WebPageModule.mapToken,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code != 0) {
                        if (code == 200) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            // An empty array leaves name empty and sends no map request, so the
                            // map shows only the style until a category exists.
                            if (array.length() > 0) {
                                name = array.optJSONObject(0).optString("cateName");
                                tv_data.setText(name);
                                // The map request goes out before the grid is filled; the two
                                // don't depend on each other.
                                getSpotDataMap(name, time, day, week, month);
                            }
                            dataList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                AMapData aMapData = new AMapData();
                                JSONObject job = array.optJSONObject(i);
                                aMapData.setId(job.optString("id"));
                                aMapData.setName(job.optString("cateName"));
                                dataList.add(aMapData);
                            }
                            // The adapter shares dataList, so one full refresh after the loop
                            // shows all the appended categories.
                            dataAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Overload taking epoch milliseconds: it formats them as yyyy-MM-dd, stores the result as the
     * date filter and shows it, but sends no request.
     */
    private void setTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//可根据需要自行截取数据显示
        this.time = format.format(date);
        tv_time.setText(this.time);
    }

    /**
     * Looks up the area by name with boundaries included; the search runs asynchronously, and its
     * result goes to the polygon form of setOnDraw along with the chosen color.
     */
    private void getAMapArea(String cityName, int color) {//取相对应区域范围的坐标
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(cityName);
        query.setShowBoundary(true);//是否返回边界值

        // The search needs a context, so no lookup is started once mContext is gone.
        if (mContext != null) {
            DistrictSearch search = new DistrictSearch(mContext);
            search.setQuery(query);
            final int generation = drawGeneration;
            search.setOnDistrictSearchListener(city -> {
                if (generation == drawGeneration) setOnDraw(city, color);
            });
            search.searchDistrictAnsy();
        }
    }

    /**
     * Looks up the same area without boundaries, only to get its center for the marker; any
     * exception while setting up the search is logged and dropped.
     */
    private void getAMapArea(String cityName, String price, String volatility, int length) {//取相对应区域的中心坐标
        try {
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(cityName);
            query.setShowBoundary(false);//是否返回边界值

            if (mContext != null) {
                DistrictSearch search = new DistrictSearch(mContext);
                search.setQuery(query);
                final int generation = drawGeneration;
                search.setOnDistrictSearchListener(city -> {
                    if (generation == drawGeneration) setOnDraw(city, cityName, price, volatility, length);
                });
                search.searchDistrictAnsy();
            }
        } catch (Exception e) {
            Log.e("Exception", e.getLocalizedMessage());
        }
    }

    /**
     * Draws only when the result reports error code 1000, and it uses only the first district
     * found. Each boundary string is one ring of "lng,lat" pairs separated by ";". These are
     * swapped into LatLng(lat, lng), and the first point is added again to close the ring. For
     * example, "1.5,2.5;3.5,4.5" gives (2.5,1.5), (4.5,3.5), (2.5,1.5).
     */
    private void setOnDraw(DistrictResult save, int color) {//定义相应的颜色画出相对应区域的大致形状
        try {
            if (save != null && save.getDistrict() != null) {
                if (save.getAMapException() != null && save.getAMapException().getErrorCode() == 1000) {
                    // An empty district list throws here, and the catch below drops it, so nothing
                    // is drawn for that area.
                    DistrictItem districtItem = save.getDistrict().get(0);

                    if (districtItem == null) {
                        return;
                    }
                    // Parsing and drawing are handed to ThreadUtil's executor along with the
                    // captured districtItem and color.
                    ThreadUtil.getInstance().execute(() -> {
                        String[] polylines = districtItem.districtBoundary();
                        if (polylines == null || polylines.length == 0) {
                            return;
                        }

                        for (String s : polylines) {
                            String[] polyStr = s.split(";");
                            PolygonOptions polygonOptions = new PolygonOptions();

                            LatLng lastPoint = null;
                            boolean isFirst = true;
                            for (String str : polyStr) {
                                String[] lat = str.split(",");
                                if (isFirst) {
                                    isFirst = false;
                                    lastPoint = new LatLng(Double.parseDouble(lat[1]),
                                            Double.parseDouble(lat[0]));
                                }
                                polygonOptions.add(new LatLng(Double.parseDouble(lat[1]),
                                        Double.parseDouble(lat[0])));
                            }

                            if (lastPoint != null) {
                                polygonOptions.add(lastPoint);
                            }

                            // Every polygon gets a 2-pixel map_ccc outline, and its fill is the
                            // band color chosen from volatility.
                            if (mContext != null) {
                                polygonOptions.strokeWidth(2)
                                        .strokeColor(mContext.getResources().getColor(R.color.map_ccc))
                                        .fillColor(color);
                            }
                            if (mContext != null)
                                aMap.addPolygon(polygonOptions);
                        }
                    });
                } else {
                    // Any other error code is shown to the user through ToastUtils.showerror with
                    // that code.
                    if (save.getAMapException() != null) {
                        if (mContext != null)
                            ToastUtils.showerror(mContext.getApplicationContext(), save.getAMapException().getErrorCode());
                    }

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same success rule as the polygon form: code 1000 and the first district only. It then moves
     * the camera to that district's center at zoom 6 for a single area or 4 otherwise, and adds
     * the data marker there.
     */
    private void setOnDraw(DistrictResult city, String name, String price, String volatility, int length) {//移动到区域中心并添加数据标记
        try {
            if (city != null && city.getDistrict() != null) {
                if (city.getAMapException() != null && city.getAMapException().getErrorCode() == 1000) {
                    DistrictItem districtItem = city.getDistrict().get(0);

                    if (districtItem == null) {
                        return;
                    }
                    // The center may be null; in that case neither the camera move nor the marker
                    // happens.
                    LatLonPoint point = districtItem.getCenter();
                    ThreadUtil.getInstance().execute(() -> {
                        if (point != null) {
                            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                            if (length == 1)
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
                            else
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4));

                            setDrawViewData(latLng, name, price, volatility);
                        }
                    });
                } else {
                    if (city.getAMapException() != null) {
                        if (mContext != null)
                            ToastUtils.showerror(mContext.getApplicationContext(), city.getAMapException().getErrorCode());
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates marker_data, fills in the name, price and volatility, and turns the view into the
     * marker icon with fromView. The text is fixed into that bitmap, so changing it later needs a
     * new marker. The marker can't be dragged, and its info window opens at once.
     */
    private void setDrawViewData(LatLng latLng, String name, String price, String volatility) {
        if (mContext != null) {//添加布局显示相对应的数据
            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_data, null);
            TextView marker_name = view.findViewById(R.id.tv_name);
            TextView marker_price = view.findViewById(R.id.tv_price);
            TextView marker_volatility = view.findViewById(R.id.tv_volatility);
            marker_name.setText(name);
            marker_price.setText(price);
            marker_volatility.setText(volatility);
            MarkerOptions markOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .draggable(false);//是否可拖动
            markOptions.position(latLng);
            aMap.addMarker(markOptions).showInfoWindow();//显示信息窗口
        }
    }
}
