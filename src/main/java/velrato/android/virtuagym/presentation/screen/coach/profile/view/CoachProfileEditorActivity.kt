/*
 * Lets a user create or edit a coach profile: it reads an optional profile passed as JSON in the
 * launching intent, fills the form from it or from the signed-in user's details, and builds a new
 * CoachProfile on save. The activity implements the presenter's View interface but also runs much
 * of the editing logic itself, calling back into itself through presenter.view. The presenter
 * holds the shared state (coachProfile, skills, products, birthday, profileImagePath, hasChanges).
 * Product entries are kept twice, in presenter.products and as child views of
 * my_products_container, whose last child is the add-product button, so list and view indexes must
 * stay aligned.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.transition.TransitionManager
import com.google.gson.Gson
import com.squareup.picasso.Callback
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.coaching.domain.model.coachprofile.CoachSkill
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.disableOverScroll
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.profile.presenter.CoachProfileEditorPresenter
import velrato.android.virtuagym.presentation.screen.coach.profile.presenter.CoachProfileEditorPresenterOnActivityResultClosure
import velrato.android.virtuagym.presentation.screen.coach.profile.presenter.CoachProfileEditorPresenterSaveProfileClosure2
import velrato.android.virtuagym.presentation.screen.coach.profile.presenter.CoachProfileEditorPresenterSaveProfileClosure3
import velrato.android.virtuagym.presentation.widget.coachproduct.CoachProductItemView
import velrato.android.virtuagym.presentation.widget.dialog.coachfinder.AddEditProductDialog
import velrato.android.virtuagym.pro.sportgooi.R
import app.coachprofile.CoachProfileClickListener
import app.ui.click.FocusChangeHandler
import imageloading.ImageLoaderFactory
import dialogclick.DialogClickAction
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_professional_profile_editor.*
import kotlinx.coroutines.launch

/**
 * Every presenter.view call made here resolves back to this same instance once onCreate assigns
 * it, so those calls are direct calls on this activity.
 */
class CoachProfileEditorActivity : BaseActivity(), CoachProfileEditorPresenter.View {

    companion object {}

    /**
     * Only showLoading creates this dialog; hideLoading checks isInitialized, so hiding before
     * anything was shown does nothing.
     */
    lateinit var loadingDialog: LoadingDialog

