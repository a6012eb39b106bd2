/*
 * Draws a divider beneath every list row by pairing two RecyclerView hooks. getItemOffsets
 * reserves height pixels below each row, and onDraw paints a rectangle of the divider colour into
 * exactly that gap. The colour is read from resources once, when the decoration is built.
 */
package com.dranero.android.tapwiser.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;

/**
 * A horizontal divider line under each row of a list (one pixel unless a height is given).
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public DividerItemDecoration2(Context context) {
        this(context, 1);
    }

    public DividerItemDecoration2(Context context, int heightInPixels) {
        this.height = heightInPixels;
        paint.setColor(ContextCompat.getColor(context, R.color.divider_color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is inset, so the first row gets no line above it and the last row still
        // gets one below.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line spans the list's width inside its side padding, starting at the child's
            // bottom edge. With height 2 and a row ending at y=100, it covers y 100 to 102.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
