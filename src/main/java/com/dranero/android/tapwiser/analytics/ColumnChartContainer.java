/*
 * Combines a column renderer and a hellocharts line renderer in one combo renderer, so a column
 * series and a secondary line series are drawn on the same chart. Both sub-renderers are built on
 * the chart passed in and are appended to the inherited renderers list.
 */
package com.dranero.android.tapwiser.analytics;

import android.content.Context;

import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.ComboChartRenderer;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.view.Chart;

public class ColumnChartContainer extends ComboChartRenderer {
    private ColumnRenderer columnRenderer;
    private LineChartRenderer secondaryRenderer;

    /**
     * The column renderer is added before the secondary one, so it comes first in renderers.
     */
    public ColumnChartContainer(Context context, Chart chart, ColumnChartDataProvider dataProvider, LineChartDataProvider secondaryDataProvider) {
        super(context, chart);

        columnRenderer = new ColumnRenderer(context, chart, dataProvider);
        secondaryRenderer = new LineChartRenderer(context, chart, secondaryDataProvider);
        renderers.add(columnRenderer);
        renderers.add(secondaryRenderer);
    }
}
