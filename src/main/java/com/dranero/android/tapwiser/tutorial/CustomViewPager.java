/*
 * A ViewPager that passes page-change events out to its own list of listeners through one delegate
 * registered with the base class. Adding the same listener twice keeps one entry. Removal only
 * edits the list. Clearing removes the delegate and drops the list, so the next add registers a
 * new delegate.
 */
package com.dranero.android.tapwiser.tutorial;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class CustomViewPager extends ViewPager {

    /**
     * Null until the first add and again after a clear. The delegate reads this field on every
     * event.
     */
    ArrayList<ViewPager.OnPageChangeListener> listeners;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Collects listeners and registers a single delegate that forwards events to all of them.
    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        boolean first = listeners == null;
        if (listeners == null) listeners = new ArrayList<>();
        if (!listeners.contains(listener)) listeners.add(listener);
        // The delegate is registered only when the list is created; later listeners just
        // join the list it loops over.
        if (first) {
            super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (OnPageChangeListener item : listeners)
                        item.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    for (OnPageChangeListener item : listeners) item.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    for (OnPageChangeListener item : listeners) item.onPageScrollStateChanged(state);
                }
            });
        }
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // The delegate stays registered with the base class; it simply stops forwarding to this
        // listener.
        if (listeners != null) listeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();
        // With the list null, the next add counts as the first and registers a new delegate, since
        // super has just dropped the old one.
        listeners = null;
    }
}
