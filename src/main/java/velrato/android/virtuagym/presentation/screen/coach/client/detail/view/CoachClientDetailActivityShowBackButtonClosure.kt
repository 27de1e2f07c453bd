/*
 * Click handler, called with the clicked view, that finishes the activity and so closes the client
 * detail screen.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.view.View

class CoachClientDetailActivityShowBackButtonClosure(private val activity: CoachClientDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
