/*
 * Runs the privacy settings screen as the passive view for PrivacySettingsPresenter. onCreate
 * inflates the layout, injects dependencies, wires the toolbar and the per-row click listeners,
 * hides the content and then fills the presenter model's option lists, adding club-only choices
 * for club members. The presenter is woken in onResume and put to sleep in onPause. While awake it
 * drives the screen through the View callbacks: loaders, content fades, per-row value text,
 * explanation and choice dialogs, and the save flow ending in finish.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.setupScrollContent
import velrato.android.common.extensions.setupToolbar
import velrato.android.common.extensions.show
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.dialog.view.RadioGroupDialogImpl
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption.*
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_user_privacy_settings.*
import javax.inject.Inject
import settings.privacy.UserPrivacyClickListener

/**
 * Every View callback only changes widgets or dialogs; the screen's state stays in the presenter
 * and its model.
 */
class PrivacySettingsActivity : BaseActivity(), PrivacySettingsPresenter.View {
    /**
     * Set by the injection in onCreate, so it must not be read before that call.
     */
    @Inject lateinit var presenter: PrivacySettingsPresenter

    @Inject lateinit var dialogFactory: DialogFactory

    @Inject lateinit var accent: AccentColor

    /**
     * Stays null until the first showSaving; hideSaving and showLoadError dismiss it only if it
     * exists.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object {}
    /**
     * Drives the save item's visibility in onPrepareOptionsMenu. It starts false and is set to
     * true only in showSaveError, which UserPrivacyAction calls once the settings have loaded, so
     * the save action appears with them.
     */
    private var saveVisible = false

    /**
     * setContentView must run before any synthetic view property is read, and injection must run
     * before presenter, dialogFactory or accent are touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_privacy_settings)
        // Reading the lateinit fields before this call would throw
        // UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectPrivacySettingsActivity(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.title = getString(R.string.privacy)
        toolbar.setupToolbar()
        privacy_content_holder.setupScrollContent(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // UserPrivacyClickListener variants 0-8 explain a setting, 9-17 open its options dialog,
        // both in the order of the rows below.
        listOf(visible_name_info_button, fit_profile_info_button, post_and_folow_info_button,
                progress_pictures_info_button, nutrition_updates_awards_info_button,
                achievements_challenges_info_button, followers_info_button, activities_info_button,
                leaderboard_info_button).forEachIndexed { index, button ->
            button.setOnClickListener(UserPrivacyClickListener(this, index))
        }
        // Holders take the second half of the listener range, e.g. leaderboard_holder at index 8
        // gets 17.
        listOf(visible_name_holder, fit_profile_holder, post_and_folow_holder,
                progress_pictures_holder, nutrition_updates_awards_holder,
                achievements_challenges_holder, followers_holder, activities_holder,
                leaderboard_holder).forEachIndexed { index, holder ->
            holder.setOnClickListener(UserPrivacyClickListener(this, index + 9))
        }
        // Content stays hidden until the presenter calls showSettings, which fades it in.
        privacy_content_holder.invisible()

        // The view is attached before the model is filled, so later presenter callbacks reach this
        // activity.
        presenter.view = this
        val model = presenter.model
        // A club member gets four default choices, anyone else three.
        with(model.defaultOptions) {
            add(PEOPLE_I_FOLLOW)
            add(FOLLOWERS_OF_FOLLOWERS)
            if (model.userDetails.isClubMember()) {
                add(EMPLOYEES_OF_MY_CLUB)
            }
            add(EVERYONE_OF_MY_CLUB)
        }
        // NOBODY comes first here, giving five entries for club members and four otherwise, so
        // EVERYONE_OF_MY_CLUB sits at index 4 or 3.
        with(model.postAndFollowOptions) {
            add(NOBODY)
            add(PEOPLE_I_FOLLOW)
            add(FOLLOWERS_OF_FOLLOWERS)
            if (model.userDetails.isClubMember()) {
                add(EMPLOYEES_OF_MY_CLUB)
            }
            add(EVERYONE_OF_MY_CLUB)
        }
        // Three entries for club members, two otherwise: VISIBLE at 0 and NOT_VISIBLE at 1.
        with(model.leaderboardOptions) {
            add(VISIBLE)
            if (model.userDetails.isClubMember()) {
                add(VISIBLE_FOR_CLUB)
            }
            add(NOT_VISIBLE)
        }
    }

    /**
     * The save item is inflated here, but onPrepareOptionsMenu decides whether it shows.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        toolbar.inflateMenu(R.menu.menu_save)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Re-run after invalidateOptionsMenu; the save item shows only while saveVisible is true.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            menu.findItem(R.id.menu_save).isVisible = (saveVisible)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Save consumes the event by returning true; any other item, such as the cancel navigation,
     * goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            presenter.save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Paired with sleep in onPause, so the presenter is only awake while the screen is in the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.wakeUp()
    }

    override fun onPause() {
        super.onPause()
        presenter.sleep()
    }

    /**
     * closeScreen and showSaveSuccess both end here, so every exit plays the same slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showLoader() {
        loader.show()
    }

    override fun hideLoader() {
        loader.hide()
    }

    override fun closeScreen() {
        finish()
    }

    override fun hideSaving() {
        loadingDialog?.dismiss()
    }

    override fun showSaveSuccess() {
        finish()
    }

    /**
     * invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which now shows the
     * save item.
     */
    override fun showSaveError() {
        saveVisible = true
        invalidateOptionsMenu()
    }

