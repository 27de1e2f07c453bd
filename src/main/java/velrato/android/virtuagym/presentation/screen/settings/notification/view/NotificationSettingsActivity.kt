/*
 * Shows and edits notification preferences as the view for NotificationSettingsPresenter. onCreate
 * builds the screen, injects the presenter and makes this activity its view. It then binds each
 * check box to NotificationCheckBinder by list position, wires the reminder and app-settings rows,
 * and asks the presenter to load. The presenter drives the screen through the view callbacks,
 * which toggle the loader, content and warning views, tick boxes and fill reminder texts. Changes
 * are sent from onPause, and the presenter's subscriptions are cleared in onDestroy.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.view

import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import app.settings.NotificationCheckBinder
import app.settings.NotificationReminderClickListener
import kotlinx.android.synthetic.main.activity_notification_settings.*
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.settings.notification.model.ReminderInAdvance
import velrato.android.virtuagym.presentation.screen.settings.notification.presenter.NotificationSettingsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Notification settings: the master switch, one check box per kind of push notification, and the
 * workout and class reminder options. Each check box reports its changes through
 * NotificationCheckedListener with the index of its setting.
 */
class NotificationSettingsActivity : BaseActivity(), NotificationSettingsView {

    @Inject
    lateinit var presenter: NotificationSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come first, because the synthetic view properties such as
        // notification_settings_toolbar look up views in the inflated layout and are null before
        // it.
        setContentView(R.layout.activity_notification_settings)
        Injector.getActivityComponent(this).injectNotificationSettingsActivity(this)

        setSupportActionBar(notification_settings_toolbar)
        displayBackArrow(notification_settings_toolbar)
        presenter.view = this

        // Indexes as NotificationCheckedListener reads them; 14 is the master switch.
        val checkBoxes = listOf<BrandAwareCheckBox>(
            notification_vibrate, notification_group_messages, notification_new_follower,
            notification_profile_reaction, notification_achievements, notification_workout_reminder,
            notification_class_reminder, notification_event_booking, notification_likes,
            notification_comment_group_message, notification_comment_blog,
            notification_comment_group_comment, notification_comment_blog_comment,
            notification_private_message, notification_master
        )
        // The index given to the binder is the list position, so notification_likes goes in as 8
        // and notification_master as 14; inserting or reordering a box shifts every index after
        // it. Each box is bound together with the id of the content container.
        checkBoxes.forEachIndexed { index, checkBox ->
            NotificationCheckBinder.bindCheckBox(this, index, checkBox, R.id.notification_settings_content)
        }

