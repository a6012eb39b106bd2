/*
 * Rebuilds a row of dots as its text each time the pager selects a page: one dot per real
 * promotion, with the current one filled. Any other adapter type gives an empty row.
 */
package com.dranero.android.tapwiser.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots under the promotion carousel, the current page's filled; pages of an endless carousel are
 * mapped onto the real count that PromotionCarouselAdapter gives.
 */
public class PageIndicator extends AppCompatTextView {

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(pager, position);
            }
        });
        // Draws once for the current page, since the listener fires only on later changes.
        show(pager, pager.getCurrentItem());
    }

    private void show(ViewPager pager, int position) {
        int count = pager.getAdapter() instanceof PromotionCarouselAdapter
                ? ((PromotionCarouselAdapter) pager.getAdapter()).getRealCount() : 0;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // The modulo runs only when count is above zero. Page 7 with three promotions fills
            // the second dot.
            dots.append(i == position % count ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
