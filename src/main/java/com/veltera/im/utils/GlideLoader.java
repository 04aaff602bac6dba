/*
 * Static helpers that run Glide requests to put images into ImageViews, or hand a Bitmap to the
 * caller, with placeholder and error images, cropping, and round or circle transforms chosen for
 * each screen. Every method builds the same chain: Glide.with(context), then load, then request
 * options, then into a view or target. The only shared state is the log TAG, so calls are
 * independent and can come in any order. A few methods return early on a blank path and leave the
 * view as it was; the others pass the path straight to Glide.
 */
package com.veltera.im.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.baselibrary.utils.CommonUtil;
import com.baselibrary.utils.LogUtil;
import com.veltera.im.R;
import com.veltera.im.view.GlideCircleImage;
import com.veltera.im.view.GlideRoundTransform;
import com.veltera.im.view.RoundedCornersTransform;

public class GlideLoader {

    private static final String TAG = "GlideLoader";

    /**
     * 加载头像
     *
     * @param context
     * @param path
     * @param ivAvatar
     */
    public static void LoderAvatar(Context context, String path, ImageView ivAvatar) {
        // The placeholder shows while loading and the error image shows on failure.
        // DiskCacheStrategy.ALL caches both the fetched source and the resized result, so a repeat
        // load of the same URL can skip the network.
        Glide.with(context)
                .load(path).placeholder(R.mipmap.ic_head_default)
                .error(R.mipmap.ic_head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
    }

    public static void LoderAvatar(Context context, String urlPath, ImageView mImageView, int radius) {
        // bitmapTransform builds options that hold only the GlideRoundTransform corner rounding
        // with this radius; apply merges them into the request.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius));
        Glide.with(context)
                .load(urlPath)
                .placeholder(R.mipmap.ic_head_default)
                .error(R.mipmap.ic_head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(UnitUtils.dip2px(context, 50))
                .apply(requestOptions)
                .into(mImageView);
    }

    /**
     * GlideCircleImage is applied as the transform, so the decoded image is shaped by that class
     * rather than by any cropping option.
     */
    public static void LoderCircleAvatar(Context context, String path, ImageView ivAvatar) {
        Glide.with(context)
                .load(path)
                .transform(new GlideCircleImage(context))
                .placeholder(R.mipmap.ic_head_default)
                .error(R.mipmap.ic_head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
    }

    public static void LoderAvatarDrawable(Context context, String path, ImageView ivAvatar, int radius) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius));
        Glide.with(context)
                .load(R.mipmap.icon_app)
                .placeholder(R.mipmap.ic_head_default)
                .error(R.mipmap.ic_head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(UnitUtils.dip2px(context, 50))
                .apply(requestOptions)
                .into(ivAvatar);
    }

    /**
     * Loads a resource id with Glide defaults only: no placeholder, error image or cache setting.
     */
    public static void LoderDrawable(Context context, int drawable, ImageView ivAvatar) {
        Glide.with(context)
                .load(drawable)
                .into(ivAvatar);
    }

    /**
     * 定位图加载
     * @param context
     * @param url
     * @param imageView
     * @param radius
     */
    public static void LoderLocationImage(Context context, String url, ImageView imageView, int radius) {
        // The radius goes through CommonUtil.dip2px first, so callers pass dp and the transform
        // receives pixels.
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(context,CommonUtil.dip2px(context,radius));
        // These corner flags are the opposite of the pair in LoderNoticeImage, and each method
        // uses a gray placeholder named for the matching edge.
        cornersTransform.setNeedCorner(false,false,true,true);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.bg_round_bottom_gray).error(R.drawable.bg_round_bottom_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(cornersTransform);
        // asBitmap makes Glide decode to a Bitmap before the corner transform runs; for a GIF this
        // means only the first frame is shown.
        Glide.with(context)
                 .asBitmap()
                 .load(url)
                 .apply(requestOptions)
                 .into(imageView);
    }

    /**
     * 公告，图片加载
     * @param context
     * @param url
     * @param imageView
     * @param radius
     */
    public static void LoderNoticeImage(Context context, String url, ImageView imageView, int radius) {
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(context,CommonUtil.dip2px(context,radius));
        cornersTransform.setNeedCorner(true,true,false,false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.bg_round_top_gray).error(R.drawable.bg_round_top_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(cornersTransform);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆形 图片
     *
     * @param context
     * @param path
     * @param ivAvatar
     */
    public static void LoderCircleImage(Context context, String path, ImageView ivAvatar) {
        // No disk cache strategy is set, so Glide's default caching applies here, unlike most
        // methods in this class.
        Glide.with(context).load(path).transform(new GlideCircleImage(context)).placeholder(R.mipmap.ic_picture_default).error(R.mipmap.ic_picture_default)
                .into(ivAvatar);
    }

    /**
     * 加载 图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void LoderImage(Context context, String path, ImageView imageView) {
        // skipMemoryCache(true) bypasses the in-memory cache, so each bind reloads from the disk
        // cache or the network.
        Glide.with(context).load(path).centerCrop().placeholder(R.mipmap.ic_picture_default).error(R.mipmap.ic_picture_default).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(imageView);
    }

    /**
     * 加载 gif 图(静态图也可)
     */
    public static void LoderGifImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 加载视频 背景图
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void LoderVideoBg(Context context, String path, ImageView imageView) {
        // Black placeholder and error colours keep a video area dark until its frame arrives or if
        // it fails.
        Glide.with(context).load(path).centerCrop().placeholder(android.R.color.black).error(android.R.color.black).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(imageView);
    }

    public static void LoderGalleryImage(Context context, String path, ImageView imageView) {
        // The path is logged before the blank check, so empty calls still show in the log.
        Log.i(TAG, "LoderGalleryImage: " + path);
        // A blank path returns without touching the view, so it keeps whatever image it showed
        // before.
        if(CommonUtil.isBlank(path)){
            return;
        }
        // The suffix test is case-sensitive: "a.gif" is played as an animation, while "a.GIF"
        // falls to the still-image branch below.
        if (path.endsWith("gif")) {
            // 原图
            Glide.with(context).asGif()
                    .load(path)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            // thumbnail(0.1f) loads a copy at a tenth of the target size first and shows it until
            // the full image is ready.
            Glide.with(context)
                    .load(path)
                    .fitCenter()
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.ic_picture_default)
                    .error(R.mipmap.ic_picture_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    public static void LoderChatImage(Context context, String path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.bg_chat_media_gray)
                .error(R.drawable.bg_chat_media_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * A blank path returns early and leaves the view unchanged, the same as in LoderGalleryImage.
     */
    public static void LoderChatImage(Context context, String path, ImageView imageView, int radius) {
        if (CommonUtil.isBlank(path)){
            return;
        }
        // One options object serves both branches, so GIFs and still images get the same
        // placeholder, rounding and caching.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, radius))
                .placeholder(R.drawable.bg_chat_media_gray)
                .error(R.drawable.bg_chat_media_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The same case-sensitive suffix rule decides between asGif and asBitmap.
        if (path.endsWith("gif")) {
            Glide.with(context)
                    .asGif()
                    .load(path)
                    .apply(requestOptions)
                    .into(imageView);
        }else{
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    public static void LoderChatImage(Context context, String path, ImageView imageView, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .placeholder(R.drawable.bg_chat_media_gray)
                .error(R.drawable.bg_chat_media_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void LoderMedia(Context context, String path, ImageView imageView) {
        // The app theme colour fills the view while loading and on error.
        Glide.with(context).load(path).centerCrop().placeholder(R.color.apptheme_color).error(R.color.apptheme_color).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void LoderImage(Context context, String path, ImageView imageView, int radius) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius));
        // The rounded-corner options are applied last, on top of centerCrop, with memory caching
        // skipped as in the plain LoderImage.
        Glide.with(context).load(path).centerCrop().placeholder(R.mipmap.ic_picture_default).error(R.mipmap.ic_picture_default).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).apply(requestOptions).into(imageView);
    }

    public static void LoderCustomEmotionImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .into(imageView);
    }

    /**
     * Passing an Application ties this request to the application's lifecycle rather than to an
     * Activity's, so it is not cancelled when a screen stops.
     */
    public static void LoderLoadImageType(Application context, String absolutePath, ImageView videoIcon) {
        Glide.with(context)
                .load(absolutePath).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(videoIcon);
    }

    public static void LoderUrlEmotionImage(Context context, String urlEmotionImage, ImageView imageView) {
        Log.e(TAG, "LoderUrlEmotionImage: url="+urlEmotionImage );
        if(CommonUtil.isBlank(urlEmotionImage)){
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // centerInside scales an emotion down until it fits inside the view but never enlarges it,
        // so the whole image stays visible.
        if (urlEmotionImage.endsWith("gif")) {
            Glide.with(context)
                 .asGif()
                 .centerInside()
                 .load(urlEmotionImage)
                 .apply(requestOptions)
                 .into(imageView);
        } else {
            Glide.with(context)
                 .load(urlEmotionImage)
                 .centerInside()
                 .apply(requestOptions)
                 .into(imageView);
        }
    }

    public static void LoderLoadImage(Context context, String path, ImageView mGirlView) {
        Glide.with(context).load("file://" + path).placeholder(R.mipmap.ic_picture_default).error(R.mipmap.ic_picture_default).into(mGirlView);
    }

    public static Bitmap load(Context context, String path) {
        try {
            // SIZE_ORIGINAL decodes at the source's full size, and get() blocks the calling thread
            // until decoding finishes, so this must not run on the main thread.
            Bitmap result = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "load: e " + e.getMessage());
            return null;
        }
    }

    /**
     * Works asynchronously: the caller's target receives the Bitmap, or a failure callback, later
     * on the main thread.
     */
    public static void load(Context context, String path, Target target) {
        Glide.with(context)
                .asBitmap()
                .load(path).into(target);
    }

    /**
     * Same as the Target overload, for callers that pass a SimpleTarget typed to Bitmap.
     */
    public static void load(Context context, String path, SimpleTarget<Bitmap> bitmapSimpleTarget) {
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(bitmapSimpleTarget);
    }
}
