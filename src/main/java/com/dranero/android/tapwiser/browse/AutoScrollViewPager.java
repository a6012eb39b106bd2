/*
 * Auto-advances the pager with one runnable posted on a main-thread handler. startAutoScroll
 * schedules it after the interval, and each run moves one page forward with animation and
 * schedules the next. stopAutoScroll, a touch-down or detaching from the window removes the
 * pending run.
 */
package com.dranero.android.tapwiser.browse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to its next page every interval while auto-scroll runs; a touch stops
 * it when stopScrollWhenTouch is set.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::scrollOnce;
    /**
     * Milliseconds between pages; a new value applies from the next scheduling.
     */
    private long interval = 5000;
    private boolean stopScrollWhenTouch = true;
    private boolean running;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public boolean isAutoScrolling() {
        return running;
    }

    public void startAutoScroll() {
        running = true;
        // Removing first keeps a repeated start from queuing two runnables that would turn pages
        // twice per interval.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        running = false;
        handler.removeCallbacks(next);
    }

    private void scrollOnce() {
        // With no adapter or with a single page, the chain ends without rescheduling, though
        // running stays true until stopAutoScroll.
        if (running && getAdapter() != null && getAdapter().getCount() > 1) {
            // The index is not wrapped. With a finite adapter the pager stays on its last page;
            // the endless carousel adapter leaves room to keep going.
            setCurrentItem(getCurrentItem() + 1, true);
            handler.postDelayed(next, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture stops scrolling, and the event is still passed on so swiping
        // works.
        if (stopScrollWhenTouch && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