        // The integer picks the row: 0 for the reminder time row here, 1 for the
        // reminder-in-advance row on the next line.
        notification_reminder_time.setOnClickListener(NotificationReminderClickListener(this, 0))
        notification_reminder_in_advance.setOnClickListener(NotificationReminderClickListener(this, 1))
        // openAppNotificationSettings invokes this same closure type with this row's view, so a
        // request from the presenter and a tap on the row act the same.
        notification_app_settings.setOnClickListener(NotificationSettingsActivityInitClickListenersClosure3(this))
        presenter.loadSettings()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including the one that follows finish() from the back arrow, so
        // leaving the screen by any route sends the notification settings request.
        presenter.model.sendPutRequestForNotificationSettings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    private fun setShown(view: View, shown: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun showNotificationsDisabledWarning() = setShown(notification_disabled_warning, true)

    override fun showDisclaimer() = setShown(notification_disclaimer, true)

    override fun openAppNotificationSettings() {
        NotificationSettingsActivityInitClickListenersClosure3(this).invoke(notification_app_settings)
    }

    override fun setReminderInAdvance(reminderInAdvance: ReminderInAdvance) {
        notification_reminder_in_advance.text = reminderInAdvance.toDisplayableString(this)
    }

    /**
     * Both reminder-in-advance setters end in the same text update, which renders the option
     * through toDisplayableString with this activity as context.
     */
    override fun setReminderInAdvanceOption(reminderInAdvance: ReminderInAdvance) = setReminderInAdvance(reminderInAdvance)

    override fun showLoading() = setShown(notification_settings_loading, true)

    /**
     * No dialog is built: showRetryDialog, showRetryButton and showSettingsUnavailable all land in
     * showError, which hides the loader and shows the generic error toast.
     */
    override fun showRetryDialog() = showError()

    override fun showContent() {
        setShown(notification_settings_loading, false)
        setShown(notification_settings_content, true)
    }

    override fun hideContent() = setShown(notification_settings_content, false)

    override fun finishScreen() = finish()

    override fun showPermissionDenied() = showNotificationsDisabledWarning()

    override fun showRetryButton() = showError()

    /**
     * The empty state only hides the content; the loader keeps whatever visibility it had.
     */
    override fun showEmptyState() = hideContent()

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showError() {
        setShown(notification_settings_loading, false)
        // Content visibility is left untouched; only the loader is hidden before the toast.
        Toast.makeText(this, R.string.error_something_wrong_try_again, Toast.LENGTH_SHORT).show()
    }

    override fun showSettingsUnavailable() = showError()

    override fun showNoConnection() {
        setShown(notification_settings_loading, false)
        Toast.makeText(this, R.string.error_no_network_connection, Toast.LENGTH_SHORT).show()
    }

    override fun showSaving() = setShown(notification_settings_loading, true)

    override fun hideSaving() = setShown(notification_settings_loading, false)

    override fun showSavedConfirmation() {
        // Confirmation consists only of hiding the saving indicator; no message is shown.
        hideSaving()
    }

    override fun setMasterNotificationsEnabled(enabled: Boolean) {
        notification_master.isChecked = enabled
    }

    override fun setSoundEnabled(enabled: Boolean) {
        notification_vibrate.isChecked = enabled
    }

    override fun setVibrationEnabled(enabled: Boolean) {
        notification_vibrate.isChecked = enabled
    }

    override fun setEmailNotificationsEnabled(enabled: Boolean) {
        notification_event_booking.isChecked = enabled
    }

    override fun setNewFollowerNotificationsEnabled(enabled: Boolean) {
        notification_new_follower.isChecked = enabled
    }

    override fun setSocialNotificationsEnabled(enabled: Boolean) {
        notification_group_messages.isChecked = enabled
    }

    override fun setActivityNotificationsEnabled(enabled: Boolean) {
        notification_likes.isChecked = enabled
    }

    override fun setAwardNotificationsEnabled(enabled: Boolean) {
        notification_achievements.isChecked = enabled
    }

    override fun setPromotionalNotificationsEnabled(enabled: Boolean) {
        notification_profile_reaction.isChecked = enabled
    }

    override fun setDigestNotificationsEnabled(enabled: Boolean) {
        notification_comment_blog.isChecked = enabled
    }

    override fun setLeaderboardNotificationsEnabled(enabled: Boolean) {
        notification_comment_group_comment.isChecked = enabled
    }

    override fun setChallengeNotificationsEnabled(enabled: Boolean) {
        notification_comment_group_message.isChecked = enabled
    }

    override fun setWorkoutRemindersEnabled(enabled: Boolean) {
        notification_workout_reminder.isChecked = enabled
    }

    override fun setClassRemindersEnabled(enabled: Boolean) {
        notification_class_reminder.isChecked = enabled
    }

    override fun setMessageNotificationsEnabled(enabled: Boolean) {
        notification_private_message.isChecked = enabled
    }

    override fun setReminderTime(hour: Int, minute: Int) {
        // is24HourFormat is read on every call, so the text follows the device's 12- or 24-hour
        // setting at the moment it is set, while the formatting itself is left to the presenter.
        notification_reminder_time.text = presenter.formatTime(hour, minute, DateFormat.is24HourFormat(this))
    }

    override fun hideLoading() = setShown(notification_settings_loading, false)

    override fun showSettings() = setShown(notification_settings_content, true)

    override fun hideRetryDialog() {}

    override fun hideDisclaimerMessage() = setShown(notification_disclaimer, false)

    // The master switch reflects whether notifications are on; the other rows follow it.
    override fun showEnabledState() {
        // Unlike setMasterNotificationsEnabled, this also restores full opacity of the content,
        // undoing the 0.5 dimming of showDisabledState.
        notification_master.isChecked = true
        notification_settings_content.alpha = 1f
    }

    override fun showDisabledState() {
        notification_master.isChecked = false
        // Alpha 0.5 only dims the content; the boxes inside it stay enabled and clickable.
        notification_settings_content.alpha = 0.5f
    }

    override fun setReminderTimeText(text: String) {
        notification_reminder_time.text = text
    }

    override fun setCommentAfterBlogCommentChecked(checked: Boolean) {
        notification_comment_blog_comment.isChecked = checked
    }

}
