/*
 * Draws a column chart in stacked or clustered layout, resolves touches to a subcolumn, and
 * highlights the selected one. For each layout, one routine walks each column's subcolumns and
 * computes each pixel rectangle into a shared scratch rect. A mode flag then decides whether that
 * rectangle is drawn, tested against the stored touch point, or drawn highlighted. On a data
 * change the fill ratio and base value are read first; the data viewport is then rebuilt from the
 * column count and value extents and handed to the computator. draw and checkTouch pick the layout
 * from the data's stacked flag on each call.
 */
package com.dranero.android.tapwiser.analytics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fullstory.instrumentation.FSDraw;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.renderer.AbstractChartRenderer;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.Chart;

public class ColumnRenderer extends AbstractChartRenderer implements FSDraw {
    /**
     * Shared by every subcolumn; its colour is set to each subcolumn's colour just before drawing,
     * and to the darkened colour when highlighting.
     */
    private Paint fillPaint;
    /**
     * Paints the vertical line that drawColumn draws from the top of the canvas to each column's
     * centre; anti-aliasing is off for it.
     */
    private Paint linePaint;
    private ColumnChartDataProvider dataProvider;
    /**
     * Scratch rectangle reused for every subcolumn. setColumnBounds writes it, and drawColumn,
     * selectColumnAtTouch, highlightColumn and drawColumnLabel read it, so bounds must be set
     * right before each of those calls.
     */
    private RectF columnRect;
    /**
     * Touch coordinates stored by the select methods before their sweep and read by
     * selectColumnAtTouch.
     */
    private PointF touchPoint;
    /**
     * Value the columns grow from, read from the data in onChartDataChanged; values at or above it
     * stack upward, values below it stack downward.
     */
    private float baseValue;
    /**
     * Scratch data viewport rebuilt by updateViewport and handed to the computator as the maximum
     * viewport.
     */
    private Viewport viewport;
    /**
     * Fill ratio from the data, the share of one column slot a column takes, not pixels;
     * getColumnWidth turns it into pixels.
     */
    private float columnWidth;
    /**
     * Gap in pixels (1 dp) left between subcolumns of a cluster and cut from the base-side edge of
     * each rectangle.
     */
    private int columnSpacing;
    /**
     * Extra width in pixels (4 dp) added to each side of the highlighted subcolumn.
     */
    private int columnPadding;

