package com.dranero.android.tapwiser.analytics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fullstory.instrumentation.FSDraw;

import k.a.a.e.a;

import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.e;
import lecho.lib.hellocharts.model.f_2;
import lecho.lib.hellocharts.model.k_2;
import lecho.lib.hellocharts.model.l_2;
import lecho.lib.hellocharts.view.b;

/**
 * Draws the chart as stacked or clustered columns. Drawing, touch hit-testing and highlighting
 * share one geometry pass per column, chosen by touchMode, so a hit test always matches what was
 * drawn.
 */
public class ColumnRenderer extends k.a.a.f.a implements FSDraw {
    private Paint fillPaint;
    private Paint linePaint;
    private a dataProvider;
    private RectF columnRect;
    private PointF touchPoint;
    private float baseValue;
    private l_2 viewport;
    private float columnWidth;
    private int columnSpacing;
    private int columnPadding;

    public ColumnRenderer(Context context, b chart, a dataProvider) {
        super(context, chart);
        this.fillPaint = new Paint();
        this.linePaint = new Paint();
        this.columnRect = new RectF();
        this.touchPoint = new PointF();
        this.viewport = new l_2();
        this.dataProvider = dataProvider;
        this.columnSpacing = k.a.a.g.b.b(i, 1);
        this.columnPadding = k.a.a.g.b.b(i, 4);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeCap(Paint.Cap.SQUARE);
        // Anti-aliasing is off for the line paint only; fills stay anti-aliased.
        this.linePaint.setAntiAlias(false);
        this.linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Runs after all columns are drawn, so the highlight of the selected column stays on top of
     * its neighbours.
     */
    private void drawStackedSelected(Canvas canvas) {
        f_2 data = this.dataProvider.a();
        float columnWidth = this.getColumnWidth();
        this.drawStackedColumn(canvas, data.p().get(k_3.b()), columnWidth, k_3.b(), 2);
    }

    private void drawClusteredSelected(Canvas canvas) {
        f_2 data = this.dataProvider.a();
        float columnWidth = this.getColumnWidth();
        this.drawClusteredColumn(canvas, data.p().get(k_3.b()), columnWidth, k_3.b(), 2);
    }

    /**
     * The highlight is columnPadding wider than the column on each side. It draws a label when
     * either column flag is set, not only the one drawColumn checks.
     */
    private void highlightColumn(Canvas canvas, e column, k_2 subcolumnValue, int position, boolean hasStacked) {
        if (k_3.c() == position) {
            this.fillPaint.setColor(subcolumnValue.c());
            canvas.drawRect(this.columnRect.left - this.columnPadding, this.columnRect.top, this.columnRect.right + this.columnPadding, this.columnRect.bottom, this.fillPaint);
            if (column.d() || column.e()) {
                this.drawColumnLabel(canvas, column, subcolumnValue, hasStacked, this.m);
            }
        }
    }

    // touchMode: 0 draws, 1 checks the touch point, 2 highlights the selected value
    private void drawStackedColumn(Canvas canvas, e column, float width, int position, int touchMode) {
        // rawX is the column centre, so left and right split width evenly around it.
        float rawX = this.c.b(position);
        float left = rawX - width / 2.0f;
        float right = rawX + width / 2.0f;
        // Positive and negative values stack separately from baseValue. Example: baseValue 0 and
        // values 3, -2, 4 give segments 0..3 and 3..7 upward and 0..-2 downward.
        float posEndY = this.baseValue;
        float negEndY = this.baseValue;
        int subcolumnPosition = 0;
        for (final k_2 columnValue : column.c()) {
            this.fillPaint.setColor(columnValue.b());
            if (columnValue.e() >= this.baseValue) {
                final float top = this.c.c(posEndY);
                posEndY += columnValue.e();
                final float bottom = this.c.c(posEndY);
                this.setColumnBounds(columnValue, left, right, top, bottom);
            }
            else {
                final float top = this.c.c(negEndY);
                negEndY += columnValue.e();
                final float bottom = this.c.c(negEndY);
                this.setColumnBounds(columnValue, left, right, top, bottom);
            }
            // Mode 1 is called with a null canvas, so that branch must not touch canvas. Any other
            // mode value throws.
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
            ++subcolumnPosition;
        }
    }

    private void drawClusteredColumn(Canvas canvas, e column, float width, int position, int touchMode) {
        // Spacing sits only between subcolumns. Example: width 40, spacing 1 and 3 values give (40
        // - 2) / 3 ≈ 12.67 each. With no values the loop never runs.
        float subcolumnWidth = (width - this.columnSpacing * (column.c().size() - 1)) / column.c().size();
        // The 1 px minimum can make subcolumns overrun the column width; the check below stops at
        // the right edge.
        if (subcolumnWidth < 1.0f) {
            subcolumnWidth = 1.0f;
        }
        final float rawX = this.c.b(position);
        float left = rawX - width / 2.0f;
        final float bottom = this.c.c(this.baseValue);
        float top = 0.0f;
        int subcolumnPosition = 0;
        for (final k_2 columnValue : column.c()) {
            this.fillPaint.setColor(columnValue.b());
            // Subcolumns whose left edge is past the column's right edge are dropped from drawing
            // and hit-testing.
            if (left > rawX + width / 2.0f) {
                break;
            }
            top = this.c.c(columnValue.e());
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
            // inside column.c().
            left = left + subcolumnWidth + this.columnSpacing;
            ++subcolumnPosition;
        }
    }

    private float getColumnWidth() {
        // Example: columnWidth 0.6, h().width() 600 and m().j() 10 give 36. Results below 2 are
        // raised to 2 so thin columns stay visible.
        float columnWidth = this.columnWidth * this.c.h().width() / this.c.m().j();
        if (columnWidth < 2.0f) {
            columnWidth = 2.0f;
        }
        return columnWidth;
    }

    private void updateViewport() {
        final f_2 columnChartData = this.dataProvider.a();
        // The x range is half a unit beyond indices 0 and n-1, so each column centre sits on a
        // whole number with a margin at both ends. Both y edges start at baseValue, so the bounds
        // always include it.
        this.viewport.f(-0.5f, this.baseValue, columnChartData.p().size() - 0.5f, this.baseValue);
        if (columnChartData.r()) {
            this.computeStackedBounds(columnChartData);
        }
        else {
            this.computeValueBounds(columnChartData);
        }
    }

    private void computeStackedBounds(final f_2 chartData) {
        // Each column's positive and negative values are summed separately, as they are stacked.
        // The viewport widens to the largest positive sum and the smallest negative sum.
        for (final e column : chartData.p()) {
            float posY = this.baseValue;
            float negY = this.baseValue;
            for (final k_2 value : column.c()) {
                if (value.e() >= this.baseValue) {
                    posY += value.e();
                }
                else {
                    negY += value.e();
                }
            }
            if (posY > this.viewport.b) {
                this.viewport.b = posY;
            }
            if (negY < this.viewport.d) {
                this.viewport.d = negY;
            }
        }
    }

    /**
     * Unstacked values are compared one by one; only values beyond the current bounds move them.
     */
    private void computeValueBounds(final f_2 chartData) {
        for (final e column : chartData.p()) {
            for (final k_2 value : column.c()) {
                if (value.e() >= this.baseValue && value.e() > this.viewport.b) {
                    this.viewport.b = value.e();
                }
                if (value.e() < this.baseValue && value.e() < this.viewport.d) {
                    this.viewport.d = value.e();
                }
            }
        }
    }

    /**
     * bottom is the edge at the baseline side and top the edge at the value side; callers pass
     * them in that order. For values below baseValue they swap so the rect stays ordered. The
     * baseline side is pulled in by columnSpacing to leave a gap.
     */
    private void setColumnBounds(final k_2 columnValue, final float left, final float right, final float bottom, final float top) {
        this.columnRect.left = left;
        this.columnRect.right = right;
        if (columnValue.e() >= this.baseValue) {
            this.columnRect.top = top;
            this.columnRect.bottom = bottom - this.columnSpacing;
        }
        else {
            this.columnRect.bottom = top;
            this.columnRect.top = bottom + this.columnSpacing;
        }
    }

    private void selectColumnAtTouch(int position, int subcolumnPosition) {
        // Only the last subcolumn containing the point decides the selection, since later matches
        // overwrite earlier ones.
        if (this.columnRect.contains(this.touchPoint.x, this.touchPoint.y)) {
            k_3.f(position, subcolumnPosition, SelectedValue.SelectedValueType.COLUMN);
        }
    }

    private void selectStackedColumn(final float touchX, final float touchY) {
        this.touchPoint.x = touchX;
        this.touchPoint.y = touchY;
        int columnPosition = 0;
        final f_2 columnChartData = this.dataProvider.a();
        final float columnWidth = this.getColumnWidth();
        for (final e column : columnChartData.p()) {
            this.drawStackedColumn(null, column, columnWidth, columnPosition, 1);
            ++columnPosition;
        }
    }

    private void selectClusteredColumn(final float touchX, final float touchY) {
        this.touchPoint.x = touchX;
        this.touchPoint.y = touchY;
        int columnPosition = 0;
        final f_2 columnChartData = this.dataProvider.a();
        final float columnWidth = this.getColumnWidth();
        for (final e column : columnChartData.p()) {
            this.drawClusteredColumn(null, column, columnWidth, columnPosition, 1);
            ++columnPosition;
        }
    }

    private void drawStackedChart(final Canvas canvas) {
        int columnPosition = 0;
        final f_2 columnChartData = this.dataProvider.a();
        final float columnWidth = this.getColumnWidth();
        for (final e column : columnChartData.p()) {
            this.drawStackedColumn(canvas, column, columnWidth, columnPosition, 0);
            ++columnPosition;
        }
    }

    private void drawClusteredChart(final Canvas canvas) {
        int columnPosition = 0;
        final f_2 columnChartData = this.dataProvider.a();
        final float columnWidth = this.getColumnWidth();
        for (final e column : columnChartData.p()) {
            this.drawClusteredColumn(canvas, column, columnWidth, columnPosition, 0);
            ++columnPosition;
        }
    }

    private void drawColumnLabel(final Canvas canvas, final e column, final k_2 columnValue, final boolean drawInside, final float inset) {
        final int labelLength = column.b().a(l, columnValue);
        // A zero length means there is no label to draw.
        if (labelLength == 0) {
            return;
        }
        final float labelWidth = this.d.measureText(l, l.length - labelLength, labelLength);
        final int labelHeight = Math.abs(g.ascent);
        float left = this.columnRect.centerX() - labelWidth / 2.0f - this.n;
        float right = this.columnRect.centerX() + labelWidth / 2.0f + this.n;
        float top;
        float bottom;
        // An inside label is used only if its height plus padding on both sides fits in the
        // column. Otherwise an inside label is skipped entirely.
        if (drawInside && labelHeight < this.columnRect.height() - (this.n * 2)) {
            if (columnValue.e() >= this.baseValue) {
                top = this.columnRect.top;
                bottom = this.columnRect.top + labelHeight;
                bottom += this.n * 2;
            }
            else {
                bottom = this.columnRect.bottom;
                top = this.columnRect.bottom - labelHeight;
                top -= this.n * 2;
            }
        }
        else {
            if (drawInside) {
                return;
            }
            if (columnValue.e() >= this.baseValue) {
                top = this.columnRect.top - inset - labelHeight;
                top -= this.n * 2;
                // If the label above a positive column would cross the top of the h() bounds, it
                // is placed just inside the column top instead.
                if (top < this.c.h().top) {
                    bottom = this.columnRect.top + inset + labelHeight;
                    bottom += this.n * 2;
                    top = this.columnRect.top + inset;
                }
                else {
                    bottom = this.columnRect.top - inset;
                }
            }
            else {
                bottom = this.columnRect.bottom + inset + labelHeight;
                bottom += this.n * 2;
                // The mirror rule applies for negative columns: a label that would pass the bottom
                // of the bounds moves inside the column bottom.
                if (bottom > this.c.h().bottom) {
                    top = this.columnRect.bottom - inset - labelHeight;
                    top -= this.n * 2;
                    bottom = this.columnRect.bottom - inset;
                }
                else {
                    top = this.columnRect.bottom + inset;
                }
            }
        }
        this.f.set(left, top, right, bottom);
        this.n(canvas, l, l.length - labelLength, labelLength, columnValue.c());
    }

    private void drawColumn(final Canvas canvas, final e column, final k_2 columnValue, final boolean hasStacked) {
        canvas.drawRect(this.columnRect, this.fillPaint);
        // The line runs from y = 0 down to the centre of the column rect.
        canvas.drawLine(this.columnRect.centerX(), 0.0f, this.columnRect.centerX(), this.columnRect.centerY(), this.linePaint);
        if (column.d()) {
            this.drawColumnLabel(canvas, column, columnValue, hasStacked, this.m);
        }
    }

    @Override
    public boolean b(final float touchX, final float touchY) {
        // The previous selection is cleared before the hit test, so a touch that hits nothing
        // leaves nothing selected.
        k_3.a();
        if (this.dataProvider.a().r()) {
            this.selectStackedColumn(touchX, touchY);
        }
        else {
            this.selectClusteredColumn(touchX, touchY);
        }
        return this.g();
    }

    @Override
    public void c() {
        // The viewport is recomputed only when this.h is set.
        if (this.h) {
            this.updateViewport();
            this.c.w(this.viewport);
            this.c.u(this.c.l());
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        if (this.dataProvider.a().r()) {
            this.drawStackedChart(canvas);
            if (this.g()) {
                this.drawStackedSelected(canvas);
            }
        }
        else {
            this.drawClusteredChart(canvas);
            if (this.g()) {
                this.drawClusteredSelected(canvas);
            }
        }
    }

    @Override
    public void i(final Canvas canvas) {
    }

    @Override
    public void j() {

    }

    @Override
    public void k() {
        super.k();
        final f_2 columnChartData = this.dataProvider.a();
        // Width and base value must be read before c(), which builds the viewport from them.
        this.columnWidth = columnChartData.q();
        this.baseValue = columnChartData.o();
        this.c();
    }
}
