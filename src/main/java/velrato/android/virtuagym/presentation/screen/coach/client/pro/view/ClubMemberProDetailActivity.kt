/*
 * Shows and edits a club member's pro status (a switch, start and end date fields, and a clear
 * button for the end date) as the View of ClubMemberProDetailPresenter. onCreate sets the layout,
 * injects dependencies, wires listeners, assigns itself to presenter.view and launches the load
 * closure in the presenter's scope; the show and hide methods below are the View calls the
 * presenter can make. Saving starts from the toolbar menu: it reads proActive, the start and end
 * calendars and coachClient from the presenter, builds an Rx chain and parks the subscription in
 * presenter.subscriptions, which onDestroy clears. The date pickers pass chosen calendars back
 * through setProStart and setProEnd.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.ioToMain
import velrato.android.common.extensions.show
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarSetup
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.ClubMemberProDetailPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.ClubMemberProDetailPresenterLoadProDataClosure
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.ClubMemberProDetailPresenterSaveUpdatedProStatusOnErrorClosure
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.ClubMemberProDetailPresenterSaveUpdatedProStatusOnSuccessClosure
import velrato.android.virtuagym.pro.sportgooi.R

import app.clubmember.ClubMemberProClickListener
import app.clubmember.ClubMemberProFocusListener
import coachclientpro.CoachClientProUpdateFunc
import app.access.user.AccessRequesterPutUserFunc
import proswitch.ProSwitchCheckedChangeListener

import kotlinx.android.synthetic.main.activity_coach_client_pro.*
import kotlinx.coroutines.launch

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import rx.Single

@SuppressLint("RestrictedApi")
class ClubMemberProDetailActivity : FitnessBaseActivity(), ClubMemberProDetailPresenter.View {
    /**
     * These lateinit fields stay unset until the Injector call in onCreate, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: ClubMemberProDetailPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var accent: AccentColor
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Holds the dialog from the latest showProgress; null until that first call.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before anything touches the synthetic view properties, which resolve
        // against it.
        setContentView(R.layout.activity_coach_client_pro)
        Injector.getActivityComponent(this).injectClubMemberProDetailActivity(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.title = getString(R.string.pro_account)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(
            R.color.white_fifty_percent_alpha,
            screen_container
        )

        // Both date fields get the disabled text colour as their background tint.
        ViewCompat.setBackgroundTintList(start_date, ColorStateList.valueOf(getDisabledTextColor()))
        start_date.setOnClickListener(ClubMemberProClickListener(this, 0))
        start_date.setOnFocusChangeListener(ClubMemberProFocusListener(this, 0))
        ViewCompat.setBackgroundTintList(end_date, ColorStateList.valueOf(getDisabledTextColor()))
        end_date.setOnClickListener(ClubMemberProClickListener(this, 3))
        end_date.setOnFocusChangeListener(ClubMemberProFocusListener(this, 1))

        clear_button.setColorFilter(getDisabledTextColor(), PorterDuff.Mode.SRC_ATOP)
        clear_button.setOnClickListener(ClubMemberProClickListener(this, 2))

        // Assigned before the load is launched, so any View call the load makes has this activity
        // as its target.
        presenter.view = this

        presenter.scope.launch(block = ClubMemberProDetailPresenterLoadProDataClosure(presenter, this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The save menu is inflated straight into the toolbar set as the support action bar above.
        toolbar.inflateMenu(R.menu.menu_save)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_save) {
            // presenter.view is this activity, so this opens the non-cancellable loading dialog.
            presenter.view.showProgress()

            val onSuccess = ClubMemberProDetailPresenterSaveUpdatedProStatusOnSuccessClosure(presenter)
            val onError = ClubMemberProDetailPresenterSaveUpdatedProStatusOnErrorClosure(presenter)
            val coachClientUpdateProInteractor = presenter.coachClientUpdateProInteractor
            // Saving needs the presenter's coachClient to be loaded; if it is still null, the !!
            // throws a NullPointerException.
            val coachClient = presenter.coachClient!!

            val active = presenter.proActive

            val proStartCalendar = presenter.proStartCalendar
            // A start earlier than the current instant becomes now. Calendar.getInstance()
            // includes the time of day, so a start of yesterday, or of today at 00:00, is saved as
            // Timestamp.now(), while next week keeps its own millis.
            val proStartDate = when {
                proStartCalendar.before(Calendar.getInstance()) -> Timestamp.now()
                else -> Timestamp.fromMillis(proStartCalendar.timeInMillis)
            }
            val proEndCalendar = presenter.proEndCalendar
            // No end calendar means the end date is sent as null.
            val proEndDate = when {
                proEndCalendar != null -> Timestamp.fromMillis(proEndCalendar.timeInMillis)
                else -> null
            }

            // Single.just(false) only seeds the chain. Each flatMap starts after the step before
            // it emits, so the active path runs update 0, then the user put with both dates, then
            // update 1, and the inactive path runs update 2, then update 3. An error in any step
            // skips the rest and reaches onError.
            val saveSingle = when {
                active -> Single.just(false)
                    .flatMap { CoachClientProUpdateFunc(coachClientUpdateProInteractor, coachClient, 0).call(it) as Single<*> }
                    .flatMap { AccessRequesterPutUserFunc(coachClientUpdateProInteractor, coachClient, proStartDate, proEndDate).call(it) as Single<*> }
                    .flatMap { CoachClientProUpdateFunc(coachClientUpdateProInteractor, coachClient, 1).call(it) as Single<Boolean> }
                else -> Single.just(false)
                    .flatMap { CoachClientProUpdateFunc(coachClientUpdateProInteractor, coachClient, 2).call(it) as Single<*> }
                    .flatMap { CoachClientProUpdateFunc(coachClientUpdateProInteractor, coachClient, 3).call(it) as Single<Boolean> }
            }

            // The subscription is held by the presenter so that onDestroy can cancel it. If it is
            // cancelled, neither onSuccess nor onError runs.
            presenter.subscriptions.add(
                saveSingle
                    .ioToMain()
                    .subscribe(onSuccess, onError)
            )
        }
        // Returns false in every case, including after a save has started.
        return false
    }

    override fun onDestroy() {
        // Clearing here drops any save still in flight when the screen is destroyed.
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the screen from elsewhere is counted again.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.CLIENT_PRO_DETAIL)
    }

    override val clientId: Long
        get() {
        // The member id comes from the launching intent and is 0 when the extra is missing.
        return intent.getLongExtra(EXTRA_LOCAL_MEMBER_ID, 0L)
    }

    override fun setPictureUrl(pictureUrl: String) {
        // The thumbnail is requested at the 220x220 club-member quality and loaded into the header
        // image.
        imageLoader.loadThumb(pictureUrl, ImageQualityPath.CLUB_MEMBER_THUMB_220_220).into(image)
    }

    override fun showGenericError() {
        // The wreath returns to scale 1 while it fades out. pro_label has its start delay and
        // interpolator reset because a view's animator keeps earlier settings, and
        // showRemoveConfirmation leaves a 200 ms delay and an overshoot on it.
        pro_wreath.animate().alpha(0f).scaleY(1f).scaleX(1f).setDuration(200).start()
        stars.animate().alpha(0f).setDuration(200).start()
        pro_label.animate()
            .alpha(0f)
            .scaleY(0f)
            .scaleX(0f)
            .setStartDelay(0)
            .setInterpolator(LinearInterpolator())
            .setDuration(200)
            .start()
    }

    override fun showProDetails() {
        // The listener is removed before isChecked changes, so setting the state from code does
        // not fire ProSwitchCheckedChangeListener; setProSwitchListeners then reattaches it.
        pro_switch.setOnCheckedChangeListener(null)
        pro_switch.isChecked = true
        setProSwitchListeners()
    }

    override fun hideProContent() {
        // Same detach, set and reattach order as showProDetails, here with the switch unchecked.
        pro_switch.setOnCheckedChangeListener(null)
        pro_switch.isChecked = false
        setProSwitchListeners()
    }

    override fun clearEndDateSelection() {
        clear_button.visibility = View.GONE
    }

    override fun showProStartDate(proStartDate: Date?) {
        // The hint animation is off while the text is set, so the floating hint moves into place
        // at once instead of animating; it is turned back on afterwards.
        start_date_container.isHintAnimationEnabled = false

        when {
            proStartDate != null -> start_date.setText(formatDate(proStartDate))
            else -> start_date.setText(null)
        }

        start_date_container.isHintAnimationEnabled = true
    }

    override fun showProEndDate(proEndDate: Date?) {
        // Same hint handling as showProStartDate, applied to the end field.
        end_date_layout.isHintAnimationEnabled = false

        when {
            proEndDate != null -> end_date.setText(formatDate(proEndDate))
            else -> end_date.setText(null)
        }

        end_date_layout.isHintAnimationEnabled = true
    }

    override fun showEndDateSelected() {
        clear_button.visibility = View.VISIBLE
    }

    /**
     * Makes both date fields clickable again and shows their containers at full opacity.
     */
    override fun showProActive() {
        start_date.isClickable = true
        end_date.isClickable = true
        start_date_container.alpha = 1f
        end_date_container.alpha = 1f
    }

    /**
     * Unlike showLoading, this hides the date containers and blocks taps at once, with no fade.
     */
    override fun showProNotActive() {
        start_date.isClickable = false
        end_date.isClickable = false
        start_date_container.alpha = 0f
        end_date_container.alpha = 0f
    }

    /**
     * Both containers start from full opacity and fade out over 200 ms, whatever their alpha was,
     * while taps on the dates are blocked.
     */
    override fun showLoading() {
        start_date.isClickable = false
        end_date.isClickable = false
        start_date_container.alpha = 1f
        start_date_container.animate().alpha(0f).setDuration(200).start()
        end_date_container.alpha = 1f
        end_date_container.animate().alpha(0f).setDuration(200).start()
    }

    /**
     * The reverse of showLoading: taps are re-enabled and the containers fade in from 0 over 200
     * ms.
     */
    override fun hideLoading() {
        start_date.isClickable = true
        end_date.isClickable = true
        start_date_container.alpha = 0f
        start_date_container.animate().alpha(1f).setDuration(200).start()
        end_date_container.alpha = 0f
        end_date_container.animate().alpha(1f).setDuration(200).start()
    }

    override fun showSaveError() {
        dialogFactory.getMessageDialogFromResource(R.string.general_save_error).show()
    }

    override fun showSaveSuccess() {
        // A successful save closes the screen.
        finish()
    }

    override fun showRemoveConfirmation() {
        pro_label.alpha = 0f
        pro_label.scaleX = 0f
        pro_label.scaleY = 0f
        // The label starts 200 ms late, as the wreath and stars finish their 200 ms fade, and pops
        // to full size with an overshoot of tension 3.
        pro_label.animate()
            .alpha(1f)
            .scaleY(1f)
            .scaleX(1f)
            .setStartDelay(200)
            .setInterpolator(OvershootInterpolator(3f))
            .setDuration(200)
            .start()

        pro_wreath.alpha = 0f
        pro_wreath.scaleX = 0.8f
        pro_wreath.scaleY = 0.8f
        pro_wreath.animate().alpha(1f).scaleY(1f).scaleX(1f).setDuration(200).start()
        stars.alpha = 0f
        stars.animate().alpha(1f).setDuration(200).start()
    }

    /**
     * Sets the badge fully visible at once, with no animation.
     */
    override fun showProEnabled() {
        pro_wreath.alpha = 1f
        pro_label.alpha = 1f
        stars.alpha = 1f
    }

    /**
     * Hides the badge at once, with no animation.
     */
    override fun showProDisabledDates() {
        pro_wreath.alpha = 0f
        pro_label.alpha = 0f
        stars.alpha = 0f
    }

    override fun showProgress() {
        // A dialog still showing is dismissed before the new one replaces it, so hideProgress
        // dismisses the one on screen.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(this@ClubMemberProDetailActivity, R.string.club_member_pro_loading)
        loadingDialog?.color = accent.colorValue
        // The dialog cannot be cancelled, so Back does not close it; only hideProgress or the next
        // showProgress does.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun hideProgress() {
        loadingDialog?.dismiss()
    }

    fun getDisabledTextColor(): Int {
        // Resolved from resources on every call against this activity's context.
        return ContextCompat.getColor(this, R.color.fg_text_disabled)
    }

    fun setProSwitchListeners() {
        // Both the row and the switch get listeners, so a tap on either one reaches the screen's
        // handlers.
        pro_switch_container.setOnClickListener(ClubMemberProClickListener(this, 1))
        pro_switch.setOnCheckedChangeListener(ProSwitchCheckedChangeListener(this))
    }

    fun formatDate(date: Date): String {
        // A new short-style formatter is built on each call, using the app's Language locale
        // rather than the device default.
        val dateFormatter =
            DateFormat.getDateInstance(DateFormat.SHORT, Language.getLocale())
        return dateFormatter.format(date)
    }

    /**
     * Picks the end date: the calendar opens on selectedDate, nothing before latestStartDate can
     * be picked, and there is no upper bound. The chosen day goes to presenter.setProEnd.
     */
    override fun showDatePicker(selectedDate: Calendar, latestStartDate: Timestamp) {
        val focusDate = Timestamp.fromMillis(selectedDate.timeInMillis)
        val monthCalendarSetup = MonthCalendarSetup(
            focusDate,
            latestStartDate,
            null
        )
        val dialog = MonthCalendarBottomSheetFragment.newInstance(monthCalendarSetup) {
            val calendar = it.getCalendar(it)
            presenter.setProEnd(calendar)
        }
        dialog.show(screen_container)
    }

    /**
     * Picks the start date between minDate and maxDate (unbounded when null), and hands the chosen
     * day to presenter.setProStart.
     */
    override fun showDateRangePicker(selectedDate: Calendar, minDate: Timestamp, maxDate: Timestamp?) {
        val focusDate = Timestamp.fromMillis(selectedDate.timeInMillis)
        val monthCalendarSetup = MonthCalendarSetup(
            focusDate,
            minDate,
            maxDate
        )
        val dialog = MonthCalendarBottomSheetFragment.newInstance(monthCalendarSetup) {
            val calendar = it.getCalendar(it)
            presenter.setProStart(calendar)
        }
        dialog.show(screen_container)
    }

    companion object {
        /**
         * Intent extra key that clientId reads the member id from.
         */
        const val EXTRA_LOCAL_MEMBER_ID = "extra_local_member_id"
    }
}
