/*
 * Shows the success screen after an order is placed. newInstance turns the orders into
 * serializable view models kept in the argument Bundle. onCreateView injects dependencies and
 * reads the models back. It fills total, payment method, delivery fee, order number, delivery date
 * and a contact message from the first model and the stored user, then resets the truck and logs
 * the confirmation. postViewCreation starts the truck animation and wires both exit controls.
 */
package com.dranero.android.tapwiser.mytruck;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.DrawableUtils;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import databinding.FragmentOrderConfirmationBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment displayed when an order was placed successfully.
 */

public class OrderConfirmationFragment extends OrderFinalizationFragment {
    /**
     * These four fields are assigned by the injectOrderConfirmationFragment call at the top of
     * onCreateView and are null until then.
     */
    TruckOrderHandler truckDriver;
    NetschedulerHandler userHandler;
    protected FragmentOrderConfirmationBinding binding;
    protected List<OrderConfirmationViewModel> orderConfirmations;

    DecimalFormatter myDecimalFormatter;
    NextDeliveryDateObtainer nextDeliveryDateObtainer;

    /**
     * Stays empty when no user is loaded, because displayExpectedDeliveryDate then returns early.
     * In that case the analytics call receives the empty string.
     */
    private String deliveryDate = "";

    /**
     * The cast to Serializable holds because the helper returns either an ArrayList or
     * Collections.emptyList. Both are serializable, and so are the view models they contain.
     */
    public static Fragment newInstance(List<Order> orders,
                                       boolean canSeeOrderTimeline) {
        Bundle bundle = new Bundle();
        Fragment fragment = new OrderConfirmationFragment();
        bundle.putSerializable("orders", (Serializable) setUpOrderConfirmationViewModels(orders, canSeeOrderTimeline));
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    private static List<OrderConfirmationViewModel> setUpOrderConfirmationViewModels(List<Order> orders,
                                                                                     boolean canSeeOrderTimeline) {
        // Null or no orders give an empty list. onCreateView reads element 0, so the screen needs
        // at least one order.
        if (orders == null || orders.isEmpty()) {
            return Collections.emptyList();
        }

        List<OrderConfirmationViewModel> orderConfirmationViewModels = new ArrayList<>();

        for (Order order : orders) {
            orderConfirmationViewModels.add(new OrderConfirmationViewModel(order, canSeeOrderTimeline));
        }
        return orderConfirmationViewModels;
    }

    /**
     * Applies a medium sans-serif span over the first occurrence of partToStyle. For example,
     * "Order #123 placed" with "123" gives start 7 and end 10. If the part is missing, indexOf
     * returns -1 and setSpan throws, and a null part throws too. In both cases the catch returns
     * the text unstyled.
     */
    private SpannableString setPartStringToMediumFontStyle(String originalString, String partToStyle) {
        SpannableString spannableString = new SpannableString(originalString);
        try {
            int startIndex = originalString.indexOf(partToStyle);
            int endIndex = startIndex + partToStyle.length();

            spannableString.setSpan(new TypefaceSpan("sans-serif-medium"), startIndex, endIndex, 0);
        } catch (Exception e) {
        }
        return spannableString;
    }

    public FragmentOrderConfirmationBinding getLayout() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TapApplication.getAppComponent().injectOrderConfirmationFragment(this);
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_order_confirmation, container, false);
        getActivitySafely().getWindow().setStatusBarColor(ContextCompat.getColor(getActivitySafely(), R.color.status_bar_order_confirmation));

        DrawableUtils.loadImage(binding.truckImage,
                R.drawable.truck_image,
                () -> binding.truckImage.setVisibility(View.GONE));

        orderConfirmations = (List<OrderConfirmationViewModel>) getArguments().getSerializable("orders");

        binding.orderDateText.setText(ResourceStrings.getString(R.string.order_confirmation_date_tapwiser));

        Double cost = orderConfirmations.get(0).getCost();
        String formattedPrice = myDecimalFormatter.format(cost);
        binding.totalPriceText.setText(formattedPrice);
        String paymentMethod = orderConfirmations.get(0).getPaymentMethod();
        binding.paymentMethodText.setText(paymentMethod);

