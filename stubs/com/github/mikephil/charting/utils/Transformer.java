// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working line chart with only the members this project calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Maps chart values to pixels: the visible value range (after zoom and pan) is stretched over the
 * view port's content rectangle, with y growing upwards.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    protected final Matrix mMatrixValueToPx = new Matrix();
    private final Matrix mPixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value window [xMin, xMin + deltaX] x [yMin, yMin + deltaY] shown in the content area. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float yMin, float deltaY) {
        if (deltaX == 0f) deltaX = 1f;
        if (deltaY == 0f) deltaY = 1f;
        float scaleX = mViewPortHandler.contentWidth() / deltaX;
        float scaleY = mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xMin, -yMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixValueToPx.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        mMatrixValueToPx.invert(mPixelToValue);
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
    }

    public void pixelsToValue(float[] pixels) {
        mPixelToValue.mapPoints(pixels);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrixValueToPx);
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] pts = new float[] {x, y};
        pointValuesToPixel(pts);
        return MPPointF.getInstance(pts[0], pts[1]);
    }

    public Matrix getValueMatrix() { return mMatrixValueToPx; }
}