    public ColumnRenderer(Context context, Chart chart, ColumnChartDataProvider dataProvider) {
        super(context, chart);
        this.fillPaint = new Paint();
        this.linePaint = new Paint();
        this.columnRect = new RectF();
        this.touchPoint = new PointF();
        this.viewport = new Viewport();
        this.dataProvider = dataProvider;
        this.columnSpacing = ChartUtils.dp2px(density, 1);
        this.columnPadding = ChartUtils.dp2px(density, 4);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.linePaint.setAntiAlias(false);
        this.linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Redraws only the selected column in highlight mode; draw calls it after the full chart, so
     * the darker rectangle lands on top. The selected first index must be a valid column index.
     */
    private void drawStackedSelected(Canvas canvas) {
        ColumnChartData data = this.dataProvider.getColumnChartData();
        float columnWidth = this.getColumnWidth();
        this.drawStackedColumn(canvas, data.getColumns().get(selectedValue.getFirstIndex()), columnWidth, selectedValue.getFirstIndex(), 2);
    }

    /**
     * Clustered counterpart of drawStackedSelected; the column index comes from the selection that
     * checkTouch set.
     */
    private void drawClusteredSelected(Canvas canvas) {
        ColumnChartData data = this.dataProvider.getColumnChartData();
        float columnWidth = this.getColumnWidth();
        this.drawClusteredColumn(canvas, data.getColumns().get(selectedValue.getFirstIndex()), columnWidth, selectedValue.getFirstIndex(), 2);
    }

    /**
     * Acts only on the subcolumn whose index equals the selected second index. It redraws that
     * subcolumn columnPadding wider on each side in the darkened colour, and adds a label if the
     * column shows labels or shows them only when selected.
     */
    private void highlightColumn(Canvas canvas, Column column, SubcolumnValue subcolumnValue, int position, boolean hasStacked) {
        if (selectedValue.getSecondIndex() == position) {
            this.fillPaint.setColor(subcolumnValue.getDarkenColor());
            canvas.drawRect(this.columnRect.left - this.columnPadding, this.columnRect.top, this.columnRect.right + this.columnPadding, this.columnRect.bottom, this.fillPaint);
            if (column.hasLabels() || column.hasLabelsOnlyForSelected()) {
                this.drawColumnLabel(canvas, column, subcolumnValue, hasStacked, this.labelOffset);
            }
        }
    }

    // touchMode: 0 draws, 1 checks the touch point, 2 highlights the selected value
    private void drawStackedColumn(Canvas canvas, Column column, float width, int position, int touchMode) {
        // Segments stack from baseValue in data units, positive ones upward and negative ones
        // downward, each direction with its own running end. Example with baseValue 0 and values
        // 3, -2, 5: the segments span 0 to 3, 0 to -2 and 3 to 8.
        float rawX = this.computator.computeRawX(position);
        float left = rawX - width / 2.0f;
        float right = rawX + width / 2.0f;
        float posEndY = this.baseValue;
        float negEndY = this.baseValue;
        int subcolumnPosition = 0;
        for (final SubcolumnValue columnValue : column.getValues()) {
            this.fillPaint.setColor(columnValue.getColor());
            if (columnValue.getValue() >= this.baseValue) {
                // The segment's start, nearer the base, goes into setColumnBounds' bottom
                // parameter and its end into top, since that method takes bottom before top.
                final float top = this.computator.computeRawY(posEndY);
                posEndY += columnValue.getValue();
                final float bottom = this.computator.computeRawY(posEndY);
                this.setColumnBounds(columnValue, left, right, top, bottom);
            }
            else {
                final float top = this.computator.computeRawY(negEndY);
                negEndY += columnValue.getValue();
                final float bottom = this.computator.computeRawY(negEndY);
                this.setColumnBounds(columnValue, left, right, top, bottom);
            }
            switch (touchMode) {
                case 0: {
                    this.drawColumn(canvas, column, columnValue, true);
                    break;
                }
                case 1: {
                    this.selectColumnAtTouch(position, subcolumnPosition);
                    break;
                }
                case 2: {
                    this.highlightColumn(canvas, column, columnValue, subcolumnPosition, true);
                    break;
                }
                default: {
                    throw new IllegalStateException("Cannot process column in mode: " + touchMode);
                }
            }
            // Counts every subcolumn, so it equals the index in column.getValues() that
            // highlightColumn compares with the selection.
            ++subcolumnPosition;
        }
    }

    private void drawClusteredColumn(Canvas canvas, Column column, float width, int position, int touchMode) {
        // Width is split evenly after removing the gaps. Example: width 36, three values and a 1
        // px spacing give (36 - 2) / 3, about 11.33 px each. A result below 1 px is raised to 1,
        // which can make the cluster wider than width.
        float subcolumnWidth = (width - this.columnSpacing * (column.getValues().size() - 1)) / column.getValues().size();
        if (subcolumnWidth < 1.0f) {
            subcolumnWidth = 1.0f;
        }
        final float rawX = this.computator.computeRawX(position);
        float left = rawX - width / 2.0f;
        // Every subcolumn in a cluster starts at baseValue, so its pixel y is computed once for
        // all of them.
        final float bottom = this.computator.computeRawY(this.baseValue);
        float top = 0.0f;
        int subcolumnPosition = 0;
        for (final SubcolumnValue columnValue : column.getValues()) {
            this.fillPaint.setColor(columnValue.getColor());
            // Stops once the next left edge passes the column's right edge, which can happen after
            // the 1 px clamp. Example: width 2, four values, spacing 1: left is rawX - 1, then
            // rawX + 1, then rawX + 3, which breaks, so two subcolumns are laid out.
            if (left > rawX + width / 2.0f) {
                break;
            }
            top = this.computator.computeRawY(columnValue.getValue());
            this.setColumnBounds(columnValue, left, left + subcolumnWidth, bottom, top);
            switch (touchMode) {
                case 0: {
                    this.drawColumn(canvas, column, columnValue, false);
                    break;
                }
                case 1: {
                    this.selectColumnAtTouch(position, subcolumnPosition);
                    break;
                }
                case 2: {
                    this.highlightColumn(canvas, column, columnValue, subcolumnPosition, false);
                    break;
                }
                default: {
                    throw new IllegalStateException("Cannot process column in mode: " + touchMode);
                }
            }
            // subcolumnPosition counts only subcolumns actually laid out, so it matches the index
            // inside column.getValues().
            left = left + subcolumnWidth + this.columnSpacing;
            ++subcolumnPosition;
        }
    }

    private float getColumnWidth() {
        // Example: columnWidth 0.6, a content width of 600 and a visible viewport width of 10 give 36. Results below 2 are
        // raised to 2 so thin columns stay visible.
        float columnWidth = this.columnWidth * this.computator.getContentRectMinusAllMargins().width() / this.computator.getVisibleViewport().width();
        if (columnWidth < 2.0f) {
            columnWidth = 2.0f;
        }
        return columnWidth;
    }

    /**
     * The x range gives each column a unit slot centred on its index, so four columns give -0.5 to
     * 3.5. The y range starts collapsed at baseValue and is widened by the bound helpers, so with
     * no columns both ends stay at baseValue.
     */
    private void updateViewport() {
        final ColumnChartData columnChartData = this.dataProvider.getColumnChartData();
        this.viewport.set(-0.5f, this.baseValue, columnChartData.getColumns().size() - 0.5f, this.baseValue);
        if (columnChartData.isStacked()) {
            this.computeStackedBounds(columnChartData);
        }
        else {
            this.computeValueBounds(columnChartData);
        }
    }

    /**
     * Uses each column's summed positive and summed negative segments, since a stacked column
     * reaches those sums. Example with baseValue 0 and values 3, -2, 5: the column reaches 8
     * upward and -2 downward.
     */
    private void computeStackedBounds(final ColumnChartData chartData) {
        for (final Column column : chartData.getColumns()) {
            float posY = this.baseValue;
            float negY = this.baseValue;
            for (final SubcolumnValue value : column.getValues()) {
                if (value.getValue() >= this.baseValue) {
                    posY += value.getValue();
                }
                else {
                    negY += value.getValue();
                }
            }
            if (posY > this.viewport.top) {
                this.viewport.top = posY;
            }
            if (negY < this.viewport.bottom) {
                this.viewport.bottom = negY;
            }
        }
    }

    /**
     * Clustered subcolumns each start at the base, so the largest value sets the top and the
     * smallest value below the base sets the bottom.
     */
    private void computeValueBounds(final ColumnChartData chartData) {
        for (final Column column : chartData.getColumns()) {
            for (final SubcolumnValue value : column.getValues()) {
                if (value.getValue() >= this.baseValue && value.getValue() > this.viewport.top) {
                    this.viewport.top = value.getValue();
                }
                if (value.getValue() < this.baseValue && value.getValue() < this.viewport.bottom) {
                    this.viewport.bottom = value.getValue();
                }
            }
        }
    }

    /**
     * Parameters come as (bottom, top): bottom is the pixel y at the base end, top the y at the
     * value end. The base-side edge moves columnSpacing away from the base, leaving a gap between
     * stacked segments and beside the axis.
     */
    private void setColumnBounds(final SubcolumnValue columnValue, final float left, final float right, final float bottom, final float top) {
        this.columnRect.left = left;
        this.columnRect.right = right;
        if (columnValue.getValue() >= this.baseValue) {
            this.columnRect.top = top;
            this.columnRect.bottom = bottom - this.columnSpacing;
        }
        else {
            this.columnRect.bottom = top;
            this.columnRect.top = bottom + this.columnSpacing;
        }
    }

    private void selectColumnAtTouch(int position, int subcolumnPosition) {
        // Runs right after setColumnBounds; a later match overwrites an earlier one, so the last
        // rectangle that contains the point wins.
        if (this.columnRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            selectedValue.set(position, subcolumnPosition, SelectedValue.SelectedValueType.COLUMN);
        }
    }

    /**
     * Sweeps the stacked layout in mode 1, which never uses the canvas, so null is passed; any hit
     * is left in selectedValue.
     */
    private void selectStackedColumn(final float touchX, final float touchY) {
        this.touchPoint.x = touchX;
        this.touchPoint.y = touchY;
        int columnPosition = 0;
        final ColumnChartData columnChartData = this.dataProvider.getColumnChartData();
        final float columnWidth = this.getColumnWidth();
        for (final Column column : columnChartData.getColumns()) {
            this.drawStackedColumn(null, column, columnWidth, columnPosition, 1);
            ++columnPosition;
        }
    }

    private void selectClusteredColumn(final float touchX, final float touchY) {
        this.touchPoint.x = touchX;
        this.touchPoint.y = touchY;
        int columnPosition = 0;
        final ColumnChartData columnChartData = this.dataProvider.getColumnChartData();
        final float columnWidth = this.getColumnWidth();
        for (final Column column : columnChartData.getColumns()) {
            this.drawClusteredColumn(null, column, columnWidth, columnPosition, 1);
            ++columnPosition;
        }
    }

    /**
     * Column positions count from 0 in list order, matching the x slots that updateViewport lays
     * out.
     */
    private void drawStackedChart(final Canvas canvas) {
        int columnPosition = 0;
        final ColumnChartData columnChartData = this.dataProvider.getColumnChartData();
        final float columnWidth = this.getColumnWidth();
        for (final Column column : columnChartData.getColumns()) {
            this.drawStackedColumn(canvas, column, columnWidth, columnPosition, 0);
            ++columnPosition;
        }
    }

    private void drawClusteredChart(final Canvas canvas) {
        int columnPosition = 0;
        final ColumnChartData columnChartData = this.dataProvider.getColumnChartData();
        final float columnWidth = this.getColumnWidth();
        for (final Column column : columnChartData.getColumns()) {
            this.drawClusteredColumn(canvas, column, columnWidth, columnPosition, 0);
            ++columnPosition;
        }
    }

    private void drawColumnLabel(final Canvas canvas, final Column column, final SubcolumnValue columnValue, final boolean drawInside, final float inset) {
        // The formatter writes the text at the end of labelBuffer and returns its length, so the
        // text starts at labelBuffer.length - labelLength; a length of 0 means no label.
        final int labelLength = column.getFormatter().formatChartValue(labelBuffer, columnValue);
        if (labelLength == 0) {
            return;
        }
        final float labelWidth = this.labelPaint.measureText(labelBuffer, labelBuffer.length - labelLength, labelLength);
        // Font ascent is negative, so its absolute value is the text height above the baseline.
        final int labelHeight = Math.abs(fontMetrics.ascent);
        float left = this.columnRect.centerX() - labelWidth / 2.0f - this.labelMargin;
        float right = this.columnRect.centerX() + labelWidth / 2.0f + this.labelMargin;
        float top;
        float bottom;
        // Inside placement, used for stacked columns, needs the text plus two margins to fit in
        // the column. Example: text height 20 and margin 4 need a column taller than 28 px; a
        // shorter segment gets no label at all.
        if (drawInside && labelHeight < this.columnRect.height() - (this.labelMargin * 2)) {
            if (columnValue.getValue() >= this.baseValue) {
                top = this.columnRect.top;
                bottom = this.columnRect.top + labelHeight;
                bottom += this.labelMargin * 2;
            }
            else {
                bottom = this.columnRect.bottom;
                top = this.columnRect.bottom - labelHeight;
                top -= this.labelMargin * 2;
            }
        }
        else {
            if (drawInside) {
                return;
            }
            if (columnValue.getValue() >= this.baseValue) {
                top = this.columnRect.top - inset - labelHeight;
                top -= this.labelMargin * 2;
                // If the label above a positive column would cross the top of the content rect, it
                // is placed just inside the column top instead.
                if (top < this.computator.getContentRectMinusAllMargins().top) {
                    bottom = this.columnRect.top + inset + labelHeight;
                    bottom += this.labelMargin * 2;
                    top = this.columnRect.top + inset;
                }
                else {
                    bottom = this.columnRect.top - inset;
                }
            }
            else {
                // A label below a negative column that would cross the bottom of the content rect
                // is moved just inside the column's bottom edge instead.
                bottom = this.columnRect.bottom + inset + labelHeight;
                bottom += this.labelMargin * 2;
                if (bottom > this.computator.getContentRectMinusAllMargins().bottom) {
                    top = this.columnRect.bottom - inset - labelHeight;
                    top -= this.labelMargin * 2;
                    bottom = this.columnRect.bottom - inset;
                }
                else {
                    top = this.columnRect.bottom + inset;
                }
            }
        }
        this.labelBackgroundRect.set(left, top, right, bottom);
        this.drawLabelTextAndBackground(canvas, labelBuffer, labelBuffer.length - labelLength, labelLength, columnValue.getDarkenColor());
    }

    /**
     * Draws the rectangle, then a vertical line from y 0 to the rectangle's centre, then a label
     * only if the column has labels; columns with labels only for the selection get theirs in
     * highlightColumn.
     */
    private void drawColumn(final Canvas canvas, final Column column, final SubcolumnValue columnValue, final boolean hasStacked) {
        canvas.drawRect(this.columnRect, this.fillPaint);
        canvas.drawLine(this.columnRect.centerX(), 0.0f, this.columnRect.centerX(), this.columnRect.centerY(), this.linePaint);
        if (column.hasLabels()) {
            this.drawColumnLabel(canvas, column, columnValue, hasStacked, this.labelOffset);
        }
    }

    @Override
    public boolean checkTouch(final float touchX, final float touchY) {
        // The selection is cleared first, so a touch that misses every subcolumn leaves nothing
        // selected and isTouched() then reports false.
        selectedValue.clear();
        if (this.dataProvider.getColumnChartData().isStacked()) {
            this.selectStackedColumn(touchX, touchY);
        }
        else {
            this.selectClusteredColumn(touchX, touchY);
        }
        return this.isTouched();
    }

    @Override
    public void onChartViewportChanged() {
        // The viewport is recomputed only when viewport calculation is enabled.
        if (this.isViewportCalculationEnabled) {
            this.updateViewport();
            // Setting the current viewport to the new maximum shows all data again and drops any
            // zoom or scroll.
            this.computator.setMaxViewport(this.viewport);
            this.computator.setCurrentViewport(this.computator.getMaximumViewport());
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        if (this.dataProvider.getColumnChartData().isStacked()) {
            this.drawStackedChart(canvas);
            if (this.isTouched()) {
                this.drawStackedSelected(canvas);
            }
        }
        else {
            this.drawClusteredChart(canvas);
            if (this.isTouched()) {
                this.drawClusteredSelected(canvas);
            }
        }
    }

    @Override
    public void drawUnclipped(final Canvas canvas) {
    }

    @Override
    public void onChartSizeChanged() {

    }

    @Override
    public void onChartDataChanged() {
        super.onChartDataChanged();
        final ColumnChartData columnChartData = this.dataProvider.getColumnChartData();
        // Width and base value must be read before onChartViewportChanged(), which builds the viewport from them.
        this.columnWidth = columnChartData.getFillRatio();
        this.baseValue = columnChartData.getBaseValue();
        this.onChartViewportChanged();
    }
}
