/*
 * Shows the breakdown of a single period summary as a vertical list inside a toolbar screen.
 * newInstance stores the summary in the fragment arguments, onCreate reads it back, and
 * onCreateView injects dependencies, inflates the layout and attaches the adapter. The toolbar
 * title comes from the same summary, so it depends on onCreate having run.
 */
package com.dranero.android.tapwiser.analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranero.android.tapwiser.analytics.model.OrderAnalyticsObject;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.Sentinel;
import com.dranero.android.tapwiser.common.TruckToolbarFragment;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import app.ui.ids.common.databinding.RecyclerViewLayoutBinding;

public class OrderBreakdownFragment extends TruckToolbarFragment implements Sentinel {

    RecyclerViewLayoutBinding layout;
    private OrderAnalyticsObject mOrderAnalyticsObject;

    TruckOrderHandler truckDriver;

    ItemHelper itemHelper;
    DecimalFormatter myDecimalFormatter;

    /**
     * Keeping the summary in the arguments bundle lets it survive the fragment being recreated;
     * OrderAnalyticsObject must be Serializable for putSerializable to accept it.
     */
    public static Fragment newInstance(OrderAnalyticsObject mOrderAnalyticsObject) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mOrderAnalyticsObject", mOrderAnalyticsObject);
        final Fragment newFragment = new OrderBreakdownFragment();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Needs layout inflated and itemHelper and myDecimalFormatter injected first, which
     * onCreateView arranges by calling it last.
     */
    protected void createLayout() {
        layout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layout.recyclerView.setAdapter(new OrderBreakdownAdapter(mOrderAnalyticsObject, itemHelper, getRealm(), getRealmHelper(), myDecimalFormatter));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance; without those arguments
        // getArguments() would be null here.
        mOrderAnalyticsObject = (OrderAnalyticsObject) getArguments().getSerializable("mOrderAnalyticsObject");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must happen before createLayout, which hands the injected helpers to the
        // adapter.
        TapApplication.getAppComponent().inject(this);
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_layout, container, false);
        createLayout();
        return layout.getRoot();
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
    }

    @Override
    protected void updateToolbar(Toolbar mToolbar) {
        super.updateToolbar(mToolbar);
        mToolbar.setTitle(mOrderAnalyticsObject.title);
    }
}
