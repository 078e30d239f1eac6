/*
 * Wraps Glide calls that load an image URL into an ImageView, each with its own request options: a
 * placeholder and error resource, a circle crop, or a center crop with rounded corners. Every
 * request is bound to the view's context. The option builders at the end feed the two corner
 * loaders.
 */
package com.ralrevel.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {

    /**
     * Decodes to a Bitmap through a SimpleTarget rather than into the view, so the image is not
     * resized to the view. The three callbacks set the placeholder, the result or the error
     * drawable on the view by hand.
     */
    public static void setBigImage(ImageView view, int resultId, String url) {
        Glide.with(view.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(resultId)
                        .error(resultId)
                )
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        view.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        view.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        view.setImageDrawable(errorDrawable);
                    }
                });
    }

    public static void setCornersImage(ImageView view, int resultId, String url) {
        Glide.with(view.getContext())
                .load(url)
                .apply(GlideUtils.getCircleCornersOptions())
                .apply(new RequestOptions()
                        .placeholder(resultId)
                        .error(resultId))
                .into(view);
    }

    public static void setImageView(ImageView view, int placeholder, String url) {
        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder))
                .into(view);
    }

    public static void setImageView(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .apply(new RequestOptions())
                .into(view);
    }

    public static void setCornersRadiusImage(ImageView view, String url,int cornersRadius, int placeHolder) {
        Glide.with(view.getContext())
                .load(url)
                .apply(GlideUtils.getRoundedCornersOptions(cornersRadius).placeholder(placeHolder).error(placeHolder))
                .into(view);
    }

    public static RequestOptions getRoundedCornersOptions(int cornersRadius) {
        RequestOptions options ;
        // A radius of zero or less gives plain options with no transform. Otherwise the image is
        // center-cropped first so the corners are rounded on the cropped frame; radius 12, for
        // example, rounds the corners of the view-sized crop.
        if (cornersRadius <= 0){
            options = new RequestOptions();
        } else {
            options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(cornersRadius));
        }
        return options;
    }

    public static RequestOptions getCircleCornersOptions() {
        return new RequestOptions()
                .transforms(new CircleCrop());
    }
}
