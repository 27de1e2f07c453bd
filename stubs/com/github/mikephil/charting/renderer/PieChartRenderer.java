// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working pie chart with only the members this project calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

/**
 * Draws the slices of a pie chart into a bitmap of the chart's size ({@link #mDrawBitmap}); the
 * hole is cut into that bitmap, then the bitmap and the centre text go onto the view's canvas.
 */
public class PieChartRenderer extends DataRenderer {

    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected TextPaint mCenterTextPaint;

    /** The bitmap the slices are drawn into; weakly held so it can be collected between frames. */
    protected WeakReference<Bitmap> mDrawBitmap;
    protected Canvas mBitmapCanvas;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(12f * chart.getResources().getDisplayMetrics().density);
    }

    /** Drops the bitmap, e.g. when the chart changes size. */
    public void releaseBitmap() {
        if (mDrawBitmap != null) {
            Bitmap bitmap = mDrawBitmap.get();
            if (bitmap != null) bitmap.recycle();
            mDrawBitmap.clear();
            mDrawBitmap = null;
        }
        mBitmapCanvas = null;
    }

    private Bitmap bitmap() {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        Bitmap bitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (width <= 0 || height <= 0) return null;
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mDrawBitmap = new WeakReference<>(bitmap);
            mBitmapCanvas = new Canvas(bitmap);
        }
        return bitmap;
    }

    @Override
    public void drawData(Canvas c) {
        Bitmap bitmap = bitmap();
        if (bitmap == null) return;
        bitmap.eraseColor(Color.TRANSPARENT);
        PieDataSet set = mChart.getData() == null ? null : mChart.getData().getDataSet();
        if (set == null) return;

        float[] angles = mChart.getDrawAngles();
        RectF box = mChart.getCircleBox();
        float radius = mChart.getRadius();
        // The gap between slices is given in pixels along the outer edge.
        float spaceAngle = radius > 0f ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        float start = mChart.getRotationAngle();
        int drawn = 0;
        for (float angle : angles) if (angle > 0f) drawn++;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i];
            if (sweep > 0f) {
                float gap = drawn > 1 ? Math.min(spaceAngle, sweep / 2f) : 0f;
                mRenderPaint.setColor(set.getColor(i));
                mBitmapCanvas.drawArc(box, start + gap / 2f, sweep - gap, true, mRenderPaint);
            }
            start += sweep;
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        if (mDrawBitmap != null) {
            Bitmap bitmap = mDrawBitmap.get();
            if (bitmap != null) c.drawBitmap(bitmap, 0f, 0f, null);
        }
        drawCenterText(c);
    }

    /**
     * Cuts the hole (and the half-transparent ring around it) into the slice bitmap; a transparent
     * hole colour leaves the hole see-through.
     */
    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled() || mBitmapCanvas == null) return;
        float radius = mChart.getRadius();
        float holeRadius = radius * mChart.getHoleRadius() / 100f;
        float cx = mChart.getCenterX();
        float cy = mChart.getCenterY();

        float ringRadius = radius * mChart.getTransparentCircleRadius() / 100f;
        if (ringRadius > holeRadius) {
            mTransparentCirclePaint.setColor(Color.WHITE);
            mTransparentCirclePaint.setAlpha((int) (100 * mAnimator.getPhaseY()));
            mBitmapCanvas.drawCircle(cx, cy, ringRadius, mTransparentCirclePaint);
        }

        int holeColor = mChart.getHoleColor();
        if (Color.alpha(holeColor) == 0) {
            mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            mHolePaint.setXfermode(null);
        }
        mHolePaint.setColor(holeColor);
        mBitmapCanvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        mHolePaint.setXfermode(null);
    }

    /** Draws the chart's centre text, one line per line break, around the centre. */
    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.length() == 0) return;
        String[] lines = text.toString().split("\n");
        float lineHeight = mCenterTextPaint.getFontSpacing();
        float y = mChart.getCenterY() - lineHeight * (lines.length - 1) / 2f
                - (mCenterTextPaint.ascent() + mCenterTextPaint.descent()) / 2f;
        for (String line : lines) {
            c.drawText(line, mChart.getCenterX(), y, mCenterTextPaint);
            y += lineHeight;
        }
    }
}
