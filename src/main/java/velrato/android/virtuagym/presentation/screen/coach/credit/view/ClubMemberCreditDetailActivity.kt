/*
 * Activity that serves as the passive view of ClubMemberCreditDetailPresenter. onCreate injects
 * dependencies, gives the presenter this view and the credit read from the intent, then picks one
 * of three setups (unlimited, editable, read-only) before starting the history load on the
 * presenter's scope. The presenter then calls the show and hide methods, several of which also
 * reset the history list's top padding so the list starts below whatever card content is now
 * visible. The save item's visibility lives in saveOptionVisible and is applied in
 * onPrepareOptionsMenu after each invalidateOptionsMenu call. Date picking opens a month calendar
 * bottom sheet whose callback writes back into the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coach.credit.ClubMemberCreditClickListener
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.extensions.addNavigationBarPadding
import velrato.android.common.extensions.addStatusBarPadding
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.showInView
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarSetup
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.coach.credit.presenter.ClubMemberCreditDetailPresenter
import velrato.android.virtuagym.presentation.screen.coach.credit.presenter.ClubMemberCreditDetailPresenterLoadCreditHistoryClosure
import velrato.android.virtuagym.presentation.screen.coach.credit.presenter.ClubMemberCreditDetailPresenterSaveCreditModificationsClosure
import velrato.android.virtuagym.pro.sportgooi.R
import app.ui.click.FocusChangeHandler
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_club_member_credit_detail.*
import kotlinx.coroutines.launch

/**
 * Club member credit detail screen: shows the credit of a club member and its history.
 * With the permission to add or subtract credits, the amount can be changed and saved.
 */
class ClubMemberCreditDetailActivity : FitnessBaseActivity(), ClubMemberCreditDetailPresenter.View {

    /**
     * Read only by onPrepareOptionsMenu; showChangeContainer sets it true and hideCreditButtons
     * sets it false, and both then call invalidateOptionsMenu so the menu is prepared again with
     * the new value.
     */
    private var saveOptionVisible = false

    /**
     * The lateinit fields are filled by the injector call in onCreate; touching one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ClubMemberCreditDetailPresenter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var keyboardController: SoftKeyboardController
    @Inject
    lateinit var dimensionConverter: DimensionConverter
    @Inject
    lateinit var context: Context
    /**
     * Stays null until the first showLoading, so an earlier hideLoading does nothing.
     */
    private var loadingDialog: LoadingDialog? = null

    // Top paddings of the history list in dp, depending on what is shown above it
    private val notesPadding = 246f
    /**
     * Used as follows: notesPadding by showNoChangeLabel, historyPadding by showDecreaseLabel,
     * validUntilPadding by showIncreaseButtons and limitedCardPadding by showUnlimitedCredit.
     */
    private val historyPadding = 342f
    private val validUntilPadding = 404f
    private val limitedCardPadding = 296f

    /**
     * Its items are replaced as a whole in showHistory.
     */
    private var historyAdapter = ClubMemberCreditHistoryItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any synthetic view reference below, or those references would not
        // resolve to the inflated views.
        setContentView(R.layout.activity_club_member_credit_detail)

        // Runs before the presenter and the other injected fields are used, starting with the
        // tinting below.
        Injector.getActivityComponent(this).injectClubMemberCreditDetailActivity(this)

