// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working line chart with only the members this project calls.
package com.github.mikephil.charting.charts;

import com.github.mikephil.charting.renderer.YAxisRenderer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line chart view: draws the data sets of its {@link LineData} between the x axis range and the
 * ranges of the left and right y axes, with grid lines and labels for the enabled y axes. Tapping,
 * dragging, pinching and double tapping are reported to the gesture listener; pinching and double
 * tapping zoom the x axis, dragging pans it while zoomed.
 */
public class LineChart extends ViewGroup implements LineDataProvider {

    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected DataRenderer mRenderer;

    private LineData mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint();
    private final Paint mGridBackgroundPaint = new Paint();

    private String mNoDataText = "No chart data available.";
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mTouchEnabled = true;
    private float mMinOffset = 15f;
    private YAxisRenderer mAxisRendererRight;
    private float mExtraBottomOffset = 0f;

    /** Zoom factor of the x axis (1 = whole range) and the lowest visible x while zoomed. */
    private float mScaleX = 1f;
    private float mVisibleXMin = 0f;

    private OnChartGestureListener mGestureListener;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * density);
        mAxisLabelPaint.setTextSize(10 * density);
        mAxisLabelPaint.setColor(Color.BLACK);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mGestureDetector = new GestureDetector(context, new GestureHandler());
        mScaleDetector = new ScaleGestureDetector(context, new ScaleHandler());
    }

    // ---- configuration

    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) mRenderer = renderer; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setMinOffset(float minOffset) { mMinOffset = minOffset; }
    public float getMinOffset() { return mMinOffset; }
    public void setRendererRightYAxis(YAxisRenderer renderer) { mAxisRendererRight = renderer; }

    /** Reveals the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mAnimator.setPhaseX((Float) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public void setOnChartGestureListener(OnChartGestureListener listener) { mGestureListener = listener; }
    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    // ---- data

    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    @Override
    public LineData getLineData() { return mData; }

    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    /** Removes the data, so the no-data text shows. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Undoes any zoom and pan. */
    public void fitScreen() {
        mScaleX = 1f;
        mVisibleXMin = mXAxis.getAxisMinimum();
        invalidate();
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public float getLowestVisibleX() { return mVisibleXMin; }

    @Override
    public float getHighestVisibleX() { return mVisibleXMin + visibleXRange(); }

    /** The pixel position of an entry on the given axis. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) return null;
        float[] pts = new float[] {e.getX(), e.getY()};
        getTransformer(axis).pointValuesToPixel(pts);
        return MPPointF.getInstance(pts[0], pts[1]);
    }

    private float fullXRange() {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return range == 0f ? 1f : range;
    }

    private float visibleXRange() { return fullXRange() / mScaleX; }

    // ---- layout and drawing

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /** Fixed offsets of the content area, set by setViewPortOffsets; null while automatic. */
    private float[] mCustomViewPortOffsets = null;

    /** Fixes the content area's distance to the view's edges (pixels) instead of the minimum offset. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortOffsets = new float[] {left, top, right, bottom};
        invalidate();
    }

    private void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mCustomViewPortOffsets != null) {
            mViewPortHandler.restrainViewPort(mCustomViewPortOffsets[0], mCustomViewPortOffsets[1],
                    mCustomViewPortOffsets[2], mCustomViewPortOffsets[3]);
        } else {
            // The minimum and extra bottom offsets are used as pixels, and no room is added for
            // outside axis labels or the legend, unlike MPAndroidChart, which converts them from
            // dp and widens the offsets for labels and legend.
            mViewPortHandler.restrainViewPort(mMinOffset, mMinOffset, mMinOffset, mMinOffset + mExtraBottomOffset);
        }
        if (isEmpty()) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            float min = mData.getYMin(axis.getAxisDependency());
            float max = mData.getYMax(axis.getAxisDependency());
            if (min == Float.MAX_VALUE) {
                min = 0f;
                max = 1f;
            }
            axis.calculate(min, max);
        }
        // Keeps the zoomed window inside the axis range.
        float maxStart = mXAxis.getAxisMaximum() - visibleXRange();
        mVisibleXMin = Math.max(mXAxis.getAxisMinimum(), Math.min(mVisibleXMin, maxStart));
        mLeftAxisTransformer.prepareMatrixValuePx(mVisibleXMin, visibleXRange(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(mVisibleXMin, visibleXRange(),
                mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        prepare();
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        // Only the y axes are drawn: this stub renders neither the x axis nor the legend, unlike
        // MPAndroidChart, which draws both when they are enabled, as they are by default.
        drawYAxis(canvas, mAxisLeft, null);
        drawYAxis(canvas, mAxisRight, mAxisRendererRight);

        int save = canvas.save();
        canvas.clipRect(0, mViewPortHandler.contentTop(), getWidth(), mViewPortHandler.contentBottom() + mMinOffset);
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        canvas.restoreToCount(save);

        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        // The description is drawn with the axis label paint at a fixed spot, so its own text
        // size, color and offsets are ignored, unlike MPAndroidChart, which applies them.
        if (mDescription != null && mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), mViewPortHandler.contentRight(), getHeight() - mMinOffset / 2f, mAxisLabelPaint);
        }
    }

    /**
     * Grid lines and labels at steps that are a multiple of the axis granularity; an axis that was
     * given its own renderer is drawn by that renderer instead.
     */
    private void drawYAxis(Canvas canvas, YAxis axis, YAxisRenderer renderer) {
        if (!axis.isEnabled()) return;
        // The given renderer's renderAxisLabels is never called, so that axis shows no labels
        // here, unlike MPAndroidChart, which also draws the labels through that renderer.
        if (renderer != null) {
            renderer.computeAxis(axis.getAxisMinimum(), axis.getAxisMaximum());
            renderer.renderGridLines(canvas);
            renderer.renderAxisLine(canvas);
            return;
        }
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        float range = max - min;
        if (range <= 0f) return;
        float step = range / (axis.getLabelCount() - 1);
        float granularity = axis.getGranularity();
        if (granularity > 0f) {
            step = (float) Math.max(granularity, Math.ceil(step / granularity) * granularity);
        }
        // No axis line is drawn on this path, unlike MPAndroidChart, which draws the y axis line
        // by default.
        Transformer trans = getTransformer(axis.getAxisDependency());
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(axis.getGridLineWidth());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
        mAxisLabelPaint.setColor(axis.getTextColor());
        boolean right = axis.getAxisDependency() == YAxis.AxisDependency.RIGHT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float labelX;
        if (right) {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            labelX = inside ? mViewPortHandler.contentRight() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
        } else {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            labelX = inside ? mViewPortHandler.contentLeft() + axis.getXOffset() : mViewPortHandler.contentLeft() - axis.getXOffset();
        }
        float[] pts = new float[2];
        float first = (float) (Math.ceil(min / step) * step);
        for (float value = first; value <= max + step / 1000f; value += step) {
            pts[0] = 0f;
            pts[1] = value;
            trans.pointValuesToPixel(pts);
            float y = pts[1];
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(value), labelX, y - axis.getYOffset(), mAxisLabelPaint);
            }
        }
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled chart hands the touch to View here, unlike MPAndroidChart, which returns
        // false for it.
        if (!mTouchEnabled || isEmpty()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartTouchListener.ChartGesture.NONE;
            if (mGestureListener != null) mGestureListener.onChartGestureStart(event, mLastGesture);
            getParent().requestDisallowInterceptTouchEvent(mScaleX > 1f);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, mLastGesture);
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    private void zoomX(float factor, float focusPx) {
        float[] focus = new float[] {focusPx, 0f};
        mRightAxisTransformer.pixelsToValue(focus);
        float oldRange = visibleXRange();
        mScaleX = Math.max(1f, mScaleX * factor);
        float newRange = visibleXRange();
        float ratio = oldRange == 0f ? 0f : (focus[0] - mVisibleXMin) / oldRange;
        mVisibleXMin = focus[0] - ratio * newRange;
        invalidate();
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Tapping highlights nothing in this stub, unlike MPAndroidChart, which highlights the
            // tapped value by default.
            mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
            // Only the x axis zooms, and the listener gets a y scale of 1, unlike MPAndroidChart,
            // which by default zooms both axes by 1.4 and reports both factors.
            zoomX(1.4f, e.getX());
            if (mGestureListener != null) {
                mGestureListener.onChartDoubleTapped(e);
                mGestureListener.onChartScale(e, 1.4f, 1f);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
            if (mGestureListener != null) mGestureListener.onChartLongPressed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mScaleDetector.isInProgress() || mScaleX <= 1f) return false;
            mLastGesture = ChartTouchListener.ChartGesture.DRAG;
            float valuePerPixel = visibleXRange() / Math.max(1f, mViewPortHandler.contentWidth());
            mVisibleXMin += distanceX * valuePerPixel;
            invalidate();
            if (mGestureListener != null) mGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The fling is only reported: the chart keeps no momentum, unlike MPAndroidChart,
            // which by default keeps panning and slows down after a fling.
            mLastGesture = ChartTouchListener.ChartGesture.FLING;
            if (mGestureListener != null) mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            return true;
        }
    }

    private class ScaleHandler extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Pinching zooms only the x axis here, unlike MPAndroidChart, which by default also
            // scales the y axis.
            mLastGesture = ChartTouchListener.ChartGesture.X_ZOOM;
            float factor = detector.getScaleFactor();
            zoomX(factor, detector.getFocusX());
            if (mGestureListener != null) {
                // The listener gets a synthetic move event, with down and event times of 0, at the
                // pinch focus rather than the real touch event that MPAndroidChart passes.
                MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, detector.getFocusX(), detector.getFocusY(), 0);
                mGestureListener.onChartScale(event, factor, 1f);
                event.recycle();
            }
            return true;
        }
    }
}
