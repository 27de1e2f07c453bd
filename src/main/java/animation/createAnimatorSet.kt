package animation

import android.animation.AnimatorSet
import app.animation.AnimatorFactory

/** An AnimatorSet whose children all run for [duration] ms; see [AnimatorFactory]. */
fun createAnimatorSet(duration: Long): AnimatorSet = AnimatorFactory.createAnimatorSet(duration)
