/*
 * Lists order items that could not be ordered in a RecyclerView, each row showing brand, long
 * packaging description and a reason. The adapter keeps the list it was given by reference and
 * reads it on every count and bind, so changes to that list show only after the usual notify
 * calls.
 */
package com.dranero.android.tapwiser.mytruck;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;

import gen.app.base.ui.databinding.UnavailableItemBinding;

import java.util.List;

public class UnavailableItemsAdapter extends RecyclerView.Adapter<UnavailableItemsAdapter.UnavailableItemViewHolder> {

    List<OrderItem> orderItems;
    private final ProductLabelHelper productHelper;

    public UnavailableItemsAdapter(ProductLabelHelper productHelper, List<OrderItem> orderItems) {
        this.productHelper = productHelper;
        this.orderItems = orderItems;
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty list shows no rows.
        return orderItems.size();
    }

    @Override
    public void onBindViewHolder(UnavailableItemViewHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public UnavailableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView adds the row to the parent
        // itself.
        UnavailableItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.unavailable_item, parent, false);

        return new UnavailableItemViewHolder(binding);
    }

    public class UnavailableItemViewHolder extends RecyclerView.ViewHolder {

        UnavailableItemBinding binding;

        public UnavailableItemViewHolder(UnavailableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem(int position) {
            // The holder is an inner class, so it reads the adapter's current list at the given
            // position.
            Item currentItem = orderItems.get(position).getItem();
            binding.brandName.setText(productHelper.getBrandName(currentItem));
            binding.packagingDescription.setText(currentItem.getLongPackagingDescription());
            // A null reason falls back to the out-of-stock string resource; an empty reason is
            // shown as it is.
            if(orderItems.get(position).getReasonWhyUnavailable() != null){
                binding.unavailableReason.setText(orderItems.get(position).getReasonWhyUnavailable());
            }else{
                binding.unavailableReason.setText(R.string.unavailable_items_out_of_stock_message);
            }
        }
    }
}
