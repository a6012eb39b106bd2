/*
 * Describes the order analytics entry in the resources list. It supplies the title, icon, label
 * and tracking id that ResourceAdapter binds, plus an action that opens OrderAnalyticsFragment
 * through the shared openFragment.
 */
package com.dranero.android.tapwiser.tapresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dranero.android.tapwiser.analytics.OrderAnalyticsFragment;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.DrawableUtils;

public class OrderAnalyticsResource extends ResourceItem {

    public OrderAnalyticsResource(AnalyticsTattler analyticsTattler, Context context) {
        super(analyticsTattler, context);
    }

    @Override
    public String getTitle() {
        // ResourceAdapter sets this as the cell's content description, which is separate from the
        // visible label.
        return context.getString(R.string.order_analytics_link);
    }

    @Override
    public Drawable getIcon() {
        // Uses the shared resources drawable through DrawableUtils instead of a drawable of its
        // own.
        return DrawableUtils.getDrawable(context, R.drawable.resources, 0, Boolean.FALSE);
    }

    @Override
    public ItemAction createAction(BaseActivity activity) {
        // The fragment is built only when the action runs, so each tap opens a new
        // OrderAnalyticsFragment.
        return () -> openFragment(activity, new OrderAnalyticsFragment());
    }

    @Override
    public String getLabel() {
        return ResourceStrings.getString(R.string.resources_orderAnalytics);
    }

    @Override
    public String getTrackingId() {
        // Reported to analytics together with the label on each tap, so changing it changes the
        // recorded event.
        return "order-analytics";
    }
}
