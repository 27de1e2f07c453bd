/*
 * Click listener for a player page's pro overlay button. It casts the fragment's host to
 * ActivityPlayerActivity, which requires that host type, and launches the pro-overlay closure in
 * that presenter's coroutine scope.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.view.View
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenterOnProOverlayButtonClickedClosure
import kotlinx.coroutines.launch

class ActivityPlayerPageFragmentInitProOverlayButtonClickListenerClosure2(val fragment: ActivityPlayerPageFragment) :
    (View) -> Unit {
    override fun invoke(it: View) {
        (fragment.activity as ActivityPlayerActivity)
            .presenter.apply {
                scope.launch(block = ActivityPlayerPresenterOnProOverlayButtonClickedClosure(this))
            }
    }
}
