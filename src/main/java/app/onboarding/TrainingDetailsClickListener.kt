package app.onboarding

import android.view.View
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity

class TrainingDetailsClickListener(
    private val activity: TrainingDetailsOnboardingActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 shows the hint; any other value saves and hides it.
        when (kind) {
            0 -> {
                activity.presenter.view.showDisplayDensityHint()
            }
            else -> {
                // Stores the display density chosen in the view as the activity list item display option
                val presenter = activity.presenter
                // Read only for its side effect; the value is discarded, and dropping this line
                // could leave the interactor uninitialized when the option is saved.
                presenter.displayDensityInteractor // must be initialized before saving
                val displayDensity = presenter.view.getDisplayDensity()
                // Persists the density id under a fixed preferences key, so a rename breaks
                // reading the saved option.
                VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", displayDensity.id)
                presenter.view.hideDisplayDensityHint()
            }
        }
    }
}
