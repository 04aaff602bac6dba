/*
 * Shows a grid of local images and videos to pick from. A camera entry loads through GlideLoader
 * and every other entry through ImageWork. Tapping the select area toggles the model's checked
 * flag and updates the sum counter and selectedData together, then reports the new count as text
 * to CustomClickEvents. Checking another item is refused with a toast once sum equals maxSum,
 * which defaults to 9. Tapping the image reports the model to AdapterEvents, and videos show their
 * duration formatted by stringForTime.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ViewImImageviewBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.ImageWork;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class ImMediaImageAdapter extends BaseRecyclerAdapter<ImageModel, ViewImImageviewBinding> {

    private Context mContext;
    private ImageWork mImageWork;
    private StringBuilder mFormatBuilder = new StringBuilder();
    /**
     * The Formatter writes into mFormatBuilder, so the two are reused together for every duration
     * string.
     */
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    private CustomClickEvents mEvents;

    private AdapterEvents mAdapterEvents;
    private List<ImageModel> selectedData = new ArrayList<>();

    /**
     * The select handler keeps this in step with selectedData. It is public, and the limit check
     * compares it with maxSum.
     */
    public int sum = 0;
    private int maxSum = 9;

    public void setMaxSum(int maxSum) {
        this.maxSum = maxSum;
    }

    public ImMediaImageAdapter(Context context, List<ImageModel> data) {
        super(context, data);
        this.mContext = context;
        mImageWork = new ImageWork(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_im_imageview;
    }

    @Override
    protected void onBindItem(final ViewImImageviewBinding binding, final ImageModel imageModel, final int position) {
        // The type must not be null. Types other than image, camera and video leave the bottom bar
        // as a recycled view left it.
        if (imageModel.getType().equals("image") || imageModel.getType().equals("camera")) {
            binding.bottom.setVisibility(View.GONE);
        } else if (imageModel.getType().equals("video")) {
            binding.bottom.setVisibility(View.VISIBLE);
            binding.videoTime.setText(stringForTime(imageModel.duration));
        }

        // The camera entry has its click listeners and select icon cleared.
        if (imageModel.type.equals("camera")) {
            GlideLoader.LoderLoadImage(mContext, imageModel.getPath(), binding.ivImageView);
            binding.ivImageView.setOnClickListener(null);
            binding.ivSelectLayout.setOnClickListener(null);
            binding.ivSelect.setImageDrawable(null);
        } else {
            mImageWork.loadImage(imageModel.getType(), imageModel.getPath(), binding.ivImageView);
            binding.ivImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mAdapterEvents != null) {
                        mAdapterEvents.Click(imageModel);
                    }
                }
            });

            binding.ivSelectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit uses equality. For example, with maxSum 9 and sum 9, an unchecked
                    // item shows the toast, but a checked item can still be unchecked.
                    if (!imageModel.getIsChecked() && sum == maxSum) {
                        Toast.makeText(mContext, "您最多只能选择" + maxSum + "张图片/视频", Toast.LENGTH_LONG).show();
                    } else {
                        if (!imageModel.getIsChecked()) {
                            binding.ivSelect.setImageResource(R.drawable.ic_square_select_green);
                            imageModel.setIsChecked(true);
                            sum += 1;
                            selectedData.add(imageModel);

                        } else {
                            binding.ivSelect.setImageResource(R.drawable.ic_square_normal_white);
                            sum -= 1;
                            imageModel.setIsChecked(false);
                            selectedData.remove(imageModel);
                        }
                        // The count is sent as a string. For example, the third selection sends
                        // "3".
                        if (mEvents != null) {
                            mEvents.Click(view, sum + "");
                        }
                    }
                }
            });
            // The icon is redrawn from the model because recycled views may show another item's
            // state.
            if (imageModel.getIsChecked()) {
                binding.ivSelect.setImageResource(R.drawable.ic_square_select_green);
            } else {
                binding.ivSelect.setImageResource(R.drawable.ic_square_normal_white);
            }
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds. For example, 3725000 ms gives 3725 s,
     * shown as "1:02:05". 65000 ms gives "1:05", because the hour field is dropped under one hour.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Formatter appends to its builder, so the builder is cleared first or earlier results
        // would stay in the returned string.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%01d:%02d", minutes, seconds).toString();
        }
    }

    public void setEvents(CustomClickEvents mEvents) {
        this.mEvents = mEvents;
    }

    public void setAdapterEvents(AdapterEvents mAdapterEvents) {
        this.mAdapterEvents = mAdapterEvents;
    }

    public List<ImageModel> getSelectedData() {
        return selectedData;
    }
}
