/*
 * Shows and edits the settings of a wearable device, acting as the View that
 * ZallaFenGoSettingsPresenter drives. onCreate injects dependencies, wires each settings row to a
 * click listener, attaches itself to the presenter and has the presenter fill in the labels.
 * onResume subscribes the presenter to three device bus observables and onPause drops them again,
 * so events reach it only while the screen is in front. The dialogs it opens write the chosen
 * gender, height, birth date or daily step target into the presenter's model or the shared
 * preferences, then ask the presenter to refresh the screen and the sync button. The two
 * notification switches are set from code through helpers that detach their listeners first.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputType

import kotlinx.android.synthetic.main.activity_device_settings_neo_health_go.*

import zallafen.setting.listeners.ZallaFenGoNotificationToggleListener
import zallafen.setting.listeners.ZallaFenGoSettingsClickListener

import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsBusAction

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.bindToolbarElevation
import velrato.android.common.extensions.disable
import velrato.android.common.extensions.enable
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.showDisabled
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.gender.GenderDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenterSubscribeToZallaFenGoDeviceNotFoundClosure
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.View
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog
import velrato.android.virtuagym.presentation.widget.dialog.EditTextDialog
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Calendar

import javax.inject.Inject

/**
 * Implements the presenter's View. Several overrides fill labels other than their names suggest:
 * showUserName writes the height label, showDeviceName the gender label and showLastSyncDate the
 * birthday label. Check the view id before changing one.
 */
class ZallaFenGoSettingsActivity : BaseActivity(), View {

    /**
     * These fields are set by the injection call in onCreate, and reading any of them before it
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var fitnessDialogFactory: FitnessDialogFactory

    @Inject lateinit var presenter: ZallaFenGoSettingsPresenter

    /**
     * Tints the sync button and the date picker's buttons; the heart icon uses the presenter's own
     * accentColor instead.
     */
    @Inject lateinit var accentColor: AccentColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything below reads presenter or another injected field.
        Injector.getActivityComponent(this).injectZallaFenGoSettingsActivity(this)
        // The layout has to be set before synthetic view properties such as toolbar are used.
        setContentView(R.layout.activity_device_settings_neo_health_go)
        toolbar.setTitle(R.string.device_settings)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        scroll_view.bindToolbarElevation(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Each row gets its own ZallaFenGoSettingsClickListener instance, told apart only by the
        // integer.
        device_setting_target_steps.setOnClickListener(ZallaFenGoSettingsClickListener(this, 0))
        device_setting_gender_container.setOnClickListener(ZallaFenGoSettingsClickListener(this, 1))
        device_setting_height_container.setOnClickListener(ZallaFenGoSettingsClickListener(this, 2))
        device_setting_birthday_container.setOnClickListener(ZallaFenGoSettingsClickListener(this, 3))
        device_setting_max_heart_rate_container.setOnClickListener(ZallaFenGoSettingsClickListener(this, 4))
        device_sync_now.setOnClickListener(ZallaFenGoSettingsClickListener(this, 5))
        device_setting_call_notifications_container.setOnClickListener(ZallaFenGoSettingsClickListener(this, 6))
        device_setting_whatsapp_notifications_container.setOnClickListener(ZallaFenGoSettingsClickListener(this, 7))
        // The sync button starts disabled; showSyncButton and showSetupIncomplete switch it
        // afterwards when the presenter calls them.
        device_sync_now.showDisabled()

        // The view must be attached before the calls below, since they report back through
        // presenter.view.
        presenter.view = this
        // Fails early when the device was not injected into the presenter
        presenter.zallaFenGo
        setImage(R.drawable.neo_health_go_detail)
        presenter.view.showGoal(presenter.accentColor.colorValue)
        // Devices without telephony get the notifications section hidden.
        if (!presenter.packageManager.hasSystemFeature("android.hardware.telephony")) {
            presenter.view.showBluetoothDisabled()
        }
        // initSettings runs first, then each update call fills one part of the screen.
        presenter.initSettings()
        presenter.updateSteps()
        presenter.updateDeviceName()
        presenter.updateUserName()
        presenter.updateLastSync()
        presenter.updateUserAge()
        presenter.updateSyncButton()
    }

