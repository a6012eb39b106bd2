/*
 * Serves as the base for one entry in the resources list. Subclasses supply the title, icon,
 * label, tracking id and the action to run on tap, and they share openFragment to present a
 * fragment through FragmentDialog.
 */
package com.dranero.android.tapwiser.tapresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import app.navigation.FragmentDialog;

public abstract class ResourceItem {

    @NonNull
    protected final Context context;

    protected ResourceItem(AnalyticsTattler analyticsTattler, @NonNull Context context) {
        this.context = context;
    }

    public abstract String getTitle();

    public abstract Drawable getIcon();

    /**
     * The activity is the one hosting the tapped cell, and the returned action is run right away
     * by ResourceAdapter.
     */
    public abstract ItemAction createAction(BaseActivity activity);

    public abstract String getLabel();

    /**
     * Must be a stable string, because it is sent to analytics on every tap.
     */
    public abstract String getTrackingId();

    protected void openFragment(FragmentActivity activity, BaseFragment fragment) {
        FragmentDialog.showFragment(activity, fragment);
    }

    /**
     * Has a single method, so subclasses can return it as a lambda.
     */
    interface ItemAction {
        void run();
    }
}
