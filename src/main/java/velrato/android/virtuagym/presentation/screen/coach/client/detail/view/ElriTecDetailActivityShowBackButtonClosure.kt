package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.view.View

/**
 * Back button handler; finishes the activity rather than navigating up.
 */
class ElriTecDetailActivityShowBackButtonClosure(private val activity: ElriTecDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
