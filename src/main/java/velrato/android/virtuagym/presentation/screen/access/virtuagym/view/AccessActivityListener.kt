/*
 * Bridges access fragment events to the activity. Login and signup forward email and password to
 * the presenter, and cancel does nothing. The club logo is hidden in every animation state except
 * INITIAL, where it is shown again.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.widget.ImageView
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.sportgooi.R

internal class AccessActivityListener(private val activity: AccessActivity) : AccessFragment.Listener {
    override fun onCancel() {
    }

    override fun onLogin(email: String, password: String) {
        activity.accessPresenter.attemptLogin(email, password)
    }

    override fun onSignUp(email: String, password: String) {
        activity.accessPresenter.signupWithEmail(email, password)
    }

    override fun onAnimationStateChanged(currentState: AccessFragment.AnimationState) {
        // This matches onBackPressed, which rewinds any non-INITIAL state.
        if (currentState != AccessFragment.AnimationState.INITIAL) {
            activity.findViewById<ImageView>(R.id.club_logo).hide()
        } else {
            activity.findViewById<ImageView>(R.id.club_logo).show()
        }
    }
}