    /**
     * A new dialog is built on each call and replaces the reference; it cannot be cancelled, so
     * the user cannot dismiss it while saving runs.
     */
    override fun showSaving() {
        loadingDialog = LoadingDialog(this, R.string.please_wait)
        loadingDialog?.color = accent.getColorValue()
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun showLoadError() {
        loadingDialog?.dismiss()
    }

    /**
     * Clickability is toggled together with the fade, so content that is fading out does not take
     * taps.
     */
    override fun showSettings() {
        privacy_content_holder.isClickable = true
        privacy_content_holder.fadeIn()
    }

    override fun hideSettings() {
        privacy_content_holder.isClickable = false
        privacy_content_holder.fadeOut()
    }

    /**
     * The placeholder stays visible until showPrivacyOptions hides it.
     */
    override fun showNoNetworkError() {
        no_content_view.setContent(R.drawable.ic_no_network_connection, R.string.error_no_network_connection)
        no_content_view.visibility = View.VISIBLE
    }

    override fun showPrivacyOptions() {
        no_content_view.hide()
    }

    override fun showMessage(message: String) {
        dialogFactory.getMessageDialogFromText(message).show()
    }

    /**
     * Each update method writes the chosen option's display name into its own row's value label.
     */
    override fun updateVisibleNameSetting(settingsOption: PrivacySettingsValueOption) {
        visible_name_value.text = getString(settingsOption.nameResId)
    }

    override fun updateFitProfileSetting(settingsOption: PrivacySettingsValueOption) {
        fit_profile_value.text = getString(settingsOption.nameResId)
    }

    override fun updatePostAndFollowSetting(settingsOption: PrivacySettingsValueOption) {
        post_and_folow_value.text = getString(settingsOption.nameResId)
    }

    override fun updateProgressPictureSetting(settingsOption: PrivacySettingsValueOption) {
        progress_pictures_value.text = getString(settingsOption.nameResId)
    }

    override fun updateNutritionUpdatesAwardsSetting(settingsOption: PrivacySettingsValueOption) {
        nutrition_updates_awards_value.text = getString(settingsOption.nameResId)
    }

    override fun updateAchievementsChallengesSetting(settingsOption: PrivacySettingsValueOption) {
        achievements_challenges_value.text = getString(settingsOption.nameResId)
    }

    override fun updateFollowersSetting(settingsOption: PrivacySettingsValueOption) {
        followers_value.text = getString(settingsOption.nameResId)
    }

    override fun updateActivitiesSetting(settingsOption: PrivacySettingsValueOption) {
        activities_value.text = getString(settingsOption.nameResId)
    }

    override fun updateLeaderboardSetting(settingsOption: PrivacySettingsValueOption) {
        leaderboard_value.text = getString(settingsOption.nameResId)
    }

    /**
     * Shows the setting's explanation text, not its current value.
     */
    override fun showOption(settingsOption: PrivacySettingsOption) {
        val message = getString(settingsOption.explanationResId)
        dialogFactory.getMessageDialogFromText(message).show()
    }

    /**
     * Names are mapped in the same order as options, so the index passed to callback points into
     * options. current preselects a row. For a non-member's leaderboard list [VISIBLE,
     * NOT_VISIBLE], picking the second row calls callback(1).
     */
    override fun showOptions(titleResId: Int, options: List<PrivacySettingsValueOption>, current: Int, callback: (Int) -> Unit) {
        val title = getString(titleResId)
        val optionList = options.map { getString(it.nameResId) }.toMutableList()
        val dialog = RadioGroupDialogImpl(this, title, optionList, object : RadioGroupDialog.Listener {
            override fun onItemSelected(index: Int) {
                callback(index)
            }
        }, current)
        dialog.show()
    }
}
