// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven repository here serves: a small working pie chart with only the members this project calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {

    /** Maps the linear progress of an animation (0..1) to the eased progress. */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    /** Accelerates through the first half and decelerates through the second. */
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {}
}
