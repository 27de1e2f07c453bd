/*
 * Handles clicks on the coach detail screen: result type 0 acts as a back press, and any other
 * type asks the presenter's view to show the presenter's current coach profile.
 */
package app.coachfinder.callbacks

import android.view.View
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view.CoachDetailActivity

class CoachDetailClickListener(
    val activity: CoachDetailActivity,
    val resultType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (resultType) {
            0 -> activity.onBackPressed()
            else -> {
                val presenter = activity.presenter
                presenter.view.showProfile(presenter.coachProfile)
            }
        }
    }
}
