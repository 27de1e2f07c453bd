/*
 * Decides where a request to switch to the food tracking app leads. Logged-in users without pro
 * get a become-pro dialog whose callback opens the pro features screen. All other users are sent
 * to the app package: on the first call a preference flag is set and a dialog asks before opening
 * the app, and later calls open it directly. All collaborators are field-injected, so they must be
 * set before switchToFoodApp runs.
 */
package velrato.android.virtuagym.presentation.navigation

import android.app.Activity
import android.app.Dialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.virtuagym.presentation.widget.dialog.food.OpenFoodAppDialog
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class FoodAppNavigator @Inject constructor() {
    @Inject lateinit var externalActionHandler: ExternalActionHandler

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var navigator: Navigator

    @Inject lateinit var activity: Activity

    @Inject lateinit var becomeProController: BecomeProController
    @Inject lateinit var userDetails: UserDetails

    fun switchToFoodApp() {
        // A user who is not logged in passes this gate even without pro and goes on to the prompt
        // or launch below.
        if (userDetails.isLoggedIn && !userDetails.isPro) {
            becomeProController.showClubUserBecomeProDialog(
                BecomeProController.BecomeProMessageType.FOOD_APP_USAGE,
                object : BecomeProController.Listener {
                    override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                        navigator.openProFeatures(messageType.translation)
                    }
                }
            )

            // Returning here keeps a non-pro user from reaching the prompt or the launch.
            return
        }

        val isFoodAppInstalled = this.externalActionHandler.isPackageInstalled(
            this.activity,
            "velrato.virtuagym.foodtracker"
        )
        val hasBeenPrompted = VelratoAppBase.prefs.getBoolean("usersettings.prompted_nutritionapp_launch", false)

        // The flag is written before the dialog is shown, so the prompt appears only once, even if
        // the user closes it without pressing OK.
        if (!hasBeenPrompted) {
            VelratoAppBase.prefs.putBoolean("usersettings.prompted_nutritionapp_launch", true)

            val promptText = this.resourceRetriever.getString(R.string.dialog_nutritionapp_prompt_launch)
            // Only the button label depends on whether the package is installed; the OK handler
            // makes the same openApp call either way.
            val buttonText = if (isFoodAppInstalled) {
                R.string.dialog_button_nutritionapp_launch
            } else {
                R.string.dialog_button_nutritionapp_install
            }

            val dialog = OpenFoodAppDialog(this.activity, promptText, buttonText)
            dialog.okClickedListener = object : OkDialog.OkClickedListener {
                override fun onOkClicked(dialog: Dialog?) {
                    externalActionHandler.openApp("velrato.virtuagym.foodtracker")
                }
            }
            dialog.show()
        } else {
            this.externalActionHandler.openApp("velrato.virtuagym.foodtracker")
        }
    }
}
