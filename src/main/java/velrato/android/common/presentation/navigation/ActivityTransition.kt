/*
 * Pairs enter and exit animation resources for pushing a screen in from the right and for popping
 * it back out to the right.
 */
package velrato.android.common.presentation.navigation

import androidx.annotation.AnimRes
import velrato.android.virtuagym.pro.sportgooi.R

enum class ActivityTransition(@param:AnimRes val enterAnim: Int, @param:AnimRes val exitAnim: Int) {
    PUSH_IN_FROM_RIGHT(R.anim.push_in_from_right, R.anim.push_out_to_background_right),
    PUSH_OUT_FROM_RIGHT(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
}
