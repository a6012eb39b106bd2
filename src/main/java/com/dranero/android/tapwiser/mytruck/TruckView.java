/*
 * Draws the truck icon with a badge showing the order total or item count, kept current by
 * TruckUpdateListener broadcasts it receives only while attached to a window. init requests
 * dependency injection, inflates the layout, wires the click and draws the badge once without
 * animation; updated redraws it, animating when the text changes. The click handler and the
 * database accessors cast the context to BaseActivity, so the view works only inside one.
 */
package com.dranero.android.tapwiser.mytruck;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseActivity;
import com.dranero.android.tapwiser.common.ErrorMessageResolver;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.drawer.DrawerMenuAdapter;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.modelhelpers.DeliveryWindowHelper;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import gen.app.base.ui.databinding.TruckViewLayoutBinding;
import shared.events.core.proxy.RequestHelper;

public class TruckView extends RelativeLayout implements TruckUpdateListener {
    protected FeatureFlags featureFlags;
    DecimalFormatter preferences;
    TruckOrderHandler truckDriver;
    ItemHelper itemHelper;
    DeliveryWindowHelper windowHelper;
    AnalyticsTattler analytics;
    TruckViewLayoutBinding binding;
    TruckClickListener listener;

    public TruckView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // Injection must come first: updateBadge at the end of init already uses truckDriver.
        TapApplication.getAppComponent().injectCartHolder(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.truck_view_layout, this, true);
        setOnClickListener(view -> {
            analytics.trackMenuItemClicked("My Truck", DrawerMenuAdapter.getSelectedItemText(getResources()));
            ((BaseActivity) getContext()).goToCart(null);
            // The listener fires once per setListener call: it is copied to a local and the field
            // cleared, so later clicks only track and navigate.
            if (listener != null) {
                TruckClickListener l = listener;
                l.onTruckClick();
                listener = null;
            }
        });
        binding.truckImage.setImageResource(FeatureFlags.isRebrandingEnabled() ?  R.drawable.ic_truck : R.drawable.truck);
        // The first draw has no bounce, so an existing order's badge appears at full size.
        updateBadge(false);
    }

    private void bounceTruck() {
        // After a 200 ms delay the truck moves to translationY -25 and back over 1000 ms:
        // PulseInterpolator maps 0.25 to 0.5 (-12.5), 0.5 to 1 (-25) and 1 to 0 (back to 0).
        binding.truckImage.postDelayed(() -> binding.truckImage.animate().translationY(-25).setDuration(1000).setInterpolator(new PulseInterpolator()), 200);
    }

    private void updateBadge(boolean bounce) {
        if (truckDriver.hasOrderContent(getRealm())) {
            final int badgeVisibility = binding.badgeLayout.getVisibility();
            final int orderItemCount = truckDriver.countTruckItems(getRealm());
            // With the price-badge config flag on, the text is the order total; otherwise it is
            // built from the item count and the singular and plural item strings.
            final String orderValueMessage = AppConfig.isEnabled("TAP_DISPLAY_PRICE_BADGE") ? getSumTotalOfOrder() : new ErrorMessageResolver(orderItemCount, ResourceStrings.getString(R.string.recentOrders_item), ResourceStrings.getString(R.string.recentOrders_items)).getMessage();
            // The old text is read before being replaced, so the check below can tell whether it
            // changed.
            final String currentBadgeMessage = binding.badgeText.getText().toString();
            binding.badgeText.setText(orderValueMessage);

            // && binds before ||, so this reads (text unchanged and badge not invisible) or no
            // bounce requested. E.g. with bounce true and the text changing from one count to
            // another, the badge pops in and the truck bounces; with bounce false the badge is
            // always shown statically.
            if (orderValueMessage.equalsIgnoreCase(currentBadgeMessage) && badgeVisibility != View.INVISIBLE || !bounce) {
                binding.badgeLayout.setVisibility(View.VISIBLE);
                binding.badgeText.setScaleX(1);
                binding.badgeText.setScaleY(1);
            } else {
                bounceTruck();
                binding.badgeLayout.setVisibility(View.VISIBLE);
                binding.badgeText.setScaleX(0);
                binding.badgeText.setScaleY(0);
                // Starts from scale 0 and overshoots to 1; the end listener pins the scale at
                // exactly 1.
                binding.badgeText.animate().scaleY(1).scaleX(1).setInterpolator(new OvershootInterpolator()).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.badgeText.setScaleX(1);
                        binding.badgeText.setScaleY(1);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }
        } else {
            // An empty truck shrinks the badge to 0 and then marks it INVISIBLE, which makes the
            // next non-empty update with bounce animate it in again.
            binding.badgeText.setScaleX(1);
            binding.badgeText.setScaleY(1.0f);
            binding.badgeText.animate().scaleX(0.0f).scaleY(0).setInterpolator(new OvershootInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.badgeLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    }

    @NonNull
    private String getSumTotalOfOrder() {
        final Order order = truckDriver.getOrder(getRealm());
        final double orderCost = order.getPricing().getCost();
        // A zero or negative cost gives an empty badge text rather than a formatted zero.
        return orderCost > 0 ? String.valueOf(preferences.format(orderCost)) : "";
    }

    public LocalDatabaseHelper getLocalDatabaseHelper() {
        return ((BaseActivity) getContext()).getLocalDatabaseHelper();
    }

    public LocalDatabase getRealm() {
        return ((BaseActivity) getContext()).getLocalDatabase();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means updated is only called while the
        // view is attached.
        RequestHelper.forType(TruckUpdateListener.class).register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RequestHelper.forType(TruckUpdateListener.class).unregister(this);
    }

    public void setListener(TruckClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updated() {
        updateBadge(true);
    }

    public interface TruckClickListener {
        void onTruckClick();
    }
}