        // The fee of the delivery window chosen on the delivery date screen (kept until this view
        // goes), not a fee left on the truck's pricing for the day it was priced for.
        DeliveryWindow chosenWindow = userHandler.getSelectedDeliveryWindow(getRealmHelper());
        // When no window was chosen, falls back to the fee stored in the first view model, which
        // is 0.0 if the order had no delivery detail. Only a fee above zero shows the fee line.
        Double deliveryFee = chosenWindow != null ? chosenWindow.getCost() : orderConfirmations.get(0).getDeliveryFee();
        if (deliveryFee > 0) {
            String deliveryFeeFormatted = myDecimalFormatter.format(deliveryFee);
            binding.deliveryFeeText.setText(ResourceStrings.getStringWithParam(R.string.label_selected_delivery_fee_tapwiser, deliveryFeeFormatted));
            getLayout().deliveryFeeText.setVisibility(View.VISIBLE);
        } else {
            getLayout().deliveryFeeText.setVisibility(View.GONE);
        }
        // With the flag on, the order id is put into the message and only the id is styled; a null
        // id leaves the text view as inflated. With the flag off, a generic "order placed" message
        // is styled as a whole.
        if(FeatureFlags.isDisplayIdInOrderConfirmationEnabled()) {
            String orderId = orderConfirmations.get(0).getOrderId();

            if (orderId != null) {
                String orderPlacedIdString = ResourceStrings.getStringWithParam(R.string.order_confirmation_number_tapwiser, orderId);
                binding.orderNumberText.setText(setPartStringToMediumFontStyle(orderPlacedIdString, orderId));
            }
        }
        else {

                String orderPlacedIdString = ResourceStrings.getString(R.string.orderConfirmation_orderPlaced);
                binding.orderNumberText.setText(setPartStringToMediumFontStyle(orderPlacedIdString, orderPlacedIdString));
        }

        // Must run before the analytics call, which reads the delivery date that this call stores.
        displayExpectedDeliveryDate();
        truckDriver.resetTruck(getRealmHelper(), getRealm());
        analyticsTattler.trackOrderConfirmation(getDeliveryDate());

        String userEmail = userHandler.getUserEmail(getRealm());
        String phoneNumber = formatPhoneNumber(BaseUserHandler.loadCurrentUser(getRealm()).getPhone());
        SpannableString title;

        // An empty email switches to the phone version of the message and styles the phone number
        // instead.
        if (userEmail.isEmpty()) {
            title = setPartStringToMediumFontStyle(ResourceStrings.getStringWithParam(R.string.order_confirmation_message_phone_tapwiser, phoneNumber),
                    phoneNumber);
        }
        else {
            title = setPartStringToMediumFontStyle(ResourceStrings.getStringWithParam(R.string.order_confirmation_message_email_tapwiser, userEmail),
                    userEmail);
        }


        binding.confirmationMessageText.setText(title);
        return binding.getRoot();
    }

    /**
     * post waits until the image is laid out, so getWidth returns its real width. The image then
     * slides right by its own width over 1000 ms, slowing as it goes. The close icon and the exit
     * button share the same exit listener.
     */
    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        getLayout().truckImage.post(() -> getLayout().truckImage.animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(1000L)
                .translationX(getLayout().truckImage.getWidth()));
        setUpExitButtonListener(getLayout().closeIcon);
        setUpExitButtonListener(getLayout().exitButton);
    }

    /**
     * Protected so a subclass can supply the date another way. Here it formats the first model's
     * expected date.
     */
    protected String getExpectedDeliveryDateFromOrder() {
        return DateUtils.formatDate(orderConfirmations.get(0).getExpectedDeliveryDate(), true);
    }

    /**
     * With no user loaded, both the label and the date row are hidden and deliveryDate keeps its
     * previous value. Otherwise the formatted date is stored for analytics and shown.
     * nextDeliveryDateObtainer is then called before the rows are made visible.
     */
    protected void displayExpectedDeliveryDate() {
        if (userHandler.loadUser(getRealmHelper()) == null) {
            binding.deliveryDateLabel.setVisibility(View.GONE);
            binding.deliveryDateLayout.setVisibility(View.GONE);
            return;
        }
        String deliveryDateString = getExpectedDeliveryDateFromOrder();
        setDeliveryDate(deliveryDateString);
        binding.deliveryDateValue.setText(deliveryDateString);
        nextDeliveryDateObtainer.obtainNextDeliveryDate(getRealm(), getRealmHelper());
        binding.deliveryDateLabel.setVisibility(View.VISIBLE);
        binding.deliveryDateLayout.setVisibility(View.VISIBLE);
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }
}
