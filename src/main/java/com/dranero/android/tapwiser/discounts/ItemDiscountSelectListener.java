/*
 * Handles a tap in an item list by opening a dialog for the tapped item's discount, reporting the
 * choice to analytics in most cases. setItems must supply the list before taps are handled, since
 * a tap carries only a position. The dialog is chosen from the item's price by checking multiple
 * discount groups, then a combo PO discount, then a free-good discount, then the first entry of
 * the discount list.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.views.ItemListView;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;

import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;

import java.util.List;

/**
 * Opens the matching discount detail screen for the selected item.
 */

public class ItemDiscountSelectListener implements ItemListView.FilterListener {

    private final BaseFragment baseFragment;
    private List<Item> items;
    private int offset;

    public ItemDiscountSelectListener(final BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public void onItemBound(boolean firstTimeOpen, Item item, Object holder) {
        //Nothing to do
    }

    @Override
    public void onItemSelected(boolean tap, int position, Item item) {
        // Taps that arrive before setItems are ignored.
        if(items != null){
            // offset is not assigned in this class, so it keeps its default 0 and the position
            // indexes items directly.
            final Item selectedItem = items.get(position + offset);
            // Items without a price open nothing.
            if (selectedItem.getPrice() == null) {
                return;
            }


            final Discount discountPO = selectedItem.getPrice().getFirstPODiscount();
            final Discount discountFG = selectedItem.getPrice().getFirstFGDiscount();
            final List<Discount> disounts = selectedItem.getPrice().getDiscounts();
            final Brand brand = selectedItem.getBrand();


            FragmentNavigator fragmentDialog;

            // Checks run in this order, so an item with both a COMBO PO discount and a free-good
            // discount opens only the combo screen. The multiple-groups dialog sends no analytics
            // event.
            if (selectedItem.hasMultipleDiscountGroups()) {
                fragmentDialog = new FragmentDialog(MultipleDiscountSelectFragment.newInstance(selectedItem));
                fragmentDialog.setActivity(this.baseFragment.getActivity());
                fragmentDialog.show();
            } else if (discountPO != null && discountPO.getEarnLevelType().equals("COMBO")){
                baseFragment.getAnalyticsTattler().trackComboDiscountOpened(selectedItem.getItemID());
                fragmentDialog = new FragmentDialog(DiscountDetailComboFragment.newInstance(brand,discountPO));
                fragmentDialog.setActivity(this.baseFragment.getActivity());
                fragmentDialog.show();
            } else if(discountFG != null){
                baseFragment.getAnalyticsTattler().trackFreeGoodDiscountOpened(selectedItem.getItemID());
                fragmentDialog = new FragmentDialog(DiscountedFreeGoodDiscountFragment.newInstance(discountFG));
                fragmentDialog.setActivity(this.baseFragment.getActivity());
                fragmentDialog.show();
            } else if(disounts != null && !disounts.isEmpty()){

                // Only VOL and PAY are tracked; any other earn type still opens the detail screen
                // without an event.
                if (disounts.get(0).getEarnLevelType().equals("VOL")){
                    baseFragment.getAnalyticsTattler().trackVolumeDiscountOpened(selectedItem.getItemID());
                } else if (disounts.get(0).getEarnLevelType().equals("PAY")){
                    baseFragment.getAnalyticsTattler().trackPayDiscountOpened(selectedItem.getItemID());
                }
                fragmentDialog = new FragmentDialog(DiscountDetailFragment.newInstance(brand, disounts.get(0), selectedItem));
                fragmentDialog.setActivity(this.baseFragment.getActivity());
                fragmentDialog.show();

            }
        }
    }

    @Override
    public void setItems(List newItems) {
        // The raw list is stored unchecked, so an element that is not an Item fails with
        // ClassCastException only when it is tapped.
        items = newItems;
    }


}
