/*
 * Shows one row per discount of a single item and opens that discount's detail dialog on tap. Each
 * row takes its subtitle from the item helper's discount label, falling back to the item name, and
 * its title from the discount. Every row takes its image from the item, so all rows show the same
 * picture. The tap handler picks the detail screen from the discount's type, discount type and
 * earn level type.
 */
package com.dranero.android.tapwiser.discounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.util.StringUtils2;

import core.app.base.main.databinding.MultiDiscountLayoutBinding;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

import java.util.List;

public class MultipleDiscountAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private BaseFragment fragment;
    private List<Discount> discounts;
    private Item item;
    private final ItemHelper itemHelper;
    private final TapImageLoader tapImageLoader;
    private final DataSession session;

    public MultipleDiscountAdapter(BaseFragment fragment, List<Discount> discounts, Item item, ItemHelper itemHelper, TapImageLoader tapImageLoader, DataSession session) {
        this.fragment = fragment;
        this.discounts = discounts;
        this.item = item;
        this.itemHelper = itemHelper;
        this.tapImageLoader = tapImageLoader;
        this.session = session;
    }

    /**
     * Checks run in order: stepped types first, then FG, FREE_GOOD or DISCOUNT discount types,
     * then a COMBO earn level, and otherwise the generic detail. A STEPPED_FREE_GOOD discount
     * whose discount type is FG therefore opens the stepped screen.
     */
    private void openDiscountDetail(final Discount discount) {
        final TruckToolbarFragment detailFragment;
        Brand brand = item.getBrand();
        // getType is read for every discount, so it must be non-null. getDiscountType and
        // getEarnLevelType are read only when the earlier checks fail.
        if (discount.getType().equals("STEPPED_DISCOUNT") || discount.getType().equals("STEPPED_FREE_GOOD")) {
            detailFragment = SteppedDiscountDetailFragment.newInstance(brand, discount, item);
        } else if (discount.getDiscountType().equals("FG") || discount.getDiscountType().equals("FREE_GOOD") || discount.getDiscountType().equals("DISCOUNT")) {
            // This screen gets the item ID instead of the brand.
            detailFragment = DiscountedFreeGoodDiscountFragment.newInstance(discount, item.getID());
        } else if (discount.getEarnLevelType().equals("COMBO")) {
            detailFragment = DiscountDetailComboFragment.newInstance(brand, discount);
        } else {
            detailFragment = DiscountDetailFragment.newInstance(brand, discount, item);
        }
        final FragmentNavigator fragmentDialog = new FragmentDialog(detailFragment);
        fragmentDialog.setActivity(fragment.getActivity());
        fragmentDialog.show();

    }

    @Override
    public int getItemCount() {
        // One row per discount; the list must not be null.
        return this.discounts.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.bind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        return new DiscountViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.multi_discount_layout, viewGroup, false));
    }

    /**
     * Inner class, so it reads the adapter's discounts, item, helper and session directly.
     */
    private class DiscountViewHolder extends BaseViewHolder{

        MultiDiscountLayoutBinding binding;

        public DiscountViewHolder(MultiDiscountLayoutBinding multiDiscountLayoutBinding) {
            super(multiDiscountLayoutBinding.getRoot());
            binding = multiDiscountLayoutBinding;
        }

        @Override
        public void bind(int position) {
            final Discount discount = discounts.get(position);
            String discountLabel = itemHelper.getDiscountLabel(session, item, discount);

            // A blank label falls back to the item name.
            if (StringUtils2.isNotBlank(discountLabel)) {
                binding.subtitle.setText(discountLabel);
            } else {
                binding.subtitle.setText(item.getName());
            }
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(discount.getTitle());

            tapImageLoader.load(MultipleDiscountAdapter.this.fragment.getActivity(), binding.image, item.getImageURL());

            // The listener captures this row's discount and is replaced on each bind, so a
            // recycled row opens the discount it now shows.
            binding.getRoot().setOnClickListener(v -> openDiscountDetail(discount));
        }
    }
}
