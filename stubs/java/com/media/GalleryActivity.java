/*
 * Stand-in for the media module's GalleryActivity (a sibling module not in this repository): pages through
 * the pictures of the "data" extra (ImageModels, also when wrapped in an inner list) starting at
 * "activeIndex"; a tap closes it.
 */
package com.media;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.media.image.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.get("data") instanceof List) {
            collect((List<?>) extras.get("data"), paths);
        }
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(GalleryActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(GalleryActivity.this).load(paths.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        if (extras != null) {
            pager.setCurrentItem(extras.getInt("activeIndex"), false);
        }
    }

    private static void collect(List<?> items, List<String> paths) {
        for (Object item : items) {
            if (item instanceof ImageModel) {
                paths.add(((ImageModel) item).getPath());
            } else if (item instanceof List) {
                collect((List<?>) item, paths);
            }
        }
    }
}
