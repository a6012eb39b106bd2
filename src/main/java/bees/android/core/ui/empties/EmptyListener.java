/*
 * Drives one empties stepper button: method 0 steps down by one, and any other value steps up by
 * one. It acts when the finger lifts, keeps its own copy of the quantity and clamps each step to
 * [min, max]. Only when the value moves does it tell the listener to show it and to apply it.
 */
package bees.android.core.ui.empties;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The empties minus (method 0) or plus (method 1) button: each press moves the quantity one step
 * within [min, max], shows it and applies it.
 */
public class EmptyListener implements View.OnLongClickListener, View.OnTouchListener {

    private EmptiesListener listener;
    private int quantity;
    private final int step;
    private final int min;
    private final int max;

    public EmptyListener(EmptiesListener listener, int current, int method, int min, int max) {
        this.listener = listener;
        this.quantity = current;
        this.step = method == 0 ? -1 : 1;
        this.min = min;
        this.max = max;
    }

    /**
     * This must be updated when the quantity changes elsewhere (typed, or the other button), or
     * the next step starts from a stale value.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void release() {
        listener = null;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || !v.isEnabled() || listener == null) {
            return false;
        }
        // With min 0 and max 10, a quantity of 10 plus step 1 clamps to 10, which equals the
        // current value, so nothing is reported.
        int next = Math.max(min, Math.min(max, quantity + step));
        if (next != quantity) {
            quantity = next;
            listener.onUpdateEmptiesEditText(next);
            listener.onEmptiesQuantityChanged(next);
        }
        return false;
    }
}
