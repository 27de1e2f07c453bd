// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: the y-axis renderer a chart can be given for one axis (LineChart.setRendererRightYAxis); it computes the axis entries and draws their grid lines and the axis line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {
    protected YAxis mYAxis;
    protected Transformer mTrans;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    /** Computes the axis entries for the given value range (min and max of the axis). */
    public void computeAxis(float min, float max) {
        computeAxisValues(min, max);
    }

    /** Evenly spaced entries: label count values from min to max. */
    protected void computeAxisValues(float min, float max) {
        int count = Math.max(2, mYAxis.getLabelCount());
        float step = (max - min) / (count - 1);
        float[] entries = new float[count];
        for (int i = 0; i < count; i++) {
            entries[i] = min + step * i;
        }
        mYAxis.mEntries = entries;
        mYAxis.mEntryCount = count;
        mYAxis.mDecimals = 0;
    }

    /** A horizontal grid line at each axis entry across the content area. */
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());
        float[] pos = new float[2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            pos[1] = mYAxis.mEntries[i];
            mTrans.pointValuesToPixel(pos);
            c.drawLine(mViewPortHandler.contentLeft(), pos[1], mViewPortHandler.contentRight(), pos[1], mGridPaint);
        }
    }

    /** The vertical axis line on the axis's side of the content area. */
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
