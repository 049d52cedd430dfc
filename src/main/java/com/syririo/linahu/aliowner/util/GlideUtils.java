/*
 * Static helpers that load an image from a URL, a Bitmap or a resource id into an ImageView with
 * Glide, tied to the given Context. Every helper except loadRoundedUrl adds a cross-fade
 * transition and may apply one of two shared option sets, center crop or circle crop, built once
 * in the static block. loadRoundedUrl instead applies a rounded-corner transform at a fixed size
 * with no cross-fade. loadImage and loadHeadImage only forward to loadUrl and loadCircle.
 */
package com.syririo.linahu.aliowner.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 封装的glide图片加载引擎
 */
public class GlideUtils {
    /**
     * Shared center-crop options used by loadCenterCrop and loadResourceCenterCrop.
     */
    private static final RequestOptions centerCropOptions;

    /**
     * Shared circle-crop options used by loadCircle, loadResourceCircle and, through loadCircle,
     * loadHeadImage.
     */
    private static final RequestOptions circleCropOptions;

    static {
        // Each option set starts from its own RequestOptions so that center crop and circle crop
        // never mix.
        final RequestOptions requestOptions = new RequestOptions();
        centerCropOptions = requestOptions.centerCrop();

        final RequestOptions requestOptions1 = new RequestOptions();
        circleCropOptions = requestOptions1.circleCrop();
    }

    public static void loadBitmap(Context context, Bitmap bitmap,ImageView imageView) {

        // Glide.with(context) ties the load to that context's lifecycle; for an Activity, the
        // request is cleared when the Activity is destroyed.
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(bitmap);
        // The transition is set before into(), because into() starts the load and settings made
        // after it would not apply.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    public static void loadUrl(Context context, String resourceUrl, ImageView imageView) {
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(resourceUrl);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    public static void loadImage(Context context, String resourceUrl, ImageView imageView) {
        // Same result as loadUrl: cross-fade, no crop.
        loadUrl(context, resourceUrl, imageView);
    }

    /**
     * Head images are shown round.
     */
    public static void loadHeadImage(Context context, String resourceUrl, ImageView imageView) {
        loadCircle(context, resourceUrl, imageView);
    }

    public static void loadCenterCrop(Context context, String resourceUrl, ImageView imageView) {
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(resourceUrl);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        // apply merges the shared center-crop options into this request before into() starts it.
        requestBuilder.apply(centerCropOptions);
        requestBuilder.into(imageView);
    }

    public static void loadCircle(Context context, String resourceUrl, ImageView imageView) {
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(resourceUrl);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        // Circle crop trims the image to a circle within the view's bounds.
        requestBuilder.apply(circleCropOptions);
        requestBuilder.into(imageView);
    }

    public static void loadUrlDefault(Context context, String resourceUrl, ImageView imageView) {
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(resourceUrl);
        // Same steps as loadUrl; no placeholder or error image is set.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    public static void loadResource(Context context, int resourceId, ImageView imageView) {
        // The int overload treats the value as an Android resource id.
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(resourceId);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    public static void loadResourceCenterCrop(Context context, int resourceId, ImageView imageView) {
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(resourceId);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.apply(centerCropOptions);
        requestBuilder.into(imageView);
    }

    public static void loadResourceCircle(Context context, int resourceId, ImageView imageView) {
        final RequestBuilder requestBuilder = Glide.with(context)
                .load(resourceId);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.apply(circleCropOptions);
        requestBuilder.into(imageView);
    }

    public static void loadRoundedUrl(Context context, String resourceUrl, ImageView imageView, int radius) {
        // bitmapTransform makes RoundedCorners with a radius of 10 pixels the only transformation,
        // and the image is sized to a fixed 300 by 300 pixels; no shared crop options apply.
        final RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(300, 300);
        final RequestBuilder<Drawable> builder = Glide.with(context).load(resourceUrl);
        builder.apply(requestOptions);
        builder.into(imageView);
    }
}
