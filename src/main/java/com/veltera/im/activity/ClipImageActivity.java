/*
 * Crops the picture at the "path" extra (fixed_ratio with width:height, or free), with rotate and
 * restore. Confirm writes the crop as a JPEG next to the app's files and hands its path back both
 * as the "clip_path" result and as the "裁剪头像完成" event.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityClipImageBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class ClipImageActivity extends FitterBaseActivity {

    private ActivityClipImageBinding mBinding;
    /**
     * The decoded original, kept so that restore can reset the crop view after rotations.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clip_image);
        Bundle bundle = getIntent().getExtras();
        // Without extras or a decodable file there is nothing to crop. The screen closes without
        // setting a result, so the caller gets RESULT_CANCELED.
        if (bundle == null) {
            finish();
            return;
        }
        bitmap = BitmapFactory.decodeFile(bundle.getString("path"));
        if (bitmap == null) {
            finish();
            return;
        }
        mBinding.cropImageView.setImageBitmap(bitmap);
        boolean fixedRatio = bundle.getBoolean("fixed_ratio", false);
        mBinding.cropImageView.setFixedAspectRatio(fixedRatio);
        if (fixedRatio) {
            // Ratios are multiplied by 10 and truncated to ints: width 1.5 and height 1 give
            // 15:10, and precision finer than a tenth is lost. Missing values default to 1:1.
            mBinding.cropImageView.setAspectRatio((int) (bundle.getFloat("width", 1f) * 10), (int) (bundle.getFloat("height", 1f) * 10));
        }
        mBinding.ivRotaing.setOnClickListener(v -> mBinding.cropImageView.rotateImage(90));
        mBinding.restore.setOnClickListener(v -> mBinding.cropImageView.setImageBitmap(bitmap));
        mBinding.cancel.setOnClickListener(v -> finish());
        mBinding.confirm.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // Each confirm gets its own file name from the current milliseconds, in the app's external
        // files directory.
        File file = new File(getExternalFilesDir(null), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The cropped bitmap is written as JPEG at quality 90; try-with-resources closes the
            // stream before the path is handed on.
            mBinding.cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the screen closes without a result or an event.
            finish();
            return;
        }
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("裁剪头像完成");
        model.setValue(file.getAbsolutePath());
        // A plain post, not sticky, so only subscribers registered at this moment get the path.
        // The result below reaches only a caller that used startActivityForResult.
        EventBus.getDefault().post(model);
        setResult(RESULT_OK, new Intent().putExtra("clip_path", file.getAbsolutePath()));
        finish();
    }
}
