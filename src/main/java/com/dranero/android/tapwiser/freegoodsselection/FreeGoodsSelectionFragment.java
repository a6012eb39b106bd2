/*
 * Hosts the free-goods selection screen, connecting the presenter's rows to the adapter and the
 * presenter's view calls to the layout. onCreate injects dependencies and starts the presenter,
 * which builds the rows. onCreateView then asks the presenter to show them, so start must run
 * first. Quantity edits go from the adapter through this fragment to the presenter, which replies
 * with row updates and button state. Pressing the button commits the picks and opens delivery
 * window selection in a dialog.
 */
package com.dranero.android.tapwiser.freegoodsselection;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.di.Requests.FetchRequest;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.deliveryWindow.DeliveryWindowSelectionFragment;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.views.DividerItemDecoration2;

import app.ui.ids.core.databinding.FragmentFreeGoodsSelectionBinding;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FreeGoodsSelectionFragment extends ScreenFragment implements Sentinel, FreeGoodsSelectionView, FreeGoodsSelectionAdapter.FreeGoodsSelectionListener {

    private FragmentFreeGoodsSelectionBinding layout;
    private FreeGoodsSelectionAdapter adapter;

    @Inject
    FreeGoodsSelectionPresenter presenter;
    @Inject
    TapImageLoader tapImageLoader;
    @Inject
    AnalyticsTattler analyticsTattler;

    public FreeGoodsSelectionFragment() {
    }

    public static FreeGoodsSelectionFragment newInstance() {
        return new FreeGoodsSelectionFragment();
    }

    @Override
    protected void updateToolbar(Toolbar toolbar) {
        super.updateToolbar(toolbar);
        toolbar.setTitle(ResourceStrings.getString(R.string.myTruck_selectFreeGoods));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field injection has to happen before trackScreen and presenter.start, because both use
        // the injected fields.
        TapApplication.getAppComponent().createFetchResult(new FetchRequest(this, getRealm())).inject(this);
        analyticsTattler.trackScreen();
        // Loads the order and builds every row before the view exists, so onCreateView can show
        // them at once.
        presenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_free_goods_selection, container, false);

        // Calls back into setupList and toggleButton, so layout must already be assigned above.
        presenter.showFreeGoods();

        layout.pickDateButton.setAllCaps(FeatureFlags.isRebrandingEnabled());
        // The presenter stores the picks on the order and then calls openDeliveryDateScreen.
        layout.pickDateButton.setOnClickListener(v -> presenter.onContinue());

        return layout.getRoot();
    }

    @Override
    public void setupList(List<FreeGoodSelectionRow> rows, boolean redesignEnabled, List<Map<String, Object>> analyticsParams) {
        analyticsTattler.trackFreeGoodsList(analyticsParams);

        // redesignEnabled is passed as the adapter's header flag, which picks the compact per-type
        // header.
        adapter = new FreeGoodsSelectionAdapter(rows, tapImageLoader, this, redesignEnabled);
        layout.freeGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        layout.freeGoodsList.addItemDecoration(new DividerItemDecoration2(getActivity()));
        layout.freeGoodsList.setAdapter(adapter);
    }

    @Override
    public void updateRow(int position, FreeGoodSelectionRow row) {
        // Defer the change notification to a later pass of the main message loop
        new Handler().post(() -> adapter.notifyItemChanged(position, row));
    }

    @Override
    public void openDeliveryDateScreen(Order order) {
        analyticsTattler.trackPickDeliveryDate("Free Goods", ResourceStrings.getString(R.string.myTruck_selectDeliveryDate));
        app.navigation.FragmentNavigator fragmentDialog = new app.navigation.FragmentDialog(DeliveryWindowSelectionFragment.newInstance(order, DeliveryWindowSelectionFragment.class));
        fragmentDialog.setActivity(getActivity());
        fragmentDialog.navigate();
    }

    @Override
    public void onFreeGoodSelected(int position, int newQuantity) {
        presenter.onFreeGoodSelected(position, newQuantity);
    }

    @Override
    public void segmentFreeGoodsProductEdited(String sku, String source, int quantity, int previousQuantity) {
        if (quantity != previousQuantity) { //If the quantity is the same there is no change to register
            analyticsTattler.trackProductEdited(sku, source, quantity, previousQuantity);
        }
    }

    @Override
    public void segmentProductAdded(String sku, int quantity, boolean isOptional, String expirationDate) {
        analyticsTattler.trackProductAdded(sku, quantity, isOptional, expirationDate);
    }

    @Override
    public void toggleButton(boolean enabled) {
        layout.pickDateButton.setEnabled(enabled);
    }

    @Override
    public void showPickDeliveryDateButton() {
        layout.pickDateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePickDeliveryDateButton() {
        layout.pickDateButton.setVisibility(View.GONE);
    }
}
