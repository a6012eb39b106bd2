/*
 * RecyclerView adapter that lists payment conditions, one row per entry, and tracks which one the
 * user picked. Each bind sets the row text, marks the row selected when its localized name matches
 * the selected condition, toggles the alternate layout for one kind of condition and picks an icon
 * from the payment method string. Tapping a row replaces selectedCondition and calls
 * notifyDataSetChanged, so every visible row rebinds. During that rebind the selected row calls
 * the listener. getSelectedCondition exposes the current choice.
 */
package com.dranero.android.tapwiser.mytruck;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.model.PaymentCondition;
import com.dranero.android.tapwiser.model.PaymentConditionWrapper;
import com.fullstory.instrumentation.InstrumentInjector;

import lib.core.base.common.databinding.ItemPaymentMethodBinding;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    private PaymentConditionWrapper paymentConditions;
    /**
     * Must be non-null, because bind dereferences it for every row.
     */
    private PaymentCondition selectedCondition;
    private SelectionListener listener;

    public PaymentMethodAdapter(PaymentConditionWrapper conditions, PaymentCondition selected, SelectionListener listener) {
        this.paymentConditions = conditions;
        this.selectedCondition = selected;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paymentConditions.size();
    }

    public PaymentCondition getSelectedCondition() {
        return selectedCondition;
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemPaymentMethodBinding binding = DataBindingUtil.inflate(inflater, R.layout.payment_method_option_item, parent, false);
        return new PaymentMethodViewHolder(binding);
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        ItemPaymentMethodBinding binding;

        public PaymentMethodViewHolder(ItemPaymentMethodBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public void bind(int position) {
            PaymentCondition condition = paymentConditions.get(position);
            String displayName = condition.getLocalizedPaymentMethod();
            String paymentMethod = condition.getPaymentMethod();

            binding.paymentMethodName.setText(displayName);

            binding.container.setOnClickListener(view -> {
                // Only the selection changes here; the listener runs later, when the rebind
                // reaches the selected row.
                selectedCondition = condition;
                notifyDataSetChanged();
            });

            // The match uses the localized name, ignoring case, so two conditions such as "Cash"
            // and "CASH" would both show as selected.
            boolean isSelected = selectedCondition.getLocalizedPaymentMethod()
                    .equalsIgnoreCase(displayName);

            binding.container.setSelected(isSelected);

            // Fires on every bind of a selected row, including rebinds after scrolling, so one
            // selection can notify more than once.
            if (isSelected) {
                listener.onSelectionChanged();
            }

            binding.selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            // Donus rows hide the name and show the badge, description and message; other rows
            // restore the plain layout so a recycled holder does not keep the Donus views.
            if (condition.isDonusPaymentMethod()) {
                binding.descriptionText.setText(R.string.myTruck_donus_description);
                binding.messageText.setText(R.string.myTruck_donus_message);

                binding.paymentMethodName.setVisibility(View.GONE);
                binding.donusBadge.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
            } else {
                binding.paymentMethodName.setVisibility(View.VISIBLE);
                binding.donusBadge.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
            }

            // Any string not listed falls to the cash icon; a null payment method would throw
            // NullPointerException in the switch.
            switch (paymentMethod) {
                case "CREDIT":
                    setIconResource(binding.paymentIcon, R.drawable.ic_icon_credit);
                    break;
                case "BANK_SLIP":
                    setIconResource(binding.paymentIcon, R.drawable.ic_icon_boleto);
                    break;
                case "CHECK":
                    setIconResource(binding.paymentIcon, R.drawable.ic_icon_check);
                    break;
                default:
                    setIconResource(binding.paymentIcon, R.drawable.ic_icon_cash);
            }
        }

        // sets the image through the FullStory instrumentation when possible
        public void setIconResource(AppCompatImageView view, int resId) {
            if (view instanceof ImageView) {
                InstrumentInjector.Resources_setImageResource((ImageView) view, resId);
                return;
            }
            view.setImageResource(resId);
        }
    }

    /**
     * Called from bind whenever a selected row is bound, not only after a tap.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }
}
