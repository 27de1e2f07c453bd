/*
 * Declares what a notification settings screen offers to the code driving it: loading, retry,
 * saving, error and empty states, plus one setter per notification toggle and the reminder values.
 * Callers push each piece of state into the view through these methods. The interface holds no
 * state and sets no order of calls.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.view

import velrato.android.virtuagym.presentation.screen.settings.notification.model.ReminderInAdvance

interface NotificationSettingsView {

    fun showNotificationsDisabledWarning()
    fun showDisclaimer()
    fun openAppNotificationSettings()

    fun setReminderInAdvance(reminderInAdvance: ReminderInAdvance)
    fun setReminderInAdvanceOption(reminderInAdvance: ReminderInAdvance)

    /**
     * Loading, content, saving and retry come in show and hide pairs, and each hide undoes its own
     * show.
     */
    fun showLoading()
    fun showRetryDialog()
    fun showContent()
    fun hideContent()
    fun finishScreen()

    fun showPermissionDenied()
    fun showRetryButton()
    fun showEmptyState()

    /**
     * Unlike the fixed-message show methods around it, this one displays text the caller has
     * already built.
     */
    fun showMessage(message: String)
    fun showError()
    fun showSettingsUnavailable()
    fun showNoConnection()
    fun showSaving()
    fun hideSaving()
    fun showSavedConfirmation()

    /**
     * Each setter takes the state to display for one switch.
     */
    fun setMasterNotificationsEnabled(enabled: Boolean)
    fun setSoundEnabled(enabled: Boolean)
    fun setVibrationEnabled(enabled: Boolean)

    fun setEmailNotificationsEnabled(enabled: Boolean)

    fun setNewFollowerNotificationsEnabled(enabled: Boolean)
    fun setSocialNotificationsEnabled(enabled: Boolean)
    fun setActivityNotificationsEnabled(enabled: Boolean)

    fun setAwardNotificationsEnabled(enabled: Boolean)
    fun setPromotionalNotificationsEnabled(enabled: Boolean)
    fun setDigestNotificationsEnabled(enabled: Boolean)
    fun setLeaderboardNotificationsEnabled(enabled: Boolean)
    fun setChallengeNotificationsEnabled(enabled: Boolean)

    fun setWorkoutRemindersEnabled(enabled: Boolean)
    fun setClassRemindersEnabled(enabled: Boolean)
    fun setMessageNotificationsEnabled(enabled: Boolean)

    /**
     * Takes the time as separate hour and minute numbers, while setReminderTimeText takes text
     * that is already formatted.
     */
    fun setReminderTime(hour: Int, minute: Int)

    // Called by app.notification.NotificationSettingsAction once the settings are loaded.
    fun hideLoading()
    fun showSettings()
    fun hideRetryDialog()
    fun hideDisclaimerMessage()
    fun showEnabledState()
    fun showDisabledState()
    fun setReminderTimeText(text: String)
    fun setCommentAfterBlogCommentChecked(checked: Boolean)
}
