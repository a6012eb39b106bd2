package com.dranero.android.tapwiser.analytics;

import android.content.Context;

import k.a.a.e.a;
import k.a.a.f.e;
import k.a.a.f.g_2;

import lecho.lib.hellocharts.view.b;

public class ColumnChartContainer extends e {
    private ColumnRenderer columnRenderer;
    private g_2 secondaryRenderer;

    /**
     * The column renderer is added before the secondary one, so it comes first in q.
     */
    public ColumnChartContainer(Context context, b chart, a dataProvider, k.a.a.e.b secondaryDataProvider) {
        super(context, chart);

        columnRenderer = new ColumnRenderer(context, chart, dataProvider);
        secondaryRenderer = new g_2(context, chart, secondaryDataProvider);
        q.add(columnRenderer);
        q.add(secondaryRenderer);
    }
}
