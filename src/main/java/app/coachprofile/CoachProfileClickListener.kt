package app.coachprofile

import android.view.View
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.coach.profile.view.CoachProfileEditorActivity

/**
 * Kind 0 opens the image picker for the profile picture, kind 1 the birthday picker and any other
 * value the dialog for a new product.
 */
class CoachProfileClickListener(private val activity: CoachProfileEditorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.presenter.view.showImagePicker()
            }
            1 -> {
                activity.presenter.showBirthdayPicker(
                )
            }
            else -> {
                // Marks the profile as changed before the new product is edited, so the edit counts
                // as unsaved. The product has an empty name and the club currency sign.
                val presenter = activity.presenter
                presenter.hasChanges = true
                presenter.view.showProductDialog(CoachProfileProduct("", null, VelratoAppBase.prefs.getString("primary_club.currency_sign")))
            }
        }
    }
}
