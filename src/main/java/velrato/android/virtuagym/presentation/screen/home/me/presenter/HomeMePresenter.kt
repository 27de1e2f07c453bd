/*
 * Gives the "me" tab fragment the collaborators it uses, which are all field-injected and reached
 * directly by the fragment: the image picker, the profile image upload, the resizer, the picker
 * bus, analytics, the sync manager and the navigator. The fragment must assign view before
 * anything here touches it. The fragment also adds work to the shared subscriptions composite and
 * clears it on pause.
 */
package velrato.android.virtuagym.presentation.screen.home.me.presenter

import android.content.Intent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class HomeMePresenter @Inject constructor() : ScreenPresenter(), ImagePickerController.ActivityStarter {

    @Inject lateinit var imagePickerController: ImagePickerController

    @Inject lateinit var userProfileImageInteractor: UserProfileImageInteractor

    /**
     * Shared with the fragment, which adds the picker-bus and upload subscriptions to it and
     * clears them in onPause; clear unsubscribes but leaves the composite usable for the next add.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Assigned by the fragment in onViewCreated; any use before that throws because it is
     * lateinit.
     */
    lateinit var view: HomeAccountView

    @Inject lateinit var profilePickerBus: ProfilePickerBus

    @Inject lateinit var bitmapResizer: BitmapResizer

    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    @Inject lateinit var navigator: Navigator

    interface HomeAccountView {
        fun refreshProducts()
        fun showImagePickerDialog()
        fun refreshCards()
        fun showUploadImageError()
        fun isFragmentResumed(): Boolean
        fun hideRefreshing()
        fun refreshProfileHeader()
        fun startActivityForResult(intent: Intent?, requestCode: Int)
    }

    /**
     * Satisfies the picker controller's starter contract by forwarding to the view, so a launched
     * picker reports its result to the fragment's onActivityResult.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    /**
     * Uses the view's tab flag rather than the lifecycle, so no screen event is sent while that
     * flag is false.
     */
    fun trackHomeMeScreen() {
        if (view.isFragmentResumed()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.HOME_ME)
        }
    }
}
