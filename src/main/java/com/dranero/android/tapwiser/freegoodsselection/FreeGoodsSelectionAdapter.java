/*
 * Shows the free-good choices as a RecyclerView list made of header, product and footer rows. Each
 * row's class decides its view type, and each view type gets its own holder, whose bind(position)
 * reads the shared row list. Quantity edits in a product row go back through
 * FreeGoodsSelectionListener, along with requests to show or hide the delivery date button. The
 * adapter does not copy the list it is given. Whoever owns the rows changes them in place and then
 * asks for a rebind, so each bind shows the current header counts and picked quantities.
 */
package com.dranero.android.tapwiser.freegoodsselection;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.adapter.BaseViewHolder;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.LocaleHelper2;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.ui.ids.core.databinding.FreeGoodSelectionFooterBinding;
import app.ui.ids.core.databinding.FreeGoodSelectionHeaderBinding;
import app.ui.ids.core.databinding.FreeGoodSelectionItemBinding;

import java.util.List;

class FreeGoodsSelectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;

    /**
     * Kept as given. Header positions stored in item rows index into this same list.
     */
    private final List<FreeGoodSelectionRow> items;
    private final TapImageLoader imageLoader;
    private final FreeGoodsSelectionListener listener;
    /**
     * Chooses the header layout: true binds the compact per-type header, false binds the combined
     * pricing-reason banner.
     */
    private final boolean mandatory;


    FreeGoodsSelectionAdapter(List<FreeGoodSelectionRow> items, TapImageLoader imageLoader, FreeGoodsSelectionListener listener, boolean mandatory) {
        this.items = items;
        this.imageLoader = imageLoader;
        this.listener = listener;
        this.mandatory = mandatory;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof FreeGoodHeaderRow) {
            return HEADER;
        }
        if (items.get(position) instanceof FreeGoodFooterRow) {
            return FOOTER;
        }
        return ITEM; // Must be a free good item
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return new HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.free_good_selection_header, parent, false));
            case FOOTER:
                return new FooterViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.free_good_selection_footer, parent, false));
            default:
                // The default branch covers ITEM and any unknown view type.
                return new FreeGoodViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.free_good_selection_item, parent, false));
        }
    }

    private class HeaderViewHolder extends BaseViewHolder {

        private final FreeGoodSelectionHeaderBinding binding;


        HeaderViewHolder(FreeGoodSelectionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows only the compact header text. Type "PARTIAL_FREE_GOOD" picks the optional message
         * and color, and any other type picks the must-select ones. The message includes the
         * remaining count either way.
         */
        private void bindPartialHeader(FreeGoodHeaderRow item, int remainingQuantity) {
            binding.fullHeaderText.setVisibility(View.GONE);
            binding.partialHeaderText.setVisibility(View.VISIBLE);
            binding.partialHeaderText.setTextColor(itemView.getContext().getResources().getColor(R.color._000000));
            if (item.getType().equals("PARTIAL_FREE_GOOD")) {
                if (remainingQuantity > 0)
                    binding.partialHeaderText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.freeGoodHeaderMessageHasItemsOptional));
                binding.partialHeaderText.setText(ResourceStrings.getStringWithParam(R.string.freeGoods_selection_header_optional, String.valueOf(remainingQuantity)));
            } else {
                if (remainingQuantity > 0)
                    binding.partialHeaderText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.freeGoodHeaderMessageHasItemsMandatory));
                binding.partialHeaderText.setText(ResourceStrings.getStringWithParam(R.string.freeGoods_selection_header_must_select, String.valueOf(remainingQuantity)));
            }
            // Runs after the type branch so that it overrides that background. For example,
            // remaining 3 keeps the per-type color, while remaining 0 or less switches to the "has
            // selected items" color.
            if (remainingQuantity <= 0) {
                binding.partialHeaderText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.freeGoodHeaderMessageHasSelectedItems));
            }
        }

        /**
         * Puts the pricing reason plus " - " into the start string, then a space, then the end
         * string formatted with the remaining quantity. For example, the reason "Promo" becomes
         * the parameter "Promo - ".
         */
        private void bindHeaderMessage(String pricingReason, int remainingQuantity) {
            binding.fullHeaderText.setVisibility(View.VISIBLE);
            binding.partialHeaderText.setVisibility(View.GONE);

            SpannableStringBuilder freeGoodPricingReason = new SpannableStringBuilder();
            freeGoodPricingReason.append(pricingReason).append(" - ");
            String firstHeaderText = ResourceStrings.getStringWithParam(R.string.freeGoods_selection_full_header_start, freeGoodPricingReason.toString());
            String lastHeaderText = ResourceStrings.getFormattedString(R.string.freeGoods_selection_full_header_end, remainingQuantity);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(firstHeaderText).append(" ").append(lastHeaderText);
            binding.fullHeaderText.setText(spannableStringBuilder);
            binding.fullHeaderText.setTextColor(itemView.getContext().getResources().getColor(com.dranero.android.ratings.R.color.white));
            // Above zero means items can still be picked. Zero or less gets the other color, so a
            // recycled holder always has its color reset.
            if (remainingQuantity > 0) {
                binding.fullHeaderText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.freeGoodHeaderMessageHasItems));
            } else {
                binding.fullHeaderText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.freeGoodHeaderMessageDontHaveItems));
            }

        }

        @Override
        public void bind(int position) {
            FreeGoodHeaderRow item = (FreeGoodHeaderRow) items.get(position);
            int remainingQuantity = item.getRemainingQuantity();
            if (mandatory) {
                bindPartialHeader(item, remainingQuantity);
            } else {
                bindHeaderMessage(item.getPricingReason(), remainingQuantity);
            }
        }
    }

    private class FooterViewHolder extends BaseViewHolder {

        private final FreeGoodSelectionFooterBinding binding;

        public FooterViewHolder(FreeGoodSelectionFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // The date string is parsed first and then formatted with the app locale and the given
            // pattern.
            FreeGoodFooterRow footerRow = (FreeGoodFooterRow) items.get(position);
            // Without an expiration date the text is cleared, so a recycled view does not keep
            // the previous footer's date.
            if (StringUtils2.isNotEmpty(footerRow.getExpirationDate())) {
                binding.footerText.setText(
                        ResourceStrings.getStringWithParam(R.string.freeGoods_selection_footer_date,
                                DateUtils.formatDate(DateUtils.parseDate(footerRow.getExpirationDate()), LocaleHelper2.getLocale(), "dd/MM/yyy")));
            } else {
                binding.footerText.setText("");
            }
        }
    }

    private class FreeGoodViewHolder extends BaseViewHolder {

        private final FreeGoodSelectionItemBinding binding;

        /**
         * The row bound most recently, replaced on every bind.
         */
        FreeGoodItemRow item;

        FreeGoodViewHolder(FreeGoodSelectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Registered again on every bind so that each lambda captures this holder's current
         * position, which is the index sent to the listener.
         */
        private void bindListeners(int position) {
            binding.quantityInput.setOnEditTextImeBackListener((editText, text) -> {
                // With the field still focused, an IME back press commits the typed quantity and
                // keeps the button hidden. Otherwise it only shows the button again.
                if (editText.isFocused()) {
                    readQuantity(position);
                    listener.hidePickDeliveryDateButton();
                } else {
                    listener.showPickDeliveryDateButton();
                }
            });
            // Gaining focus hides the button while typing. Losing focus shows it again and commits
            // the value.
            binding.quantityInput.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    listener.hidePickDeliveryDateButton();
                } else {
                    listener.showPickDeliveryDateButton();
                    readQuantity(position);
                }
            });
            // clearFocus can also fire the focus listener, so the quantity may be reported twice.
            // The presenter ignores a quantity equal to the current selection. Returning false
            // lets the default editor action run as well.
            binding.quantityInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                textView.clearFocus();
                listener.showPickDeliveryDateButton();
                readQuantity(position);
                return false;
            });
        }

        /**
         * An empty field counts as 0. Text that is not a valid int makes Integer.parseInt throw
         * NumberFormatException.
         */
        private void readQuantity(int position) {
            String value = binding.quantityInput.getText().toString();
            int quantity = 0;
            if (!value.isEmpty()) {
                quantity = Integer.parseInt(value);
            }
            listener.onFreeGoodSelected(position, quantity);
        }

        @Override
        public void bind(int position) {
            item = (FreeGoodItemRow) items.get(position);
            binding.quantityInput.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color._000000)));
            binding.nameText.setText(item.getName());
            binding.maxQuantityText.setText(item.getPrice());
            binding.unitPriceText.setText(item.getUnitPriceText());
            // OR-ing in the flag keeps the paint flags already set and strikes through the unit
            // price.
            binding.unitPriceText.setPaintFlags(binding.unitPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The last argument is the resource entry name of a drawable, not its id.
            imageLoader.loadImage(binding.getRoot().getContext(), binding.productImage, item.getImageUrl(), binding.getRoot().getContext().getResources().getResourceEntryName(com.dranero.insights.R.drawable.empty_logo_for_country));
            // A zero selection shows an empty field, which readQuantity reads back as 0.
            if (item.getSelectedQuantity() == 0) {
                binding.quantityInput.setText("");
            } else {
                binding.quantityInput.setText(String.valueOf(item.getSelectedQuantity()));
            }
            bindListeners(position);
        }
    }

    /**
     * Implemented by the screen. index is the adapter position of the product row.
     */
    public interface FreeGoodsSelectionListener {

        void onFreeGoodSelected(int index, int newQuantity);

        void showPickDeliveryDateButton();

        void hidePickDeliveryDateButton();
    }

}