    @Inject
    lateinit var presenter: CoachProfileEditorPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Filled in CoachSkill.values() order, so position i in the spinner names the skill
     * CoachSkill.values()[i].
     */
    private val skillNames: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_professional_profile_editor)

        // Injection has to come before keyboardHelper, presenter or any other @Inject field is
        // touched; reading a lateinit field earlier throws UninitializedPropertyAccessException.
        val component = Injector.getActivityComponent(this)
        component.injectCoachProfileEditorActivity(this)

        keyboardHelper.attach(this)
        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        supportActionBar?.title = getString(R.string.professional_profile)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        coach_profile_content_holder.disableOverScroll()

        // Each text field gets a content filter plus a length cap, for example at most 50
        // characters for a first name and 3000 for the bio; the phone field has only the
        // 42-character cap and no content filter.
        val inputFilterType = InputFilterType.NO_EMOJI
        first_name.filters = arrayOf(CustomInputFilter(inputFilterType), InputFilter.LengthFilter(50))
        last_name.filters = arrayOf(CustomInputFilter(inputFilterType), InputFilter.LengthFilter(50))
        profession.filters = arrayOf(CustomInputFilter(inputFilterType), InputFilter.LengthFilter(40))
        bio.filters = arrayOf(CustomInputFilter(inputFilterType), InputFilter.LengthFilter(3000))
        email.filters = arrayOf(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60))
        phone_number.filters = arrayOf(InputFilter.LengthFilter(42))
        link.filters = arrayOf(CustomInputFilter(inputFilterType), InputFilter.LengthFilter(100))

        CoachSkill.values().forEach {
            skillNames.add(resources.getString(it.nameResId))
        }
        skills_spinner.setItems(skillNames)
        skills_spinner.setListener(CoachProfileEditorActivityInitSkillsSpinnerClosure2(this))
        skills_spinner.setEmptyText(resources.getString(R.string.none))

        // The same click listener class serves three views, told apart by the integer passed in: 0
        // for the picture, 1 for the birthday field and 2 for the add-product area.
        profile_picture.setOnClickListener(CoachProfileClickListener(this@CoachProfileEditorActivity, 0))
        // The birthday field is filled through a picker rather than by typing, so the soft
        // keyboard is kept from opening when it gains focus.
        birthday.showSoftInputOnFocus = false
        birthday.setOnClickListener(CoachProfileClickListener(this@CoachProfileEditorActivity, 1))
        birthday.onFocusChangeListener = FocusChangeHandler(activity = this)
        add_product_holder.setOnClickListener(CoachProfileClickListener(this@CoachProfileEditorActivity, 2))

        // This must be set before the form is filled below, because every presenter.view call made
        // there goes through this field.
        presenter.view = this

        // A null result means a new profile is being created; a non-null result means an existing
        // one is being edited.
        val coachProfile: CoachProfile? = getCoachProfile()
        presenter.coachProfile = coachProfile

        coachProfile?.let { profile ->
            presenter.profileImagePath = profile.thumbId
            presenter.view.setProfileImage(presenter.profileImagePath)
            presenter.view.showFirstName(profile.firstName)
            presenter.view.showLastName(profile.lastName)
            // In both branches the birthday is seeded by passing presenter.onBirthdaySelected a
            // Calendar built from userDetails.currentTimestamp.
            val timestamp: Timestamp = presenter.userDetails.currentTimestamp
            presenter.onBirthdaySelected(timestamp.getCalendar(timestamp))
            presenter.view.showJobTitle(profile.jobTitle)
            presenter.view.showBio(profile.bio)
            // The skills are copied into a mutable list, so edits made in this editor change the
            // presenter's list and not the parsed profile's own list.
            presenter.skills = profile.skills.toMutableList()
            if (presenter.skills.isEmpty()) {
                presenter.view.showSkillsEmpty()
            } else {
                // Skill names are resolved in the same order as presenter.skills and then handed
                // to the spinner as its current selection.
                val skills = ArrayList<String>(presenter.skills.size)
                presenter.skills.forEach {
                    skills.add(presenter.resourceRetriever.getString(it.nameResId))
                }
                presenter.view.showSkills(skills)
            }
            presenter.products = profile.products.toMutableList()
            // Each product goes through addProduct, which inserts it just before the add-product
            // button, so view order follows list order; an empty list gives the range 0..-1, which
            // runs no iterations.
            for (i in 0..presenter.products.size - 1) {
                val product = presenter.products[i]
                presenter.view.addProduct(product)
            }
            presenter.view.showEmail(profile.email)
            presenter.view.showPhoneNumber(profile.phone)
            presenter.view.showWebsite(profile.link)
        } ?: run {
            presenter.profileImagePath = presenter.userDetails.avatar
            presenter.view.setProfileImage(presenter.profileImagePath)
            presenter.view.showFirstName(presenter.userDetails.firstName)
            presenter.view.showLastName(presenter.userDetails.lastName)
            val timestamp: Timestamp = presenter.userDetails.currentTimestamp
            presenter.onBirthdaySelected(timestamp.getCalendar(timestamp))
            presenter.view.showSkillsEmpty()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        toolbar.inflateMenu(R.menu.menu_save)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Save flow: validate every field, stop with an error dialog when offline, otherwise build the
     * profile and launch the create or update request.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                presenter.view.hideKeyboard()
                // Rules: both names non-empty, a birthday chosen, a job title of at least 2
                // characters, a bio of at least 1 character, and an email that is either empty or
                // passes EmailValidator. For example, the job title "A" fails while "AB" passes,
                // and an empty email passes.
                val hasValidFirstName: Boolean = presenter.view.firstName.isNotEmpty()
                val hasValidLastName = presenter.view.lastName.isNotEmpty()
                val hasValidBirthday = presenter.birthday != null
                val hasValidJobTitle: Boolean = presenter.view.jobTitle.length >= 2
                val hasValidBio = presenter.view.bioText.length >= 1
                val hasValidEmail: Boolean = if (presenter.view.emailAddress.isNotEmpty()) {
                    EmailValidator.isValid(presenter.view.emailAddress)
                } else true
                // All six checks are computed before branching, so when several fields fail, the
                // else branch marks every one of them at once rather than stopping at the first.
                if (!listOf(
                            hasValidFirstName,
                            hasValidLastName,
                            hasValidBirthday,
                            hasValidJobTitle,
                            hasValidBio,
                            hasValidEmail
                        ).contains(false)
                ) {
                    if (presenter.networkDetector.isConnected()) {
                        presenter.view.showLoading(presenter.resourceRetriever.getString(R.string.social_sending_profile))
                        // The name and birthday are written to userDetails before the request is
                        // launched, and nothing in this method undoes that if the save later
                        // fails.
                        presenter.userDetails.setName(presenter.view.firstName, presenter.view.lastName)
                        presenter.birthday?.let {
                            presenter.userDetails.setBirthDate(it)
                        }
                        // The intent extra is parsed again here, using the same test as onCreate.
                        // presenter.coachProfile was set from that same extra, so an update takes
                        // memberId and userId from it, while a new profile uses the user's
                        // memberId widened to Long and a userId of 0.
                        val isUpdate = presenter.view.getCoachProfile() != null
                        val id = if (isUpdate) presenter.coachProfile!!.memberId else presenter.userDetails.memberId.toLong()
                        val userId = if (isUpdate) presenter.coachProfile!!.userId else 0L
                        // The arguments are positional and must follow the CoachProfile
                        // constructor's order: userId, memberId, names, job title, image path,
                        // gender, bio, phone, email, link, skills and products.
                        val profile = CoachProfile(
                                userId,
                                id,
                                presenter.view.firstName,
                                presenter.view.lastName,
                                presenter.view.jobTitle,
                                presenter.profileImagePath,
                                presenter.userDetails.ownGender,
                                presenter.view.bioText,
                                presenter.view.phoneNumber,
                                presenter.view.emailAddress,
                                presenter.view.website,
                                presenter.skills,
                                presenter.products
                        )
                        // Update and create run as different closures in the presenter's coroutine
                        // scope; both receive the presenter and the newly built profile.
                        if (isUpdate) {
                            presenter.scope.launch(block = CoachProfileEditorPresenterSaveProfileClosure2(presenter, profile))
                        } else {
                            presenter.scope.launch(block = CoachProfileEditorPresenterSaveProfileClosure3(presenter, profile))
                        }
                    } else {
                        presenter.view.showError(presenter.resourceRetriever.getString(R.string.error_action_requires_network))
                    }
                } else {
                    if (!hasValidFirstName) {
                        presenter.view.showFirstNameMandatoryError()
                    }
                    if (!hasValidLastName) {
                        presenter.view.showLastNameMandatoryError()
                    }
                    if (!hasValidBirthday) {
                        presenter.view.showBirthdayMandatoryError()
                    }
                    if (!hasValidJobTitle) {
                        presenter.view.showJobTitleMandatoryError()
                    }
                    if (!hasValidBio) {
                        presenter.view.showBioMandatoryError()
                    }
                    if (!hasValidEmail) {
                        presenter.view.showEmailInvalidError()
                    }
                }
                // The save item reports the event as handled whatever the outcome of validation;
                // any other item falls through to the base class.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The screen is tracked on every resume, not just the first time it opens.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.COACH_PROFILE_EDITOR)
    }

    override fun onPause() {
        super.onPause()
        // The presenter's subscriptions are cleared on every pause, so nothing held there stays
        // alive while the activity is in the background.
        presenter.subscriptions.clear()
    }

    override fun showSkills(skills: List<String>) {
        skills_spinner.setSelection(skills)
    }

    override fun showSkillsEmpty() {
        skills_spinner.setSelection(ArrayList())
    }

    /**
     * These getters read the live field text on every call, so the save check always sees what is
     * currently typed.
     */
    override val website: String
        get() = link.text.toString()

    override val lastName: String
        get() = last_name.text.toString()

    override val jobTitle: String
        get() = profession.text.toString()

    override val bioText: String
        get() = bio.text.toString()

    override val firstName: String
        get() = first_name.text.toString()

    override val emailAddress: String
        get() = email.text.toString()

    override val phoneNumber: String
        get() = phone_number.text.toString()

    override fun showLastName(lastName: String) {
        last_name.setText(lastName)
    }

    override fun showFirstName(firstName: String) {
        first_name.setText(firstName)
    }

    override fun showWebsite(url: String?) {
        link.setText(url)
    }

    override fun showJobTitle(jobTitle: String) {
        profession.setText(jobTitle)
    }

    override fun showBio(text: String?) {
        bio.setText(text)
    }

    /**
     * A null URL leaves the current image and loader untouched. Otherwise the 220x220 thumbnail is
     * requested, and the loader spinner is hidden whether loading succeeds or fails.
     */
    override fun setProfileImage(imageUrl: String?) {
        imageUrl?.let {
            ImageLoaderFactory.loadImageWithQuality(imageLoader, it, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220, R.drawable.ic_gender_neutral)
                    .requestCreator
                    .into(
                            profile_picture,
                            object : Callback {
                                override fun onSuccess() {
                                    picture_loader.visibility = View.GONE
                                }

                                override fun onError() {
                                    picture_loader.visibility = View.GONE
                                }
                            }
                    )
        }
    }

    override fun showPhoneNumber(phoneNumber: String?) {
        phone_number.setText(phoneNumber)
    }

    override fun showEmail(address: String?) {
        email.setText(address)
    }

    /**
     * Clears the current picture and shows the spinner; the callbacks in setProfileImage hide the
     * spinner again once a load finishes.
     */
    override fun showImageLoading() {
        profile_picture.setImageDrawable(null)
        picture_loader.visibility = View.VISIBLE
    }

    override fun showImagePicker() {
        // The options come from a string array resource, and DialogClickAction, given this
        // activity, handles the chosen row.
        val items: MutableList<String> = resources.getStringArray(R.array.image_pick_options).toList().toMutableList()
        dialogFactory.getListDialog(items, DialogClickAction(this), null).show()
    }

    /**
     * On OK the selected date goes to the presenter, focus moves on to the job title and the
     * dialog is dismissed; maxDate stops dates after that limit from being picked.
     */
    override fun showDatePicker(currentTime: Calendar, maxDate: Timestamp) {
        dialogFactory.getDatePickerDialog().run {
            this.listener = (object : OkCancelDialog.Listener {
                override fun onOkClicked(dialog: Dialog?) {
                    val datePickerDialog: DatePickerDialog = dialog as DatePickerDialog
                    presenter.onBirthdaySelected(datePickerDialog.selectedDate)
                    presenter.view.focusJobTitle()
                    dialog.dismiss()
                }

                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.cancel()
                }
            })
            this.setSelectedDate(currentTime)
            this.maxDate = maxDate
            this.useSpinner = true
            this.buttonTextColor = accentColor.getColorValue()
            this.show()
        }
    }

    /**
     * The extra holds the profile as JSON and a new Gson parses it on each call, so onCreate and
     * save each get their own CoachProfile instance; a missing extra returns null.
     */
    override fun getCoachProfile(): CoachProfile? {
        intent.getStringExtra("extra_coach_profile")?.let {
            return Gson().fromJson(it, CoachProfile::class.java)
        }

        return null
    }

    /**
     * Uses the short date format from the device's locale and user settings.
     */
    override val dateFormat: DateFormat
        get() = android.text.format.DateFormat.getDateFormat(applicationContext)

    /**
     * The keyboard is hidden only when some view has focus, since its window token is needed for
     * the call.
     */
    override fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Only records RESULT_OK with the given intent; closing the screen is left to the caller.
     */
    override fun setResultIntent(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Because product views fill container positions 0 to n-1 in list order, a list index can be
     * used here directly as a view index.
     */
    override fun removeProductAt(index: Int) {
        TransitionManager.beginDelayedTransition(product_holder)
        my_products_container.removeViewAt(index)
        TransitionManager.endTransitions(product_holder)
    }

    /**
     * Called after an existing product has been edited in the dialog, so each card shows its
     * product's current values again.
     */
    override fun refreshProductViews() {
        // The last child is the add-product button, so it is skipped
        for (i in 0 until my_products_container.childCount - 1) {
            (my_products_container.getChildAt(i) as CoachProductItemView)
                    .bindProduct()
        }
    }

    /**
     * Inserting at childCount - 1 keeps the add-product button last. For example, with two
     * products and the button there are 3 children, so the new card goes to index 2 and the button
     * moves to index 3.
     */
    override fun addProduct(product: CoachProfileProduct) {
        val productView = CoachProductItemView(this@CoachProfileEditorActivity, product, object : CoachProductItemView.Listener {
            override fun onCardClicked(coachProfileProduct: CoachProfileProduct) {
                // Clearing hasChanges before opening the dialog makes onProductSaved rebind the
                // existing views instead of appending a new entry, unless something sets the flag
                // to true in between.
                presenter.hasChanges = false
                presenter.view.showProductDialog(coachProfileProduct)
            }

            override fun onCloseClicked(coachProfileProduct: CoachProfileProduct) {
                // The position of the first product equal to the clicked one is used to remove it
                // from both the list and the container, keeping the two aligned.
                var indexInView = 0

                for (index in presenter.products.indices) {
                    if (coachProfileProduct == presenter.products[index]) {
                        indexInView = index
                        break
                    }
                }

                presenter.products.removeAt(indexInView)
                presenter.view.removeProductAt(indexInView)
            }
        })
        val index = my_products_container.childCount - 1
        my_products_container.addView(productView, index)
    }

    override fun showEmailInvalidError() {
        email.error = getString(R.string.email_invalid)
    }

    override fun showLoading(message: String) {
        // A new dialog replaces the field on each call; it is made non-cancelable so the user
        // cannot dismiss it while a save is running.
        loadingDialog = LoadingDialog(this@CoachProfileEditorActivity, message).apply {
            color = accentColor.getColorValue()
        }
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    override fun showBirthday(dateString: String) {
        birthday.setText(dateString)
    }

    override fun showBirthdayMandatoryError() {
        birthday.error = getString(R.string.field_mandatory)
    }

    override fun focusJobTitle() {
        profession.requestFocus()
    }

    override fun showFirstNameMandatoryError() {
        first_name.error = getString(R.string.field_mandatory)
    }

    override fun showLastNameMandatoryError() {
        last_name.error = getString(R.string.field_mandatory)
    }

    override fun showBioMandatoryError() {
        bio.error = getString(R.string.field_mandatory)
    }

    override fun showJobTitleMandatoryError() {
        profession.error = getString(R.string.field_mandatory)
    }

    override fun showError(message: String) {
        MessageDialog(this, null, message).show()
    }

    /**
     * When hasChanges is true the saved product is appended to both the list and the container;
     * otherwise no entry is added and the existing cards are only rebound.
     */
    override fun showProductDialog(coachProfileProduct: CoachProfileProduct) {
        val frag = AddEditProductDialog().apply {
            product = coachProfileProduct
            listener = object : AddEditProductDialog.Listener {
                override fun onProductSaved(coachProfileProduct: CoachProfileProduct) {
                    if (presenter.hasChanges) {
                        presenter.products.add(coachProfileProduct)
                        presenter.view.addProduct(coachProfileProduct)
                    } else {
                        presenter.view.refreshProductViews()
                    }
                }
            }
        }
        // The dialog is added as a fragment without a back-stack entry, and
        // commitAllowingStateLoss lets the commit go ahead even after the activity's state has
        // been saved.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.disallowAddToBackStack()
        transaction.add(frag, "Product")
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes that the image picker recognizes are passed on, together with a
        // presenter closure that handles the result; other codes get no handling beyond the base
        // class.
        if (presenter.imagePickerController.isImageRequest(requestCode)) {
            presenter.imagePickerController.onActivityResult(
                requestCode,
                resultCode,
                data,
                CoachProfileEditorPresenterOnActivityResultClosure(presenter)
            )
        }
    }

    override fun hideLoading() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    override fun finish() {
        // Adds a slide-to-bottom exit animation after the base class has finished the activity.
        super.finish()
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
    }

}
