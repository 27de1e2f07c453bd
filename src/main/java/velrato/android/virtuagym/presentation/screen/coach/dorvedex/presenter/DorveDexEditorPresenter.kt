package velrato.android.virtuagym.presentation.screen.coach.dorvedex.presenter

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
import velrato.android.virtuagym.presentation.screen.coach.dorvedex.model.CoachProfileRemoteInteractor
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController

import java.text.DateFormat
import java.util.Calendar

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

/**
 * Holds the editing state of a coach's professional profile and drives the editor view. The view
 * must be assigned before any method that touches it is called.
 */
class DorveDexEditorPresenter @Inject constructor() : ScreenPresenter(),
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

    lateinit var view: View
    var coachProfile: CoachProfile? = null
    /**
     * Set by callers when the user edits a field; nothing in this class resets it.
     */
    var hasChanges = false

    /**
     * Path returned by the image upload; stays null until an upload succeeds.
     */
    var profileImagePath: String? = null

    /**
     * Null until the user picks a date, which lets the picker fall back to a default.
     */
    var birthday: Calendar? = null
    var skills: MutableList<CoachSkill> = mutableListOf()
    var products: MutableList<CoachProfileProduct> = mutableListOf()

    /**
     * Collects Rx work such as image uploads so it can be cancelled together with the screen.
     */
    val subscriptions = CompositeSubscription()

    interface View {
        fun showNoSkills()
        fun getWebsite(): String
        fun hideLoading()
        fun hideContent()
        fun showContent()
        fun hideKeyboard()
        fun getBio(): String
        fun getCoachProfile(): CoachProfile?
        fun showWebsite(website: String?)
        fun getDateFormat3(): DateFormat
        fun addProduct(product: CoachProfileProduct)
        fun getPhoneNumber(): String
        fun showSkills(skills: List<String>)
        fun showDatePicker(calendar: Calendar, maxDate: Timestamp)
        fun showProgress()
        fun setProfileImage(profileImagePath: String?)
        fun showSpecialty(specialty: String?)
        fun getSpecialty(): String
        fun showError(message: String)
        fun showSkillPicker()
        fun showEmail(email: String)
        fun setBio(name: String?)
        fun setWebsite(website: String?)
        fun setResultIntent(resultIntent: Intent)
        fun finish()
        fun showProductPicker()
        fun showImageLoading()
        fun removeProduct(product: CoachProfileProduct)
        fun hideImageLoading()
        fun showEmptyState()
        fun getEmail(): String
        fun startActivityForResult(intent: Intent?, requestCode: Int)
        fun getName(): String
        fun showTitleText(text: String)
        fun showTitleAt(index: Int)
        fun showBirthday(birthdayString: String)
        fun showImagePicker()
        fun showSkillsEmpty()
        fun showFirstName(firstName: String)
        fun showLastName(lastName: String)
        fun getLastName(): String
    }

    /**
     * Forwards to the view so the image picker can launch intents through the screen.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    fun showBirthdayPicker() {
        val now = Timestamp.Factory.now()
        // date starts as today and is replaced below.
        var date = now.getCalendar(now)
        // Show the chosen birthday, if it exists, instead of showing a date in 1980
        birthday?.let { date = it } ?: run { date.set(1980, 0, 1) }
        // The max date is now, so a birthday in the future cannot be picked.
        view.showDatePicker(date, Timestamp.Factory.now())
    }

    /**
     * Stores the picked date and echoes it to the view in the view's own date format.
     */
    fun onBirthdaySelected(birthday: Calendar) {
        this.birthday = birthday
        val dateFormat = view.getDateFormat3()
        view.showBirthday(dateFormat.format(birthday.time))
    }

    companion object {
        /**
         * Hides the loading indicator before showing the error so the screen is usable again.
         */
        fun showSaveError(presenter: DorveDexEditorPresenter) {
            presenter.view.hideLoading()
            presenter.view.showError(
                    presenter.resourceRetriever.getString(velrato.android.virtuagym.pro.sportgooi.R.string.general_save_error))
        }

        /**
         * Hides loading before closing the screen.
         */
        fun finishEditing(presenter: DorveDexEditorPresenter) {
            presenter.view.hideLoading()
            presenter.view.finish()
        }
    }
}
