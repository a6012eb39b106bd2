/*
 * Shows an order's estimated profit as a list and a colored total. The list's first row is a fixed
 * explanation header, and EstimatedProfitAdapter supplies the rows after it. onCreateView inflates
 * the binding and gives the list its layout manager. postViewCreation then injects the
 * collaborators, caches the order and fills the list, so nothing injected may be used before it
 * runs. updateProfitMargin recomputes the total from the cached order and is public, so it can be
 * run again after setup.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.CompositeAdapter;
import com.dranero.android.tapwiser.common.ScreenFragment;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import generated.app.base.ui.databinding.EstimateProfitBinding;

public class EstimateProfitFragment extends ScreenFragment implements Sentinel {
    DecimalFormatter decimalFormatter;

    TruckOrderHandler truckDriver;

    ItemHelper itemHelper;

    OrderItemHelper orderItemHelper;

    OrderHelper orderHelper;

    DataReconciler dataReconciler;

    EstimateProfitBinding binding;

    private EstimatedProfitAdapter adapter;

    Order order;

    /**
     * The header is inflated with profitList as parent only to get matching layout params;
     * attachToRoot is false because CompositeAdapter adds it as a header row. getLayout() must
     * already be set, so this only works after onCreateView.
     */
    private View getHeaderView(){
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.estimated_profit_header_layout,getLayout().profitList, false);
        TextView whatIsEstimatedProfitText = headerView.findViewById(R.id.whatIsEstimatedProfitText);
        whatIsEstimatedProfitText.setText(ResourceStrings.getString(R.string.estimatedProfit_whatIsEstimatedProfit));
        TextView estimateProfitExplanationCopyText = headerView.findViewById(R.id.estimateProfitExplanationCopyText);
        estimateProfitExplanationCopyText.setText(ResourceStrings.getString(R.string.estimatedProfit_estimateProfitExplanationCopy));
        return headerView;
    }

    public EstimateProfitBinding getLayout() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle args) {
        // The binding is kept in a field because getLayout(), getHeaderView and updateProfitMargin
        // all read their views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_estimated_profit_layout, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.profitList.setLayoutManager(layoutManager);

        analyticsTattler.trackScreenView("Estimate-profit-margin");
        return binding.getRoot();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        // Injection happens here rather than in onCreateView, so truckDriver, orderHelper and the
        // other injected fields are still null until this line has run.
        TapApplication.getAppComponent().injectEstimateProfitFragment(this);

        getLayout().totalProfitLabel.setText(ResourceStrings.getString(R.string.estimatedProfit_totalProfit));
        // This cached order is the one updateProfitMargin computes savings for, while its
        // eligibility check fetches the order again from truckDriver.
        order = truckDriver.getOrder(getRealm());
        CompositeAdapter compositeAdapter = new CompositeAdapter();
        compositeAdapter.addHeaderView(getHeaderView());
        // The adapter gets this fragment as its Sentinel, alongside the same realm and helpers
        // used for the total.
        adapter = new EstimatedProfitAdapter(getRealm(), orderItemHelper, orderHelper, this, truckDriver, dataReconciler, decimalFormatter, getActivity());
        compositeAdapter.addAdapter(adapter);
        getLayout().profitList.setAdapter(compositeAdapter);

        updateProfitMargin();
    }

    /**
     * The total starts as "?" in the error color and keeps both when canEstimateProfit is false.
     * Otherwise the formatted margin is shown: positive turns green, zero turns grey, and negative
     * keeps the error color. For example, a margin of -3.5 shows the formatted -3.5 in the error
     * color.
     */
    public void updateProfitMargin(){
        int color = ContextCompat.getColor(getContext(), R.color.error);
        String stringToDisplay = "?";
        if (orderHelper.canEstimateProfit(truckDriver.getOrder(getRealm()))) {
            final double estimatedProfitMargin = truckDriver.calculateOrderSavings(getRealm(), order);
            if (estimatedProfitMargin > 0) {
                color = ContextCompat.getColor(getContext(), R.color.money_green);
            } else if (estimatedProfitMargin == 0) {
                color = ContextCompat.getColor(getContext(), R.color.grey01);
            }
            stringToDisplay = decimalFormatter.format(estimatedProfitMargin);
        }

        getLayout().totalProfitText.setTextColor(color);
        getLayout().totalProfitText.setText(stringToDisplay);
    }

    @Override
    protected void updateToolbar(final Toolbar toolbar) {
        super.updateToolbar(toolbar);
        // The toolbar title is the localized estimated-profit string, set after the base class has
        // prepared the toolbar.
        toolbar.setTitle(ResourceStrings.getString(R.string.estimatedProfit_estimatedProfit));
    }
}
