/*
 * Shows a strip of already selected images and videos, loaded through ImageWork. A video marker
 * appears on video entries. A tap reports the model and its position to OnClickListener. The
 * cancel icon appears only for unchecked models, and the select marker appears only for the model
 * flagged as current.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewImSelecteImageviewBinding;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.ImageWork;

import java.util.List;

public class ImMediaSelecteImageAdapter extends BaseRecyclerAdapter<ImageModel, ViewImSelecteImageviewBinding> {
    private ImageWork mImageWork;
    private OnClickListener onClickListener;


    public ImMediaSelecteImageAdapter(Context context, List<ImageModel> data) {
        super(context, data);
        // mContext here is the base adapter's field, which is filled by the super constructor
        // before this line runs.
        mImageWork = new ImageWork(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_im_selecte_imageview;
    }

    @Override
    protected void onBindItem(final ViewImSelecteImageviewBinding binding, final ImageModel imageModel, final int position) {
        // Types other than image and video leave the video marker as a recycled view left it.
        if (imageModel.getType().equals("image")) {
            binding.ivVideo.setVisibility(View.GONE);
        } else if (imageModel.getType().equals("video")) {
            binding.ivVideo.setVisibility(View.VISIBLE);
        }
        mImageWork.loadImage(imageModel.getType(), imageModel.getPath(), binding.ivImageView);
        binding.ivImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(imageModel, position);
                }
            }
        });
        // The cancel icon shows only while the model is not checked.
        if (imageModel.getIsChecked()) {
            binding.ivCancel.setVisibility(View.GONE);
        } else {
            binding.ivCancel.setVisibility(View.VISIBLE);
        }

        // Only the model whose current flag is set shows the select marker.
        if (imageModel.getCurrent()) {
            binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
