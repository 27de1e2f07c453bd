package app.dorvedex

import android.view.View
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.coach.dorvedex.view.DorveDexEditorActivity

/**
 * Kind 0 hides image loading, kind 1 opens the birthday picker and any other value removes a
 * product.
 */
class DorveDexClickListener(private val activity: DorveDexEditorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.presenter.view.hideImageLoading(
                )
            }
            1 -> {
                activity.presenter.showBirthdayPicker(
                )
            }
            else -> {
                // Marks the profile as changed before removing the product, so the edit counts as
                // unsaved. The product has an empty first field and the club currency sign.
                val presenter = activity.presenter
                presenter.hasChanges = true
                presenter.view.removeProduct(CoachProfileProduct("", null, VelratoAppBase.getInstance(
                ).getString("primary_club.currency_sign")))
            }
        }
    }
}
