/*
 * Shows a list of strings in a RecyclerView, one row per string, with each row inflated from a
 * data-binding layout. onCreateViewHolder builds the inner holder. onBindViewHolder passes it only
 * the position, and the holder reads the adapter's own list to set its text.
 */
package com.dranero.android.tapwiser.productOrdering;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder;

import generated.app.layout.views.databinding.FilterNamesViewHolderBinding;

import java.util.List;

public class FilterNamesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference as passed in, so later changes to the caller's list show up on the next
     * bind. It must be non-null, because getItemCount and bind both read it.
     */
    private List<String> filterNames;

    public FilterNamesAdapter(List<String> filterNames) {

        this.filterNames = filterNames;
    }

    @Override
    public int getItemCount() {
        return filterNames.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        FilterNamesViewHolderBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.filter_names_view_holder, parent, false);
        return new FilterNameViewHolder(binding);
    }

    class FilterNameViewHolder extends BaseViewHolder {

        private FilterNamesViewHolderBinding binding;

        public FilterNameViewHolder(FilterNamesViewHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int index) {
            // Every entry except the last gets a trailing comma and space, so ["Lager", "Can"]
            // renders as "Lager, " and "Can", which read as one comma-separated run.
            if (index < filterNames.size() - 1) {
                binding.filterName.setText(filterNames.get(index) + ", ");
            } else {
                binding.filterName.setText(filterNames.get(index));
            }
        }
    }
}
