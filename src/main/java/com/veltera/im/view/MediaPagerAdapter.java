/*
 * Pages a list of ImageModel entries in a gallery pager, inflating one data-bound page per
 * position and removing it when the pager destroys it. Entries of type "video" load a thumbnail
 * through ImageWork and show an overlay that opens VideoPlayActivity with a shared-element
 * transition. Other entries load through GlideLoader with the overlay hidden. Tapping the photo
 * toggles a details view supplied from outside, so setDetailsButton must be called before pages
 * are tapped. setMlist swaps the backing list and signals the pager.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import co.senab.photoview.PhotoViewAttacher;

import com.veltera.im.R;
import com.veltera.im.activity.VideoPlayActivity;
import com.veltera.im.databinding.ViewPageGalleryItemBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.ImageWork;

import java.util.List;

public class MediaPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The backing list may be null, in which case getCount reports zero pages.
     */
    private List<ImageModel> mlist;
    private RelativeLayout detailsButton;
    private ImageWork imageWork;

    public MediaPagerAdapter(Context mContext, List<ImageModel> list) {
        this.mContext = mContext;
        this.mlist = list;
        imageWork=new ImageWork(mContext);
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The view is inflated without attaching to the container and is added explicitly before
        // returning.
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(), container, false);
        ViewPageGalleryItemBinding mBinding = DataBindingUtil.bind(view);
        final ImageModel mImageModel = mlist.get(position);
        // getType is called with equals, so every entry needs a non-null type.
        if (mlist.get(position).getType().equals("video")){
            imageWork.loadImage(mlist.get(position).getType(),mImageModel.getPath(), mBinding.img);
            mBinding.bgVideo.setVisibility(View.VISIBLE);
            mBinding.bgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent createIntent = new Intent(mContext, VideoPlayActivity.class);
                    // The path is read from mlist when the overlay is tapped, not at bind time, so
                    // it comes from whichever list is current then.
                    createIntent.putExtra("attachVideo", mlist.get(position).getPath());
                    createIntent.putExtra("friend", "1");
                    // mContext is cast to Activity here, so the adapter must be built with an
                    // Activity context for video taps to work.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, view, mContext.getResources().getString(R.string.transitional_image));
                    ActivityCompat.startActivity(mContext, createIntent, options.toBundle());
                }
            });

        }else {
            GlideLoader.LoderGalleryImage(mContext,mImageModel.getPath(), mBinding.img);
            mBinding.bgVideo.setVisibility(View.GONE);
        }

        // isShown is true only when the details view and all its ancestors are visible, so a
        // hidden parent makes each tap set it visible.
        mBinding.img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                if (detailsButton.isShown())
                    detailsButton.setVisibility(View.GONE);
                else
                    detailsButton.setVisibility(View.VISIBLE);
            }
        });


        container.addView(view);
        return view;
    }

    public int getLayoutResId() {
        return R.layout.view_page_gallery_item;
    }

    public void setMlist(List<ImageModel> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    public void setDetailsButton(RelativeLayout detailsButton) {
        this.detailsButton = detailsButton;
    }
}
