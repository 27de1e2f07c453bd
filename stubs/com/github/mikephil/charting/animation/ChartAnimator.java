// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working line chart with only the members this project calls.
package com.github.mikephil.charting.animation;

/** Animation phases of a chart; both are 1 (fully drawn) unless an animation changes them. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
    public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }
}
