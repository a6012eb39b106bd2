/*
 * Keeps the attached view only through a weak reference, so the presenter never keeps its view
 * alive. attachView replaces any earlier view, detachView drops it, and getView or getViewOrThrow
 * read it back on the UI thread.
 */
package com.dranero.android.tapwiser.common;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.lang.ref.WeakReference;

public abstract class BasePresenter{

    private WeakReference viewReference;

    @UiThread
    public void attachView(@NonNull Object view) {
        viewReference = new WeakReference(view);
    }

    @UiThread
    public void detachView() {
        if (viewReference != null) {
            this.viewReference.clear();
            viewReference = null;
        }
    }

    @UiThread
    public Object getView() {
        return (viewReference != null) ? viewReference.get() : null;
    }

    @UiThread
    public Object getViewOrThrow() {
        Object view = getView();
        if (view == null) {
            throw new IllegalStateException("The view must be attached! Have you called attachView()?");
        }
        return view;
    }

    @UiThread
    public boolean isViewAttached() {
        // Can turn false without detachView once the garbage collector clears the reference.
        return getView() != null;
    }

}