    override fun onResume() {
        super.onResume()

        // Subscriptions are added on every resume and cleared in onPause, so repeated resumes do
        // not stack duplicate handlers. The same ZallaFenGoSettingsBusAction class serves two
        // observables, told apart by the integer.
        presenter.subscriptions.add(
                ZallaFenGoServiceBus.sZallaFenGoPacketReceivedObservable.subscribe(
                        ZallaFenGoSettingsBusAction(presenter, 1)
                )
        )
        presenter.subscriptions.add(
                ZallaFenGoServiceBus.sZallaFenGoDeviceNotFoundObservable.subscribe(
                        ZallaFenGoSettingsPresenterSubscribeToZallaFenGoDeviceNotFoundClosure(presenter)
                )
        )
        presenter.subscriptions.add(
                ZallaFenGoServiceBus.sZallaFenGoPacketQueueEmptyObservable.subscribe(
                        ZallaFenGoSettingsBusAction(presenter, 0)
                )
        )
        // The switches are reset from the stored reminder state on each resume, so a change made
        // while paused shows up. showReminderDisabled checks the call switch and showSyncProgress
        // unchecks it.
        if (presenter.zallaFenGoReminderInteractor.isCallNotificationEnabled()) {
            presenter.view.showReminderDisabled()
        } else {
            presenter.view.showSyncProgress()
        }
        // Same pattern for WhatsApp: requestPermission checks that switch and showSyncSuccess
        // unchecks it.
        if (presenter.zallaFenGoReminderInteractor.isWhatsAppNotificationEnabled()) {
            presenter.view.requestPermission()
        } else {
            presenter.view.showSyncSuccess()
        }
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.NEO_HEALTH_GO_SETTINGS)
    }

    override fun onPause() {
        super.onPause()

        // Counterpart of the adds in onResume.
        presenter.subscriptions.clear()
    }

    override fun setImage(drawableId: Int) {
        image.setBackgroundResource(drawableId)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish, so this close uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showGoal(color: Int) {
        // SRC_ATOP paints the colour only where the heart image is opaque, which keeps its shape.
        heart.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun showBluetoothDisabled() {
        // Hides the whole notifications section, both switches included.
        device_settings_notifications.hide()
    }

    /**
     * A fresh ZallaFenGoNotificationToggleListener with index 0 is attached after the state is
     * set, so only user taps reach it.
     */
    fun setCallNotificationsChecked(isChecked: Boolean) {
        // Detach the listener so that setting the state does not trigger it
        device_setting_call_notifications_switch.setOnCheckedChangeListener(null)
        device_setting_call_notifications_switch.isChecked = isChecked
        device_setting_call_notifications_switch.setOnCheckedChangeListener(
                ZallaFenGoNotificationToggleListener(this, 0)
        )
    }

    /**
     * Same as the call helper, with index 1 for the WhatsApp switch.
     */
    fun setWhatsappNotificationsChecked(isChecked: Boolean) {
        // Detach the listener so that setting the state does not trigger it
        device_setting_whatsapp_notifications_switch.setOnCheckedChangeListener(null)
        device_setting_whatsapp_notifications_switch.isChecked = isChecked
        device_setting_whatsapp_notifications_switch.setOnCheckedChangeListener(
                ZallaFenGoNotificationToggleListener(this, 1)
        )
    }

    /**
     * The switch goes back off, as no message can be forwarded until access is granted.
     */
    override fun showNotificationAccessRequired() {
        setWhatsappNotificationsChecked(false)
        android.widget.Toast.makeText(this, R.string.notification_access_required, android.widget.Toast.LENGTH_LONG).show()
    }

    override fun showSteps(dailyTargetText: String) {
        device_setting_target_steps.text = dailyTargetText
    }

    /**
     * Opens the gender picker preset to the current value. A selection is stored in the
     * presenter's model, followed by updateDeviceName and updateSyncButton.
     */
    override fun showGender(currentGender: Gender) {
        val genderDialog = GenderDialog(
                this,
                currentGender,
                object : GenderDialog.GenderSelectedListener {
                    override fun onGenderSelected(gender: Gender) {
                        presenter.model.userDetails.setGender(gender)
                        presenter.updateDeviceName()
                        presenter.updateSyncButton()
                    }
                }
        )
        genderDialog.show()
    }

    /**
     * Fills the height label.
     */
    override fun showUserName(height: String) {
        device_setting_height.text = height
    }

    override fun showDeviceName(genderText: String) {
        device_setting_gender.text = genderText
    }

    /**
     * Fills the max heart rate label with the number as given.
     */
    override fun showUserAge(value: Int) {
        device_setting_max_heart_rate.text = value.toString()
    }

    /**
     * Fills the birthday label.
     */
    override fun showLastSyncDate(date: String) {
        device_setting_birthday.text = date
    }

    override fun showSyncButton() {
        device_sync_now.enable(accentColor.colorValue)
    }

    override fun showSetupIncomplete() {
        device_sync_now.disable()
    }

    /**
     * Opens the height picker. OK stores the height in the model and refreshes through
     * updateUserName and updateSyncButton; Cancel cancels the dialog.
     */
    override fun showEmptyState() {
        val heightListener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog!!.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                // The dialog handed back is the UserHeightDialog itself, so the cast holds.
                val userHeightDialog = dialog as UserHeightDialog?
                val height = userHeightDialog!!.getHeight()
                presenter.model.userDetails.setHeight(height)
                presenter.updateUserName()
                presenter.updateSyncButton()
                (dialog as UserHeightDialog).dismiss()
            }
        }

        val userHeightDialog = UserHeightDialog(this)
        userHeightDialog.listener = heightListener
        userHeightDialog.show()
    }

    /**
     * Asks for the daily step target as a number, with the title reused as hint.
     */
    override fun showMessage(title: String, defaultValue: Int) {
        val numericalInputDialogListener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog!!.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                val editTextDialog = dialog as EditTextDialog?
                val valueAsText = editTextDialog!!.findViewById<BrandAwareEditText>(R.id.input).text.toString()
                // Stays 0 when the text is not a number, for example the placeholder dash or an
                // empty field, so such input stores a target of 0.
                var value = 0
                try {
                    value = Integer.parseInt(valueAsText)
                } catch (ignored: NumberFormatException) {
                }
                // The daily target is written to the shared preferences under this key, and
                // updateSteps reads the new value right after.
                VelratoAppBase.prefs.putInt("device.neo_health_go.daily_target", value)
                presenter.updateSteps()
                presenter.updateSyncButton()
                (dialog as EditTextDialog).dismiss()
            }
        }

        val numericalInputDialog = EditTextDialog(this, numericalInputDialogListener)
        // Five digits cap the value at 99999, which parseInt handles without overflow.
        numericalInputDialog.maxLength = 5
        numericalInputDialog.titleText = title
        numericalInputDialog.hint = title
        numericalInputDialog.inputType = InputType.TYPE_CLASS_NUMBER
        // A default of 0 or less shows a dash. For example, a defaultValue of 8000 shows 8000, and
        // 0 shows "-".
        numericalInputDialog.text = if (defaultValue > 0) defaultValue.toString() else "-"
        numericalInputDialog.show()
    }

    override fun showDialog(dialog: Dialog) {
        // Skips showing while the activity is finishing, since a dialog cannot be attached to a
        // window that is going away.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Only checks the call switch; the listener is detached while doing so.
     */
    override fun showReminderDisabled() {
        setCallNotificationsChecked(true)
    }

    /**
     * Only checks the WhatsApp switch, without triggering its listener.
     */
    override fun requestPermission() {
        setWhatsappNotificationsChecked(true)
    }

    /**
     * Unchecks the call switch.
     */
    override fun showSyncProgress() {
        setCallNotificationsChecked(false)
    }

    /**
     * Unchecks the WhatsApp switch.
     */
    override fun showSyncSuccess() {
        setWhatsappNotificationsChecked(false)
    }

    /**
     * Opens a spinner-style date picker seeded with the given calendar, with buttons in the accent
     * colour. OK stores the date as the birth date in the model, then calls updateLastSync and
     * updateSyncButton.
     */
    override fun showReminderTime(calendar: Calendar) {
        val listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog!!.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                val datePickerDialog = dialog as DatePickerDialog?
                val date = datePickerDialog!!.selectedDate
                presenter.model.userDetails.setBirthDate(date)
                presenter.updateLastSync()
                presenter.updateSyncButton()
                (dialog as DatePickerDialog).dismiss()
            }
        }

        val datePickerDialog = dialogFactory.getDatePickerDialog()
        datePickerDialog.listener = listener
        datePickerDialog.setSelectedDate(calendar)
        datePickerDialog.useSpinner = true
        datePickerDialog.buttonTextColor = accentColor.colorValue
        datePickerDialog.show()
    }

    override fun finishScreen() {
        // Built with fitnessDialogFactory's context rather than this activity.
        val maxHeartRateInputDialog = EditMaxHeartRateDialog(fitnessDialogFactory.context)
        val listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog!!.cancel()
            }

            // OK only asks the presenter to refresh through updateUserAge; this listener reads no
            // value from the dialog itself.
            override fun onOkClicked(dialog: Dialog?) {
                presenter.updateUserAge()
                dialog!!.dismiss()
            }
        }

        maxHeartRateInputDialog.listener = listener
        // The same listener object is set on both listener properties of the dialog.
        maxHeartRateInputDialog.okCancelListener = listener
        maxHeartRateInputDialog.show()
    }

    companion object
}
