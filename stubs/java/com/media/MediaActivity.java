/*
 * Stand-in for the media module's MediaActivity (a sibling module not in this repository): a grid of the
 * device's pictures and/or videos from MediaStore ("type" extra: img, video or all) to pick from, at most
 * "maxstr" pictures or one video. "确定" returns extra "resultJson":
 *   {"type":"img","imgsList":[path,...]}  or  {"type":"video","video":path,"cover":jpg of its first frame}.
 */
package com.media;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaActivity extends Activity {

    private final List<String> mPaths = new ArrayList<>();
    private final List<Boolean> mIsVideo = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();
    private int mMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        mMax = getIntent().getIntExtra("maxstr", 9);
        if (mMax <= 0) {
            mMax = 9;
        }
        if (!"video".equals(type)) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (!"img".equals(type)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final GridView grid = new GridView(this);
        grid.setNumColumns(4);
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MediaActivity.this);
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(4, 4, 4, 4);
                image.setBackgroundColor(mSelected.contains(position) ? 0xFF44BF19 : Color.TRANSPARENT);
                Glide.with(MediaActivity.this).load(mPaths.get(position)).into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(position);
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private void query(Uri uri, boolean video) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    mPaths.add(path);
                    mIsVideo.add(video);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(int position) {
        if (mSelected.remove(Integer.valueOf(position))) {
            return;
        }
        if (mIsVideo.get(position) || (!mSelected.isEmpty() && mIsVideo.get(mSelected.get(0)))) {
            mSelected.clear();
        } else if (mSelected.size() >= mMax) {
            Toast.makeText(this, "最多选择" + mMax + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        mSelected.add(position);
    }

    private void finishWithSelection() {
        if (mSelected.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        JSONObject result = new JSONObject();
        try {
            if (mIsVideo.get(mSelected.get(0))) {
                String video = mPaths.get(mSelected.get(0));
                result.put("type", "video");
                result.put("video", video);
                result.put("cover", cover(video));
            } else {
                JSONArray images = new JSONArray();
                for (int position : mSelected) {
                    images.put(mPaths.get(position));
                }
                result.put("type", "img");
                result.put("imgsList", images);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("resultJson", result.toString()));
        finish();
    }

    private String cover(String video) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return "";
        }
        File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return "";
        }
        return file.getPath();
    }
}
