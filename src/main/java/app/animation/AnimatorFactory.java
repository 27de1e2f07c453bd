/*
 * Creates an empty AnimatorSet preset to the given duration; a negative duration makes setDuration
 * throw IllegalArgumentException.
 */
package app.animation;

import android.animation.AnimatorSet;

public final class AnimatorFactory {
    public static AnimatorSet createAnimatorSet(long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        return animatorSet;
    }
}
