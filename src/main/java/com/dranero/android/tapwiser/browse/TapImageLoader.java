package com.dranero.android.tapwiser.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the catalog's images (categories, products, promotions) into views with Glide. A default
 * image is named by its drawable resource; it shows while loading and when the URL fails.
 */
public class TapImageLoader {

    public void load(Context context, ImageView view, String url) {
        request(context, url, null).into(view);
    }

    public void loadImage(Context context, ImageView view, String url, int width, int height) {
        request(context, url, null).override(width, height).into(view);
    }

    public void loadImage(Context context, ImageView view, String url, String defaultImageName) {
        request(context, url, defaultImageName).into(view);
    }

    public void loadImage(Context context, ImageView view, String url, String defaultImageName, int width, int height) {
        request(context, url, defaultImageName).override(width, height).into(view);
    }

    /**
     * Loads a tile background into a ParallaxImageView, shifted by the list's last scroll deltas so
     * that every tile of the list starts at the same parallax offset.
     */
    public void loadParallaxImage(View container, ParallaxImageView view, String url, int width, int height,
                                  float deltaX, float deltaY) {
        view.setOffset(deltaX, deltaY);
        request(container.getContext(), url, null).override(width, height)
                .into(new CustomViewTarget<ParallaxImageView, Drawable>(view) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setImage(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        getView().setImage(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setImage(resource);
                    }
                });
    }

    private RequestBuilder<Drawable> request(Context context, String url, @Nullable String defaultImageName) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        int fallback = defaultImageName == null ? 0
                : context.getResources().getIdentifier(defaultImageName, "drawable", context.getPackageName());
        if (fallback != 0) {
            builder = builder.placeholder(fallback).error(fallback);
        }
        return builder;
    }
}
