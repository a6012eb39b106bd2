/*
 * Turns the account's orders into per-period analytics for the week and month subclasses, which
 * supply only the period arithmetic and labels. onCreate injects the helpers, and onCreateView
 * wires the combo chart and the period list. postViewCreation then either redraws graph data
 * cached under the subclass's name, or fetches the orders, groups them with buildPeriods, passes
 * the periods to GraphDataGenerator and caches the result. showGraphData is the one place that
 * draws.
 */
package com.dranero.android.tapwiser.analytics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.tapwiser.analytics.model.OrderAnalyticsObject;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.contracts.OrderService;
import com.dranero.android.tapwiser.util.DateUtils;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import app.navigation.FragmentDialog;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

/**
 * Base of the order-analytics screens: the order data helpers and the analytics cache that the
 * app component injects (see BaseAnalyticsFragmentInjector). It fetches the account's orders, sums
 * them by period (a week or a month, as the subclass says), charts each period's cost against the
 * same period a year before, and lists the periods; a period opens its breakdown.
 */
public abstract class BaseAnalyticsFragment extends BaseFragment {

    /**
     * Filled by the app component in onCreate. onCreateView reads myDecimalFormatter, and
     * postViewCreation reads orderAnalyticsCache and orderService, so injection has to come first.
     */
    DataSifter dataSifter;
    ItemHelper itemHelper;
    DecimalFormatter myDecimalFormatter;
    OrderAnalyticsCache orderAnalyticsCache;
    OrderHelper orderHelper;
    OrderItemHelper orderItemHelper;
    OrderService orderService;

    private ComboLineColumnChartView chart;
    private OrderAnalyticsAdapter adapter;

    /** The first day of the period that holds the date. */
    protected abstract DateTime periodStart(DateTime date);

    /** The first day of the period after the one that starts on start. */
    protected abstract DateTime nextPeriodStart(DateTime start);

    /** The period's name, as its breakdown's title shows it. */
    protected abstract String periodTitle(Date start, Date end);

    /** Whether a list row shows the period's date range (weeks) or its start only (months). */
    protected abstract boolean showDateRange();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TapApplication.getAppComponent().injectBaseAnalyticsFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytics_period, container, false);
        chart = view.findViewById(R.id.analyticsChart);
        // Each provider fetches the chart's current ComboLineColumnChartData on every call instead
        // of holding one. This keeps the renderer working after showGraphData swaps in new data.
        chart.setChartRenderer(new ColumnChartContainer(getContext(), chart, new ColumnChartDataProvider() {
            @Override
            public ColumnChartData getColumnChartData() {
                return chart.getComboLineColumnChartData().getColumnChartData();
            }

            @Override
            public void setColumnChartData(ColumnChartData data) {
                chart.getComboLineColumnChartData().setColumnChartData(data);
            }
        }, new LineChartDataProvider() {
            @Override
            public LineChartData getLineChartData() {
                return chart.getComboLineColumnChartData().getLineChartData();
            }

            @Override
            public void setLineChartData(LineChartData data) {
                chart.getComboLineColumnChartData().setLineChartData(data);
            }
        }));
        adapter = new OrderAnalyticsAdapter(getContext(), showDateRange(), myDecimalFormatter);
        ListView list = view.findViewById(R.id.analyticsList);
        list.setAdapter(adapter);
        // A tap opens that period's breakdown in a FragmentDialog. The list has no header, so the
        // position indexes the adapter's periods directly.
        list.setOnItemClickListener((parent, row, position, id) ->
                new FragmentDialog(OrderBreakdownFragment.newInstance(adapter.getItem(position))).fromActivity(getActivity()).commit());
        return view;
    }

    @Override
    protected void postViewCreation(View view) {
        super.postViewCreation(view);
        // The concrete class name keys the cache, so the week and month tabs keep separate graph
        // data. Once an entry exists, later view creations draw it without fetching.
        String key = getClass().getName();
        GraphData cached = orderAnalyticsCache.get(key);
        if (cached != null) {
            showGraphData(cached);
            return;
        }
        orderService.fetchOrders(getRealm(), new ApiCallback<ArrayList<Order>>(this) {
            @Override
            public void onResult(ArrayList<Order> result, Throwable error, String message, ApiResponse response) {
                // A failed or empty response returns before anything is drawn or cached, so the
                // next view creation fetches again.
                if (error != null || message != null || result == null) {
                    return;
                }
                GraphData graphData = new GraphDataGenerator(new GraphDataDependencies()).buildGraphData(buildPeriods(result));
                orderAnalyticsCache.put(key, graphData);
                showGraphData(graphData);
            }
        });
    }

    /** The orders summed by period, oldest period first; each period knows the one a year before. */
    List<OrderAnalyticsObject> buildPeriods(List<Order> orders) {
        // Keyed by each period's start in milliseconds, the TreeMap merges the orders of one
        // period and keeps periods oldest first. For months, orders on the 3rd and the 20th both
        // map to midnight on the 1st and land in one object.
        TreeMap<Long, OrderAnalyticsObject> periods = new TreeMap<>();
        for (Order order : orders) {
            Date placed = DateUtils.parseDate(order.getPlacementDate());
            // An order whose placement date does not parse counts toward no period.
            if (placed == null) {
                continue;
            }
            DateTime start = periodStart(new DateTime(placed));
            OrderAnalyticsObject period = periods.get(start.getMillis());
            if (period == null) {
                // The end is the day before the next start, at midnight. A week from a Monday ends
                // on the Sunday six days later; a month from the 1st ends on its last day.
                Date end = nextPeriodStart(start).minusDays(1).toDate();
                period = new OrderAnalyticsObject(periodTitle(start.toDate(), end), start.toDate(), end);
                periods.put(start.getMillis(), period);
            }
            period.orderCount++;
            period.totalCost += (float) order.getCost();
            // Lines are summed by item ID across the period's orders, so an item ordered twice and
            // then three times shows 5. The maps keep first-seen order, which the breakdown rows
            // follow.
            for (OrderItem line : orderHelper.getOrderItems(order)) {
                period.itemQuantities.merge(line.getItemID(), line.getItemCount(), Float::sum);
                period.itemCosts.merge(line.getItemID(), line.getCost(), Float::sum);
            }
        }
        // Runs only after every period exists, so any year-earlier match can be found. For weeks,
        // a Monday minus one year falls on a Saturday or Sunday, so periodStart snaps it back to
        // that week's Monday. With no orders then, previousYearObject stays null.
        for (OrderAnalyticsObject period : periods.values()) {
            period.previousYearObject = periods.get(periodStart(new DateTime(period.startDate).minusYears(1)).getMillis());
        }
        return new ArrayList<>(periods.values());
    }

    /**
     * Draws one light grey column per previous-year cost and one blue line through the generator's
     * points, replacing the chart's data whole. It then clears the list before refilling it, so
     * repeated calls do not stack rows.
     */
    private void showGraphData(GraphData graphData) {
        List<Column> columns = new ArrayList<>();
        for (Float cost : graphData.getPreviousYearCost()) {
            columns.add(new Column(Collections.singletonList(new SubcolumnValue(cost, Color.LTGRAY))));
        }
        Line line = new Line(graphData.getPointsOnTheLine()).setColor(Color.BLUE);
        chart.setComboLineColumnChartData(new ComboLineColumnChartData(new ColumnChartData(columns),
                new LineChartData(Collections.singletonList(line))));
        adapter.clear();
        adapter.addAll(graphData.getOrderAnalyticsObjects());
    }
}
