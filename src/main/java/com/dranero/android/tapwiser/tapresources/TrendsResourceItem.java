/*
 * Describes the trends entry in the resources list. It supplies the title, icon, label and
 * tracking id that ResourceAdapter binds, and an action that opens a new TrendsFragment through
 * the shared openFragment.
 */
package com.dranero.android.tapwiser.tapresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

public class TrendsResourceItem extends ResourceItem {
    public TrendsResourceItem(AnalyticsTattler analyticsTattler, Context context) {
        super(analyticsTattler, context);
    }

    @Override
    public String getTitle() {
        // Used by ResourceAdapter as the cell's content description, while getLabel supplies the
        // visible text.
        return context.getString(R.string.localSalesTrends);
    }

    @Override
    public Drawable getIcon() {
        // Loads the local sales drawable directly through ContextCompat.
        return ContextCompat.getDrawable(context, R.drawable.local_sales);
    }

    @Override
    public ItemAction createAction(BaseActivity activity) {
        // The fragment is created inside the action, so each tap opens a new TrendsFragment.
        return () -> {
            BaseFragment fragment = new TrendsFragment();
            openFragment(activity, fragment);
        };
    }

    @Override
    public String getLabel() {
        // Same string key as TrendsFragment's toolbar title, so the label and the screen title
        // match.
        return ResourceStrings.getString(R.string.resources_insights);
    }

    @Override
    public String getTrackingId() {
        // Sent to analytics with the label whenever this entry is tapped.
        return "trends";
    }
}
