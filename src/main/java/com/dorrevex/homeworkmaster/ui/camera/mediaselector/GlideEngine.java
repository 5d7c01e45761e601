/*
 * Adapts the PictureSelector ImageEngine interface to Glide through a lazily created single
 * instance. Every method first passes the context to ImageLoaderUtils.assertValidRequest and
 * returns without doing anything when that check fails. The loaders then build one Glide request
 * each, differing only in decode size and transform for where the picture appears, while pause and
 * resume act on all of Glide's requests tied to that context.
 */
package com.dorrevex.homeworkmaster.ui.camera.mediaselector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector image engine: every picture in the picker is loaded with Glide. A request for
 * a finishing or destroyed activity is skipped.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Private, so the holder's instance returned by createGlideEngine is the only one.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        /**
         * Holder idiom: the JVM initialises this class on its first use in createGlideEngine,
         * giving lazy, thread-safe creation without locking.
         */
        static final GlideEngine instance = new GlideEngine();
    }

    /**
     * Full image, as on the preview page.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Image scaled down to at most maxWidth x maxHeight.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // override makes Glide decode to these bounds instead of the ImageView's measured size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * Album folder cover: a small rounded square.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // override(180, 180) with sizeMultiplier 0.5 gives a 90x90 target, which is then
        // center-cropped and rounded with an 8-pixel corner radius.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    /**
     * Grid cell: a 200x200 center crop.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // A fixed 200x200 decode keeps each grid cell's bitmap small whatever the cell's real
        // size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // Stops starting queued requests for this context until resumeRequests is called.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
