/*
 * Declares what a device settings screen must display: user and device details, step goal and step
 * count, reminder and last-sync state, sync progress, messages, dialogs and permission or
 * Bluetooth prompts. The presenter in this package formats values first and passes only ready
 * strings, numbers or objects, so implementations just render them.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import android.app.Dialog

import velrato.android.common.data.Gender

import java.util.Calendar

interface View {
    fun showMessage(message: String, duration: Int)
    fun showUserName(userName: String)
    fun showSyncProgress()
    fun showSyncSuccess()
    fun finishScreen()
    fun requestPermission()
    fun showBluetoothDisabled()
    fun showSteps(stepsText: String)
    fun showReminderTime(reminderTime: Calendar)
    fun showReminderDisabled()
    fun showEmptyState()
    fun showLastSyncDate(lastSyncDateText: String)
    fun showUserAge(userAge: Int)
    fun showGoal(goalSteps: Int)
    fun showGender(gender: Gender)
    fun showSetupIncomplete()
    fun showSyncButton()
    fun showDeviceName(deviceName: String)
    fun setImage(imageResource: Int)
    fun showDialog(dialog: Dialog)

    /**
     * WhatsApp reminders were switched on without notification access for this app.
     */
    fun showNotificationAccessRequired()
}
