/*
 * Pages through chat messages as zoomable PhotoView images, with one page inflated per position
 * and loaded from the message's url through GlideLoader. A tap reports the message and its
 * position to OnClickListener. A long press shows one ImageViewDetailsOnLongDialog shared by all
 * pages. That dialog is built on the first long press after setmCustomClickEvents. refreshData
 * swaps in a new list and tells the pager to rebuild.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import co.senab.photoview.PhotoView;
import co.senab.photoview.PhotoViewAttacher;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.view.ImageViewDetailsOnLongDialog;

import java.util.ArrayList;
import java.util.List;

public class GalleryPageAdapter extends PagerAdapter {


    private OnClickListener onClickListener;
    private Context context;
    /**
     * The constructor replaces this with the caller's list, and getCount reads that list directly,
     * so it must not be null.
     */
    private List<ChatMessage> datas = new ArrayList<>();
    private CustomClickEvents mCustomClickEvents;
    /**
     * Shared by all pages and created at most once. Later changes to the click events do not reach
     * an existing dialog.
     */
    private ImageViewDetailsOnLongDialog mDialog;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setmCustomClickEvents(CustomClickEvents mCustomClickEvents) {
        this.mCustomClickEvents = mCustomClickEvents;
    }

    public GalleryPageAdapter(Context context, List<ChatMessage> data) {
        this.context = context;
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current pages stay as they are.
     */
    public void refreshData(List<ChatMessage> data) {
        if (data != null) {
            datas = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough to match
        // a page to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_gallery_page, container, false);
        PhotoView photoView = item.findViewById(R.id.imageView);
        String url = datas.get(position).getUrl();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // PagerAdapter requires the adapter to add the page to the container itself before
        // returning it as the key.
        container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GlideLoader.LoderGalleryImage(context, url, photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The message is looked up when the tap happens. After refreshData, this
                    // returns whatever the new list holds at that position.
                    onClickListener.onClick(datas.get(position), position);
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // If no click events were set, no dialog is built and the long press shows
                // nothing.
                if (mDialog == null) {
                    if (mCustomClickEvents != null) {
                        mDialog = new ImageViewDetailsOnLongDialog(context);
                        mDialog.setmCustomClickEvents(mCustomClickEvents);
                    }
                }
                // the dialog is only created once click events have been set
                if (mDialog != null) {
                    mDialog.show();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
            }
        });
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
