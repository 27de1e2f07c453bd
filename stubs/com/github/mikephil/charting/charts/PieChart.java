// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working pie chart with only the members this project calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Pie chart view: draws the slices of its {@link PieDataSet} clockwise from the rotation angle,
 * with an optional hole in the middle and a centre text. Tapping a slice reports it to the
 * value-selected listener; tapping elsewhere reports that nothing is selected.
 */
public class PieChart extends ViewGroup {

    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected PieChartRenderer mRenderer;

    private PieData mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;

    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    private final RectF mCircleBox = new RectF();
    private float mDownX;
    private float mDownY;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        init();
    }

    /** Sets up the renderer; subclasses may replace it after calling super. */
    protected void init() {
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    // ---- configuration

    public PieChartRenderer getRenderer() { return mRenderer; }
    public void setRenderer(PieChartRenderer renderer) { if (renderer != null) mRenderer = renderer; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public Legend getLegend() { return mLegend; }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public int getHoleColor() { return mHoleColor; }
    /** Radius of the hole in percent of the pie radius. */
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    /** Radius of the half-transparent ring around the hole in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public CharSequence getCenterText() { return mCenterText; }
    /** Angle in degrees (0 = 3 o'clock, clockwise) where the first slice starts. */
    public void setRotationAngle(float angle) { mRotationAngle = ((angle % 360f) + 360f) % 360f; }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { mSelectionListener = listener; }

    // ---- data

    public PieData getData() { return mData; }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    /** The slices' sweep angles in degrees, scaled by the animation phase. */
    public float[] getDrawAngles() {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) return new float[0];
        float sum = set.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            // Each angle is already multiplied by the animation phase here, so slice hits and
            // marker positions shrink during the grow animation; MPAndroidChart keeps the full
            // angles in getDrawAngles and applies the phase only in its renderer.
            angles[i] = sum <= 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f * mAnimator.getPhaseY();
        }
        return angles;
    }

    // ---- geometry

    public RectF getCircleBox() { return mCircleBox; }
    public float getRadius() { return mCircleBox.width() / 2f; }
    public float getDiameter() { return mCircleBox.width(); }
    public float getCenterX() { return mCircleBox.centerX(); }
    public float getCenterY() { return mCircleBox.centerY(); }

    /**
     * Where a marker for the highlighted slice goes: on the middle angle of the slice, halfway
     * across the ring between the hole and the outer edge.
     */
    public float[] getMarkerPosition(Highlight highlight) {
        int index = (int) highlight.getX();
        float[] angles = getDrawAngles();
        if (index < 0 || index >= angles.length) return new float[] {getCenterX(), getCenterY()};
        float start = mRotationAngle;
        for (int i = 0; i < index; i++) start += angles[i];
        double mid = Math.toRadians(start + angles[index] / 2f);
        float radius = getRadius();
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float distance = inner + (radius - inner) / 2f;
        return new float[] {
                (float) (getCenterX() + distance * Math.cos(mid)),
                (float) (getCenterY() + distance * Math.sin(mid))
        };
    }

    /** The index of the slice at the given angle (degrees, clockwise from 3 o'clock), or -1. */
    public int getIndexForAngle(float angle) {
        float[] angles = getDrawAngles();
        float relative = (((angle - mRotationAngle) % 360f) + 360f) % 360f;
        float end = 0f;
        for (int i = 0; i < angles.length; i++) {
            end += angles[i];
            if (relative < end) return i;
        }
        return -1;
    }

    // ---- animation

    /** Lets the slices grow from nothing to their full angles. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mAnimator.setPhaseY((Float) a.getAnimatedValue());
            invalidate();
        });
        mAnimator.setPhaseY(0f);
        animator.start();
    }

    // ---- layout and drawing

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // no children
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        mViewPortHandler.restrainViewPort(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        float diameter = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight());
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        mCircleBox.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
        mRenderer.releaseBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart paints its no-data text. The
        // stub also never draws the stored Description or Legend, which MPAndroidChart renders in
        // its onDraw.
        if (mData == null || mData.getEntryCount() == 0 || getDiameter() <= 0f) return;
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRotationEnabled) {
                    float before = angleOf(mDownX, mDownY);
                    float now = angleOf(event.getX(), event.getY());
                    setRotationAngle(mRotationAngle + now - before);
                    mDownX = event.getX();
                    mDownY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float angleOf(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - getCenterY(), x - getCenterX()));
        return (float) ((degrees + 360.0) % 360.0);
    }

    private void onTap(float x, float y) {
        if (mSelectionListener == null) return;
        float distance = (float) Math.hypot(x - getCenterX(), y - getCenterY());
        float radius = getRadius();
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        int index = distance <= radius && distance >= inner ? getIndexForAngle(angleOf(x, y)) : -1;
        // Tapping the same slice twice reports it selected twice here, and no highlight is kept on
        // the chart. MPAndroidChart instead clears the selection on a repeated tap and calls
        // onNothingSelected.
        if (index < 0) {
            mSelectionListener.onNothingSelected();
            return;
        }
        PieDataSet set = mData.getDataSet();
        mSelectionListener.onValueSelected(set.getEntryForIndex(index),
                new Highlight(index, set.getEntryForIndex(index).getValue(), 0));
    }
}
