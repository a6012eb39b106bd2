/*
 * Shows the order-history details screen inside a child container and turns its reorder requests
 * into truck changes. On first view creation it makes itself the FeatureFlags reorder listener,
 * remembering the previous one for onDestroy, and adds the child with the received order. A
 * reorder adds each non-combo product found in Realm, merging it with counts already in the truck
 * order and reporting each add to analytics. It then moves returned empties into the empties
 * feature and pricing, and opens the cart. While started, it subscribes to EventBus and logs
 * order-history click and cancellation events.
 */
package com.dranero.android.tapwiser.ordertracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dranero.android.orderhistory.commons.reorder.Product;
import com.dranero.android.orderhistory.event.OrderClickedEvent;
import com.dranero.android.orderhistory.event.CancellationPageShownEvent;
import com.dranero.android.orderhistory.event.CancellationEvent;
import com.dranero.android.orderhistory.models.orderlist.Order;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.common.DialogAction;
import com.dranero.android.tapwiser.common.Marker;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.analytics.ItemAnalyticsUtil;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.dao.OrderItemDAO;
import com.dranero.android.tapwiser.model.dao.PricingDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.List;

import app.lib.core.orderhistory.setup.OrderHistoryModule;
import app.res.drawable.config.FeatureFlags;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderTrackingDetailsFragment extends TruckToolbarFragment implements Sentinel, Marker {

	TruckOrderHandler truckDriver;
	AnalyticsTattler analyticsTattler;

	/**
	 * Set once the child is committed, so later calls of postViewCreation on the same instance
	 * neither add a second child nor re-install the listener.
	 */
	private boolean orderDetailsFragmentAdded = false;
	/**
	 * Kept in one field so the identity checks against FeatureFlags compare the same object.
	 */
	private final FeatureFlags.ReorderListener reorderListener = this::handleReorderProducts;
	private FeatureFlags.ReorderListener replacedReorderListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TapApplication.getAppComponent().injectOrderTrackingDetailsFragment(this);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_order_details, container, false);
	}

	@Override
	protected void postViewCreation(View v) {
		super.postViewCreation(v);

		if (!orderDetailsFragmentAdded) {
			if (FeatureFlags.getInstance().getReorderListener() != reorderListener) {
				replacedReorderListener = FeatureFlags.getInstance().getReorderListener();
				FeatureFlags.getInstance().setReorderListener(reorderListener);
			}

			Bundle args = getArguments();

			// Without arguments nothing is added and the flag stays false, so the next view
			// creation tries again. The listener is already in place by then and is not swapped a
			// second time.
			if (args != null) {
				Order order = (Order) args.getSerializable("order");

				Bundle bundle = new Bundle();
				bundle.putSerializable("order", order);

				Fragment orFragment = OrderHistoryModule.newOrderDetailsFragment();
				orFragment.setArguments(bundle);

				getChildFragmentManager().beginTransaction()
						.add(R.id.fragmentContainer, orFragment)
						.commit();

				orderDetailsFragmentAdded = true;
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// EventBus delivers to the subscribe methods below only between onStart and onPause. The
		// isRegistered checks keep repeated calls from registering twice, which EventBus rejects
		// with an exception.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		// Gives back the listener this screen replaced, unless a later screen holds it now.
		if (FeatureFlags.getInstance().getReorderListener() == reorderListener) {
			FeatureFlags.getInstance().setReorderListener(replacedReorderListener);
		}
		super.onDestroy();
	}

	@Override
	protected void updateToolbar(Toolbar toolbar) {
		super.updateToolbar(toolbar);
		toolbar.setTitle(getString(R.string.myAccount_orderDetails));
	}

	/**
	 * All three handlers only write the event to the debug log.
	 */
	@Subscribe
	public void onUserBehaviorEvent(OrderClickedEvent orderClickedEvent) {
		SDKLogs.INSTANCE.debug(OrderTrackingDetailsFragment.class.getSimpleName(), orderClickedEvent.toString());
	}

	@Subscribe
	public void onUserBehaviorEvent(CancellationPageShownEvent cancellationPageShownEvent) {
		SDKLogs.INSTANCE.debug(OrderTrackingDetailsFragment.class.getSimpleName(), cancellationPageShownEvent.toString());
	}

	@Subscribe
	public void onUserBehaviorEvent(CancellationEvent cancellationEvent) {
		SDKLogs.INSTANCE.debug(OrderTrackingDetailsFragment.class.getSimpleName(), cancellationEvent.toString());
	}

	/**
	 * Unlike the finish screen, returned empties alone count as success. With no product added and
	 * 4 empties, the empties are moved into the truck order's empties feature, the pricing's extra
	 * empties quantity is updated, and the cart still opens. The error alert shows only when
	 * nothing was added and no empties came back, or when any step throws.
	 */
	private void handleReorderProducts(@NonNull List<Product> dataList, int emptiesReturnedQuantity) {
		try {
			if (addItemsToTruck(dataList).isEmpty() && emptiesReturnedQuantity <= 0) {
				showGenericErrorMessage();
			} else {
				if (emptiesReturnedQuantity > 0) {
					OrderItemDAO.moveEmptiesSkuQuantityToEmptiesFeature(getRealm(), truckDriver.getOrder(getRealm()), getString(R.string.empties_sku_id), emptiesReturnedQuantity);
					PricingDAO.updateEmptiesAdditionalQuantity(getRealm(), getPricing(), emptiesReturnedQuantity);
				}

				getBaseActivity().goToCart(OrderTrackingDetailsFragment.class.getSimpleName());
			}
		} catch (Exception e) {
			showGenericErrorMessage();
		}
	}

	/**
	 * Returns the products that reached the truck. A list made up only of combos or unknown SKUs
	 * gives an empty result.
	 */
	private List<Product> addItemsToTruck(@NonNull List<Product> products) {
		List<Product> productsAdded = new ArrayList<>();

		for (Product product : products) {
			int quantity = product.getQuantity();
			int position = product.getPosition();

			// Combo products are not added to the truck here
			boolean added = (product.getCombo() == null)
					&& addItemToTruck(product.getSku(), quantity, position);

			if (added) {
				productsAdded.add(product);
			}
		}

		return productsAdded;
	}

	/**
	 * Returns false, after logging, when the SKU has no Realm item. Otherwise the count already in
	 * the truck order for that item is added: 2 in the truck plus 3 reordered passes 5 to addItem.
	 * The position is used only for the analytics event.
	 */
	private boolean addItemToTruck(String sku, int quantity, int productGrallPosition) {

		Item item = null;

		try {
			item = ItemDAO.find(getRealm(), sku);
		} catch (RealmObjectNotFoundException exception) {
			SDKLogs.INSTANCE.error(OrderTrackingDetailsFragment.class.getSimpleName(), exception.getMessage(), exception);
		}

		if (item != null) {
			com.dranero.android.tapwiser.model.Order order = truckDriver.getOrder(getRealm());

			for (OrderItem orderItem : order.getOrderItems()) {
				if (item.getItemID().equals(orderItem.getItemID())) {
					quantity += orderItem.getItemCount();
					break;
				}
			}

			truckDriver.addItem(getRealmHelper(), getRealm(), item, quantity);

			// Only a positive merged quantity is reported as a product added.
			if (quantity > 0) {
				// Track the product added to the truck
				Properties properties = ItemAnalyticsUtil.buildProductObjectForSegment(item, quantity, productGrallPosition);
				analyticsTattler.trackProductAdded(properties, 0, 1, "Order Details");
			}

			return true;
		}
		return false;
	}

	/**
	 * Shows one alert whose single close action dismisses it.
	 */
	private void showGenericErrorMessage() {
		DialogAction confirm = new DialogAction(ResourceStrings.getString(R.string.alerts_close), (dialog, which) -> dialog.dismiss());
		fragmentUtility.showAlert(
				ResourceStrings.getString(R.string.track_order_somethingWentWrongTitle),
				ResourceStrings.getString(R.string.track_order_somethingWentWrong),
				confirm);
	}

	/**
	 * Reads the pricing of the current truck order from Realm each time it is called.
	 */
	private Pricing getPricing() {
		return truckDriver.getOrder(getRealm()).getPricing();
	}

}