        setSupportActionBar(toolbar)
        toolbar.addStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root)

        // One listener class serves three views, told apart by the number: 1 for decrease, 0 for
        // increase and 2 for valid_until.
        decrease_button.setOnClickListener(ClubMemberCreditClickListener(this, 1))
        increase_button.setOnClickListener(ClubMemberCreditClickListener(this, 0))

        ViewCompat.setBackgroundTintList(notes, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fg_text_disabled)))
        ViewCompat.setBackgroundTintList(valid_until, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fg_text_disabled)))
        valid_until.setOnClickListener(ClubMemberCreditClickListener(this, 2))
        valid_until.onFocusChangeListener = FocusChangeHandler(activity = this)

        list.layoutManager = LinearLayoutManager(this)
        list.adapter = historyAdapter
        list.setOnScrollListener(ClubMemberCreditDetailActivityInitHistoryListClosure(this))
        list.addNavigationBarPadding()

        // The view is set before the credit and before any presenter call, since the presenter
        // calls back through it.
        presenter.view = this
        // Get the credit object passed in - the decision logic will be based off this
        presenter.credit = getCredit()

        showTitle(presenter.credit.serviceName)

        // Order matters: unlimited credit is checked first, so a member with the add/subtract
        // permission still gets the read-only unlimited layout and no save item.
        when {
            presenter.credit.creditUnlimited -> {
                showBackArrow()
                hideCreditButtons()
                showUnlimitedCredit()
            }
            // Editable path: a cancel toolbar in place of the back arrow, the save item shown and
            // the amount buttons visible.
            presenter.memberPermissionsRepository.hasPermission(MemberPermissionsOption.ADD_OR_SUBTRACT_CREDITS) -> {
                showCancelToolbar()
                showChangeContainer()
                showAmountButtons()
                showLimitedCredit()
                // Only the two limited branches call showCreditChange; the unlimited branch never
                // does.
                presenter.showCreditChange()

            }
            else -> {
                // Read-only path: the buttons are made invisible rather than gone, so they keep
                // their layout space.
                showBackArrow()
                hideCreditButtons()
                hideAmountButtons()
                showLimitedCredit()
                presenter.showCreditChange()
            }
        }

        // History loads asynchronously after the layout is chosen; its result comes back through
        // showHistory, showEmptyHistory or showError.
        presenter.scope.launch(block = ClubMemberCreditDetailPresenterLoadCreditHistoryClosure(presenter))
    }

    override fun getCredit(): ClubMemberCredit {
        // If the extra is missing, casting null to the non-null type throws, so the screen needs
        // the extra to be present.
        return intent.getSerializableExtra("extra_club_member_credit") as ClubMemberCredit
    }

    override fun showTitle(title: String) {
        toolbar.title = (title)
    }

    override fun showLimitedCredit() {
        card_content_limited.visible()
        card_content_unlimited.gone()
    }

    override fun showCredit(credit: Int) {
        amount.text = (credit.toString())
    }

    override fun showIncreaseLabel() {
        // invisible rather than gone, so the indicator keeps its space and nearby views do not
        // shift.
        indicator_down.invisible()
    }

    override fun showDecreaseLabel() {
        indicator_down.visible()
        setListTopPadding(historyPadding)
    }

    override fun showNoChangeLabel() {
        // This is the smallest padding (246 dp), since the notes field is removed from above the
        // list.
        notes_container.gone()
        setListTopPadding(notesPadding)
    }

    override fun showIncreaseAmount(amount: Int) {
        amount_info.setTextColor(ContextCompat.getColor(context, R.color.credit_modification_increase))
        amount_info.text = (getString(R.string.club_member_credit_increase, amount))
    }

    override fun showDecreaseAmount(amount: Int) {
        amount_info.setTextColor(ContextCompat.getColor(context, R.color.credit_modification_decrease))
        amount_info.text = (getString(R.string.club_member_credit_decrease, amount))
    }

    override fun showIncreaseButtons() {
        valid_until_container.visible()
        setListTopPadding(validUntilPadding)
    }

    override fun showDecreaseButtons() {
        amount_info.setTextColor(ContextCompat.getColor(context, R.color.fg_text_secondary))
        // Puts back the neutral current-credit text in the secondary color, replacing the green or
        // red text set by showIncreaseAmount or showDecreaseAmount.
        amount_info.text = (getString(R.string.club_member_credit_current))
    }

    override fun showChangeHint() {
        notes_container.visible()
    }

    override fun hideChangeHint() {
        notes_container.gone()
    }

    override fun hideExpiryHint() {
        valid_until_container.gone()
    }

    override fun hideCreditButtons() {
        saveOptionVisible = false
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which reads saveOptionVisible.
        invalidateOptionsMenu()
    }

    override fun showCancelToolbar() {
        displayCancel(toolbar)
    }

    override fun showBackArrow() {
        displayBackArrow(toolbar)
    }

    override fun showAmountButtons() {
        increase_button.visible()
        decrease_button.visible()
    }

    override fun hideAmountButtons() {
        increase_button.invisible()
        decrease_button.invisible()
    }

    override fun showChangeContainer() {
        saveOptionVisible = true
        invalidateOptionsMenu()
    }

    override fun showIncreaseHint() {
        indicator_up.visible()
    }

    override fun showChangeLabel() {
        indicator_up.invisible()
    }

    override fun showEmptyHistory() {
        message.text = (getString(R.string.club_member_credit_history_none))
        message.visible()
        list.invisible()
        loader.gone()
    }

    override fun showError(errorMessage: String) {
        message.text = (errorMessage)
        message.visible()
        // Same effect as the invisible() helper used in showEmptyHistory.
        list.visibility = View.INVISIBLE
        loader.gone()
    }

    override fun showHistory(history: List<ClubMemberCreditHistoryItem>) {
        historyAdapter.items = (history)
        // notifyDataSetChanged redraws every row, since the whole list was replaced.
        historyAdapter.notifyDataSetChanged()

        message.gone()
        list.visible()
        loader.gone()
    }

    override fun showUnlimitedCredit() {
        card_content_unlimited.visible()
        card_content_limited.gone()
        // The unlimited card gets its own padding of 296 dp, set once from onCreate.
        setListTopPadding(limitedCardPadding)
    }

    override fun hideErrors() {
        // Only the soft keyboard is hidden here, using the root layout's window token.
        keyboardController.hideKeyboard(constraint_layout.windowToken)
    }

    override fun showSaveError() {
        dialogFactory.getMessageDialogFromResource(R.string.general_save_error).show()
    }

    override fun showLoading() {
        // A dialog still showing is dismissed before the new one replaces it, so hideLoading
        // dismisses the one on screen.
        loadingDialog?.dismiss()
        // Not cancelable, so back presses cannot close it; only hideLoading or a later showLoading
        // dismisses it.
        loadingDialog = LoadingDialog(this, R.string.club_member_credit_loading)
        loadingDialog?.color = accentColor.colorValue
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        toolbar.inflateMenu(R.menu.menu_save)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Saving runs as a coroutine on the presenter's scope; showLoading, showSaveError and
            // hideLoading are the view calls available to report its progress.
            presenter.scope.launch(block = ClubMemberCreditDetailPresenterSaveCreditModificationsClosure(presenter))
        }
        // false for every item, including save, so the framework still carries out its normal
        // handling of the selection.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_save).isVisible = saveOptionVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen from another one logs the screen
        // again.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.CLIENT_CREDIT_DETAIL)
    }

    override fun showDate(date: Calendar) {
        // The Calendar is turned into a Timestamp through its millis to become the picker's
        // starting date.
        val setup = MonthCalendarSetup(Timestamp.fromMillis(date.timeInMillis), Timestamp.now(), null)
        // On pick, the callback stores the date on the presenter and writes it into valid_until
        // through showDescription, using the locale date format.
        MonthCalendarBottomSheetFragment.newInstance(setup) { selectedDate ->
            presenter.selectedDate = selectedDate.getCalendar(selectedDate)
            presenter.view.showDescription(presenter.view.getDateFormat()?.format(presenter.selectedDate!!.time))
        }.showInView(root)
    }

    override fun getNote(): String {
        // Gives an empty string when the field has no text, never null.
        return notes.text?.toString() ?: ""
    }

    override fun getDateFormat(): DateFormat {
        // Uses the device's short date format for the current locale.
        return android.text.format.DateFormat.getDateFormat(this)
    }

    override fun showDescription(description: String?) {
        valid_until.setText(description)
    }

    fun setListTopPadding(padding: Float) {
        // The padding in dp is converted to pixels; left, right and bottom are set to 0.
        list.setPadding(0, dimensionConverter.dpToPx(padding), 0, 0)
        root.invalidate()
        // Scrolls back to the top so the first history item shows right below the new padding.
        list.scrollToPosition(0)
    }

    companion object
}
