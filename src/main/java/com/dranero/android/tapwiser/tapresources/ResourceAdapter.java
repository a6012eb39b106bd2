/*
 * Backs the resources list with ResourceItem entries chosen at construction. The constructor adds
 * the order analytics entry and then the trends entry, each only when its AppConfig flag is on;
 * with both flags off the list is empty and no cells render. Binding reads the label, icon and
 * title from the item at the holder's current position. A tap first reports the item's tracking id
 * and label to analytics, then runs the item's action against the hosting activity.
 */
package com.dranero.android.tapwiser.tapresources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;

import app.ui.ids.common.databinding.ResourceCellBinding;

import java.util.ArrayList;
import java.util.List;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ResourceViewHolder> {

    /**
     * Filled only in the constructor; its order is the display order, and adapter positions index
     * straight into it.
     */
    private final List<ResourceItem> items;

    /**
     * Shared by every holder, which sends one resource-click event to it per tap.
     */
    private final AnalyticsTattler analytics;

    public ResourceAdapter(AnalyticsTattler analyticsTattler, @NonNull final Context context, FeatureFlags featureFlags) {
        this.analytics = analyticsTattler;
        items = new ArrayList<>();

        // Checked first, so when both flags are on, order analytics sits at position 0 and trends
        // at position 1.
        if (AppConfig.isEnabled("TAP_RESOURCES_INCLUDE_ORDER_ANALYSIS")) {
            items.add(new OrderAnalyticsResource(analyticsTattler, context));
        }

        if (AppConfig.isEnabled("IS_TRENDS_SUPPORTED")) {
            items.add(new TrendsResourceItem(analyticsTattler, context));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ResourceViewHolder holder, int position) {
        // bind looks the item up through the holder's own position instead of this argument.
        holder.bind();
    }

    @Override
    public ResourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the cell to the parent
        // itself.
        ResourceCellBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.resources_cell_layout, parent, false);
        return new ResourceViewHolder(binding);
    }

    public class ResourceViewHolder extends RecyclerView.ViewHolder {

        final ResourceCellBinding binding;

        public ResourceViewHolder(ResourceCellBinding view) {
            super(view.getRoot());
            binding = view;
        }

        /**
         * Reads from the adapter's list, which this inner class can reach as a non-static member.
         */
        private String getItemLabel(int position) {
            ResourceItem item = items.get(position);
            return item.getLabel();
        }

        void bind() {
            int position = getPosition();
            String labelText = getItemLabel(position);
            binding.resourceLabel.setText(labelText);
            final ResourceItem item = items.get(position);
            Drawable icon = item.getIcon();
            binding.resourceIcon.setImageDrawable(icon);

            // The visible label and the accessibility description can differ, because one comes
            // from getLabel and the other from getTitle.
            binding.resourceCell.setContentDescription(item.getTitle());

            // The listener is replaced on each bind and captures that bind's item and label, so a
            // recycled holder reports the entry it currently shows.
            itemView.setOnClickListener(v -> {
                analytics.trackResourceClicked(item.getTrackingId(), labelText);
                // The cell must sit under a BaseActivity context; any other context makes this
                // cast throw ClassCastException on tap.
                BaseActivity activity = (BaseActivity) itemView.getContext();
                item.createAction(activity).run();
            });
        }
    }
}
