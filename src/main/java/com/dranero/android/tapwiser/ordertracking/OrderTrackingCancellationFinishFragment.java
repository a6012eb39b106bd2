/*
 * Hosts the order-history cancellation-finish screen as a child fragment and, while it lives,
 * makes its own handler the app-wide reorder listener in FeatureFlags. When the child reports
 * products to reorder, each SKU is looked up in Realm, merged with any quantity already in the
 * truck order and added through truckDriver, and then the cart opens. Failures end in a generic
 * alert. onCreate must inject truckDriver before any reorder arrives, and onDestroy hands the
 * listener back to the one it replaced. The toolbar back button clears the back stack and opens
 * order history.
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
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.common.DialogAction;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.myAccount.MyAccountFragment;

import app.lib.core.orderhistory.setup.OrderHistoryModule;
import app.res.drawable.config.FeatureFlags;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingCancellationFinishFragment extends TruckToolbarFragment {
	TruckOrderHandler truckDriver;
	/**
	 * Stored once so the identity checks in onCreateView and onDestroy compare the same object; a
	 * fresh method reference each time would never be equal.
	 */
	private final FeatureFlags.ReorderListener reorderListener = this::handleReorderProducts;
	private FeatureFlags.ReorderListener replacedReorderListener;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_order_cancellation_reason, container, false);

		Bundle args = getArguments();

		if (args != null) {
			// Installs the listener only when arguments exist. replacedReorderListener keeps the
			// previous one, for example a details screen's listener, so onDestroy can restore it.
			if (FeatureFlags.getInstance().getReorderListener() != reorderListener) {
				replacedReorderListener = FeatureFlags.getInstance().getReorderListener();
				FeatureFlags.getInstance().setReorderListener(reorderListener);
			}
			// Fully qualified because the imported Order is the local truck model. The
			// order-history Order is copied into a new bundle for the child.
			com.dranero.android.orderhistory.models.orderlist.Order order = (com.dranero.android.orderhistory.models.orderlist.Order) args.getSerializable("order");

			Bundle bundle = new Bundle();
			bundle.putSerializable("order", order);

			// The child is added only when the container does not hold one yet, so a recreated
			// view keeps the existing child.
			if (getChildFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
				navigateToOrderCancellationFinishFragment(bundle);
			}
		}

		return v;
	}

	private void navigateToOrderCancellationFinishFragment(Bundle bundle) {
		Fragment orFragment = OrderHistoryModule.newCancellationFinishFragment();
		orFragment.setArguments(bundle);

		getChildFragmentManager().beginTransaction()
				.add(R.id.fragmentContainer, orFragment)
				.commit();
	}

	/**
	 * The reorder fails as a whole when no product SKU is found, even if empties were returned.
	 * Otherwise empties are added as one extra truck line under the empties SKU string, through
	 * the same merge as products, before the cart opens. Any exception thrown on the way shows the
	 * same alert.
	 */
	private void handleReorderProducts(List<Product> dataList, int emptiesReturnedQuantity) {
		try {
			if (addItemsToTruck(dataList).isEmpty()) {
				showGenericErrorMessage();
			} else {
				if (emptiesReturnedQuantity > 0) {
					addItemToTruck(getString(R.string.empties_sku_id), emptiesReturnedQuantity);
				}
				getBaseActivity().goToCart(OrderTrackingCancellationFinishFragment.class.getSimpleName());
			}
		} catch (Exception e) {
			showGenericErrorMessage();
		}
	}

	/**
	 * Returns only the products whose SKU was found, so an empty result means none reached the
	 * truck.
	 */
	private List<Product> addItemsToTruck(List<Product> products) {
		List<Product> productsAdded = new ArrayList<>();

		for (Product p : products) {
			if (addItemToTruck(p.getSku(), p.getQuantity())) {
				productsAdded.add(p);
			}
		}

		return productsAdded;
	}

	/**
	 * Returns false when Realm has no item for the SKU, after logging. Otherwise the count already
	 * in the truck order is added to the requested one: 3 in the truck plus 2 reordered passes 5
	 * to addItem.
	 */
	private boolean addItemToTruck(String sku, int quantity) {
		Item item = null;

		try {
			item = ItemDAO.find(getRealm(), sku);
		} catch (RealmObjectNotFoundException exception) {
			SDKLogs.INSTANCE.error(OrderTrackingCancellationFinishFragment.class.getSimpleName(), exception.getMessage(), exception);
		}

		if (item != null) {

			Order order = truckDriver.getOrder(getRealm());
			if (order != null && order.getOrderItems() != null && order.getOrderItems().size() > 0) {
				for (OrderItem orderItem : order.getOrderItems()) {
					if (item.getItemID().equals(orderItem.getItemID())) {
						quantity += orderItem.getItemCount();
						break;
					}
				}
			}

			truckDriver.addItem(getRealmHelper(), getRealm(), item, quantity);

			return true;
		}
		return false;
	}

	private void logGotoOrderEvent() {
		analyticsTattler.trackGoToOrder();
	}

	@Override
	protected void updateToolbar(Toolbar toolbar) {
		super.updateToolbar(toolbar);
		toolbar.setTitle(R.string.order_history_cancellation_reason_title);
		toolbar.setNavigationIcon(R.drawable.back);
		toolbar.setNavigationOnClickListener(view -> {
			logGotoOrderEvent();

			// popBackStack is queued rather than run at once, so the count stays fixed during the
			// loop and one pop is queued per entry.
			for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
				getFragmentManager().popBackStack();
			}

			FragmentNavigator dialog = new FragmentDialog(MyAccountFragment.getOrderHistoryFragment());
			dialog.setActivity(getActivity());
			dialog.navigate();
		});
		mTruckView.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TapApplication.getAppComponent().injectOrderTrackingCancellationFinishFragment(this);
	}

	@Override
	public void onDestroy() {
		// Gives back the listener this screen replaced, unless a later screen holds it now.
		if (FeatureFlags.getInstance().getReorderListener() == reorderListener) {
			FeatureFlags.getInstance().setReorderListener(replacedReorderListener);
		}
		super.onDestroy();
	}

	private void showGenericErrorMessage() {
		DialogAction confirm = new DialogAction(ResourceStrings.getString(R.string.alerts_close), (dialog, which) -> dialog.dismiss());
		fragmentUtility.showAlert(
				ResourceStrings.getString(R.string.track_order_somethingWentWrongTitle),
				ResourceStrings.getString(R.string.track_order_somethingWentWrong),
				confirm);
	}

}
