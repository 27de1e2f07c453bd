/*
 * Click listener for the pro overlay button whose invoke body is empty, so taps are ignored.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.view.View

object ActivityPlayerPageFragmentInitProOverlayButtonClickListenerClosure :
    (View) -> Unit {
    override fun invoke(it: View) {
        // Nothing to do here
    }
}
