/*
 * Holds the editing state of the coach profile screen and drives the View interface. That state
 * covers the profile, birthday, skills, products and uploaded image path. The presenter implements
 * ImagePickerController.ActivityStarter, so the image picker launches its activities through the
 * hosting view. The companion helpers are the shared end points of the save closures: one reports
 * a failed save, the other closes the editor. The view must be assigned before any method or
 * helper runs, because every one of them reaches the view.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.presenter

import android.content.Intent

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.coaching.domain.model.coachprofile.CoachSkill
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.profile.model.CoachProfileRemoteInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController

import java.text.DateFormat
import java.util.Calendar

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class CoachProfileEditorPresenter @Inject constructor() : ScreenPresenter(),
                                                                 ImagePickerController.ActivityStarter {
    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var imagePickerController: ImagePickerController

    @Inject
    lateinit var bitmapResizer: BitmapResizer

    @Inject
    lateinit var userProfileImageInteractor: UserProfileImageInteractor

    @Inject
    lateinit var coachProfileRemoteInteractor: CoachProfileRemoteInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * This is lateinit, so any call that reaches the view before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View
    var coachProfile: CoachProfile? = null
    var hasChanges = false

    /**
     * Written by CoachProfileEditorPresenterOnActivityResultClosure with the value emitted by a
     * successful image upload, and then passed to view.setProfileImage.
     */
    var profileImagePath: String? = null

    /**
     * Null until onBirthdaySelected runs; while it is null, showBirthdayPicker opens on 1 January
     * 1980.
     */
    var birthday: Calendar? = null
    var skills: MutableList<CoachSkill> = mutableListOf()
    var products: MutableList<CoachProfileProduct> = mutableListOf()

    /**
     * The image upload subscriptions are added here, so a CompositeSubscription can unsubscribe
     * all of them at once.
     */
    val subscriptions = CompositeSubscription()

    /**
     * The editor screen: its input fields are read back when saving, and every field can be filled
     * and marked invalid on its own.
     */
    interface View {
        val firstName: String
        val lastName: String
        val jobTitle: String
        val bioText: String
        val emailAddress: String
        val phoneNumber: String
        val website: String
        val dateFormat: DateFormat
        fun getCoachProfile(): CoachProfile?
        fun showFirstName(firstName: String)
        fun showLastName(lastName: String)
        fun showJobTitle(jobTitle: String)
        fun showBio(text: String?)
        fun showEmail(address: String?)
        fun showPhoneNumber(phoneNumber: String?)
        fun showWebsite(url: String?)
        fun showBirthday(dateString: String)
        fun showSkills(skills: List<String>)
        fun showSkillsEmpty()
        fun setProfileImage(imageUrl: String?)
        fun showImageLoading()
        fun showImagePicker()
        fun showDatePicker(currentTime: Calendar, maxDate: Timestamp)
        fun addProduct(product: CoachProfileProduct)
        fun removeProductAt(index: Int)
        fun refreshProductViews()
        fun showProductDialog(coachProfileProduct: CoachProfileProduct)
        fun focusJobTitle()
        fun showFirstNameMandatoryError()
        fun showLastNameMandatoryError()
        fun showBirthdayMandatoryError()
        fun showJobTitleMandatoryError()
        fun showBioMandatoryError()
        fun showEmailInvalidError()
        fun showLoading(message: String)
        fun hideLoading()
        fun showError(message: String)
        fun hideKeyboard()
        fun setResultIntent(intent: Intent)
        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun finish()
    }

    /**
     * Forwards the picker's launch request to the view, so the activity is started with the view's
     * request code handling.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    fun showBirthdayPicker() {
        val now = Timestamp.Factory.now()
        // Starts from a calendar for the current moment; only its year, month and day may be
        // replaced below.
        var date = now.getCalendar(now)
        // Show the chosen birthday, if it exists, instead of showing a date in 1980
        birthday?.let { date = it } ?: run { date.set(1980, Calendar.JANUARY, 1) }
        // A fresh current timestamp is given as the picker's maximum date.
        view.showDatePicker(date, Timestamp.Factory.now())
    }

    /**
     * The Calendar is kept as given and reused by showBirthdayPicker. The displayed text depends
     * only on the view's DateFormat.
     */
    fun onBirthdaySelected(birthday: Calendar) {
        this.birthday = birthday
        val dateFormat = view.dateFormat
        view.showBirthday(dateFormat.format(birthday.time))
    }

    companion object {
        /**
         * Reached when the save request throws, other than by cancellation, or returns a
         * non-success status. Loading is hidden first, so the error message is not left behind a
         * progress indicator.
         */
        fun showSaveError(presenter: CoachProfileEditorPresenter) {
            presenter.view.hideLoading()
            presenter.view.showError(
                    presenter.resourceRetriever.getString(velrato.android.virtuagym.pro.sportgooi.R.string.general_save_error))
        }

        /**
         * After a successful update, the result intent is set before this runs. After a successful
         * create, coach detail is opened after this runs.
         */
        fun finishEditing(presenter: CoachProfileEditorPresenter) {
            presenter.view.hideLoading()
            presenter.view.finish()
        }
    }
}
