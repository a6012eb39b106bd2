package com.dranero.android.tapwiser.browse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A category tile's background: the image is drawn shifted by an offset that follows the list's
 * scrolling, at most a tenth of the view's size either way.
 */
public class ParallaxImageView extends AppCompatImageView {

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setOffset(float deltaX, float deltaY) {
        float maxX = getWidth() / 10f;
        float maxY = getHeight() / 10f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, deltaX / 10f)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, deltaY / 10f)));
    }
}
