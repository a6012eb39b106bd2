/*
 * Hosts the order-history cancellation-reason screen as a child fragment, passing on the order it
 * received under the "order" key, and gives it a toolbar with a back button. Unlike the finish
 * screen, it installs no reorder listener. Its back button only logs the event and goes back one
 * step through the activity.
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

import com.dranero.android.orderhistory.models.orderlist.Order;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;

import app.lib.core.orderhistory.setup.OrderHistoryModule;

public class OrderTrackingCancellationReasonFragment extends TruckToolbarFragment {

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_order_cancellation_reason, container, false);

		Bundle args = getArguments();

		if (args != null) {
			Order order = (Order) args.getSerializable("order");

			Bundle bundle = new Bundle();
			bundle.putSerializable("order", order);

			// The child is built on every view creation but only committed when the container is
			// empty.
			Fragment orFragment = OrderHistoryModule.newCancellationReasonFragment();
			orFragment.setArguments(bundle);

			// A recreated view keeps the child the container already holds.
			if (getChildFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
				getChildFragmentManager().beginTransaction()
						.add(R.id.fragmentContainer, orFragment)
						.commit();
			}
		}

		return v;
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
			getActivity().onBackPressed();
		});
		// Hides the truck view inherited from the toolbar base.
		mTruckView.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This class declares no injected fields of its own, so the base injection is enough.
		TapApplication.getAppComponent().injectBaseFragment(this);
	}

}
