// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working line chart with only the members this project calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each visible line data set: the fill, the line, then a circle on every visible entry. */
public class LineChartRenderer extends DataRenderer {

    /** The entries of a data set inside the chart's visible x range. */
    public static class XBounds {
        /** Index of the first visible entry. */
        public int min;
        /** Index of the last visible entry. */
        public int max;
        /** max - min. */
        public int range;

        /**
         * This stub ignores the animator's x phase, while MPAndroidChart shrinks the range by it,
         * so an x animation here draws all visible entries at once.
         */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            int first = 0;
            while (first < count - 1 && dataSet.getEntryForIndex(first).getX() < low) first++;
            int last = count - 1;
            while (last > first && dataSet.getEntryForIndex(last).getX() > high) last--;
            min = first;
            max = Math.max(first, last);
            range = max - min;
        }
    }

    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected XBounds mXBounds = new XBounds();
    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float phaseY = mAnimator.getPhaseY();

        mLinePath.reset();
        Entry prev = null;
        for (int j = mXBounds.min; j <= mXBounds.max; j++) {
            Entry cur = dataSet.getEntryForIndex(j);
            float y = cur.getY() * phaseY;
            if (prev == null) {
                mLinePath.moveTo(cur.getX(), y);
            } else if (dataSet.getMode() == LineDataSet.Mode.STEPPED) {
                mLinePath.lineTo(cur.getX(), prev.getY() * phaseY);
                mLinePath.lineTo(cur.getX(), y);
            } else if (dataSet.getMode() == LineDataSet.Mode.LINEAR) {
                mLinePath.lineTo(cur.getX(), y);
            } else {
                // Bezier: control points a share (the cubic intensity) of the way between the two
                // points, horizontally, so the curve keeps its x order.
                float dx = (cur.getX() - prev.getX()) * dataSet.getCubicIntensity() * 2f;
                // Cubic and horizontal Bezier modes both take this one curve here, unlike
                // MPAndroidChart, which draws them differently.
                mLinePath.cubicTo(prev.getX() + dx, prev.getY() * phaseY, cur.getX() - dx, y, cur.getX(), y);
            }
            prev = cur;
        }

        if (dataSet.isDrawFilledEnabled() && prev != null) {
            mFillPath.set(mLinePath);
            Entry first = dataSet.getEntryForIndex(mXBounds.min);
            // The fill always reaches down to y = 0 here, whereas MPAndroidChart takes this level
            // from the data set's fill formatter.
            float fillMin = 0f;
            mFillPath.lineTo(prev.getX(), fillMin);
            mFillPath.lineTo(first.getX(), fillMin);
            mFillPath.close();
            trans.pathValueToPixel(mFillPath);
            drawFilledPath(c, mFillPath, dataSet);
        }

        trans.pathValueToPixel(mLinePath);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth() * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(mLinePath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFilledPath(Canvas c, Path path, ILineDataSet dataSet) {
        Drawable drawable = dataSet.getFillDrawable();
        int save = c.save();
        c.clipPath(path);
        if (drawable != null) {
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
        } else {
            c.drawColor(ColorTemplate.colorWithAlpha(dataSet.getFillColor(), dataSet.getFillAlpha()));
        }
        c.restoreToCount(save);
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        float[] buffer = new float[2];
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet dataSet : data.getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
            for (int j = mXBounds.min; j <= mXBounds.max; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                buffer[0] = e.getX();
                buffer[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(buffer);
                if (!mViewPortHandler.isInBoundsX(buffer[0]) || !mViewPortHandler.isInBoundsY(buffer[1])) continue;
                mRenderPaint.setColor(dataSet.getCircleColor(j));
                c.drawCircle(buffer[0], buffer[1], dataSet.getCircleRadius(), mRenderPaint);
                if (dataSet.isDrawCircleHoleEnabled() && dataSet.getCircleHoleColor() != ColorTemplate.COLOR_NONE) {
                    c.drawCircle(buffer[0], buffer[1], dataSet.getCircleHoleRadius(), mCirclePaintInner);
                }
            }
        }
    }
}
