/*
 * Gathers what the coach account fragment works through: its services, a shared subscription set,
 * and the view it reports to. The fragment injects it, assigns view in onViewCreated, then calls
 * trackScreenView and adds upload and picker-bus subscriptions that it clears in onPause. Activity
 * starts asked for by the image picker go back out through the view.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter

import android.content.Intent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CoachHomeAccountPresenter @Inject constructor() : ScreenPresenter(), ImagePickerController.ActivityStarter {

    lateinit var view: View
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var imagePickerController: ImagePickerController
    @Inject lateinit var bitmapResizer: BitmapResizer
    @Inject lateinit var userProfileImageInteractor: UserProfileImageInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var profilePickerBus: ProfilePickerBus

    /**
     * Shared by the fragment's upload and picker-bus listeners; clear() in onPause stops them all
     * but leaves the set usable for the next resume.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Forwards to the fragment, so the picker's result arrives in the fragment's onActivityResult.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    fun trackScreenView() {
        // Screen views are only counted while the fragment reports itself active, so hidden
        // bottom-navigation tabs are not tracked.
        if (view.isActive) {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_HOME_ACCOUNT)
        }
    }

    /**
     * Implemented by the hosting fragment; the presenter must have view assigned before any of its
     * methods touch it.
     */
    interface View {

        /**
         * Backed by the fragment's own flag, which refreshActionBar sets and clearBadge or hide
         * reset.
         */
        val isActive: Boolean

        fun startActivityForResult(intent: Intent?, requestCode: Int)

        fun showNetworkError()

        fun showImagePickerOptions()

        fun showImageUploadError()

        fun refreshUserProfile()
    }
}
