/*
 * Runs the device settings screen, showing gender, birthday, height and activity level through the
 * presenter's View callbacks. onCreate injects dependencies, gives the presenter this view and
 * starts loading the saved settings, whose result goes to a closure built around the presenter.
 * Each picker dialog does not call the presenter directly: it pushes its result onto a
 * ZallaFenSettingsBus subject. onResume subscribes the presenter's setters to those subjects, and
 * onPause clears every presenter subscription, so the presenter listens only while the screen is
 * resumed. Display methods show "-" when a value is missing.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.zallafen.onyx.ZallaFenOnyxClickListener
import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.remove
import velrato.android.common.extensions.setupTransparentSystemBarsForLollipop
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.gender.GenderDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettings
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter.ZallaFenOnyxSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter.ZallaFenOnyxSettingsPresenterLoadCurrentSettingsSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.zallafen.setting.ZallaFenSettingsBus
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_device_settings_neo_health_onyx.*
import rx.functions.Action1
import java.util.Calendar
import javax.inject.Inject

class ZallaFenOnyxSettingsActivity :
    BaseActivity(),
    ZallaFenOnyxSettingsPresenter.View {

    companion object

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe
    @Inject lateinit var presenter: ZallaFenOnyxSettingsPresenter
    @Inject lateinit var primaryColor: PrimaryColor

    /**
     * The scanner is built on first access, so none is created unless some caller reads this
     * property.
     */
    internal val bluetoothDeviceScanner by lazy {
        BluetoothDeviceScanner(this)
    }

    /**
     * Greys out the gender row and stops its container taking clicks. onCreate calls this for
     * users with coaching features, together with the birthday and height disables.
     */
    override fun showBirthdayPicker() {
        findViewById<RelativeLayout>(R.id.device_setting_gender_container).isClickable = false
        findViewById<TextView>(R.id.device_setting_gender_label).setTextColor(ContextCompat.getColor(this@ZallaFenOnyxSettingsActivity, R.color.fg_text_secondary))
        findViewById<TextView>(R.id.device_setting_gender).setTextColor(ContextCompat.getColor(this@ZallaFenOnyxSettingsActivity, R.color.fg_text_secondary))
    }

    override fun showActivityLevelPicker(level: ZallaFenOnyxActivityLevel?) {
        // The picked level is not applied here. It goes onto activityLevelSubject, and the
        // onResume subscription forwards it to presenter.setActivityLevel.
        val dialog = ZallaFenOnyxActivityLevelDialog(
            context = this,
            pickedListener = object : ZallaFenOnyxActivityLevelDialog.OnActivityLevelPickedListener {
                override fun onActivityLevelPicked(activityLevel: ZallaFenOnyxActivityLevel) {
                    presenter.settingsBus.apply {
                        ZallaFenSettingsBus.activityLevelSubject.onNext(activityLevel)
                    }
                }
            }
        )

        // Set before show so the dialog's setupContent can pre-check the current level; a null
        // level leaves every option unchecked.
        dialog.activityLevel = level
        dialog.show()
    }

    override fun showSettings(settings: ZallaFenOnyxSettings) {
        // Example: a birthday with age 44 renders as the hyphenated date followed by " (44)",
        // while a null birthday renders as "-".
        val birthday = settings.birthday?.let {
            buildString {
                append(dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_01_1970_HYPHENATED, it))
                append(" (")
                append(settings.age)
                append(')')
            }
        } ?: "-"

        findViewById<TextView>(R.id.device_setting_birthday).text = birthday
    }

    override fun showHeight(userHeightFormatted: String) {
        findViewById<TextView>(R.id.device_setting_height).text = userHeightFormatted
    }

    override fun showLoading() {
        // Opens the height picker. On OK, the height is read from the dialog and pushed onto
        // heightSubject, and the dialog is then dismissed. Cancel cancels the dialog without
        // publishing anything.
        val userHeightDialog = UserHeightDialog(this).apply {
            listener = object : OkCancelDialog.Listener {
                override fun onOkClicked(dialog: Dialog?) {
                    // The cast assumes the callback comes from this UserHeightDialog; a null or
                    // differently typed dialog would throw here.
                    dialog as UserHeightDialog
                    val height = dialog.getHeight()
                    presenter.settingsBus.apply {
                        ZallaFenSettingsBus.heightSubject.onNext(height)
                    }
                    dialog.dismiss()
                }

                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.cancel()
                }
            }
        }
        userHeightDialog.show()
    }

    override fun showActivityLevel(level: ZallaFenOnyxActivityLevel?) {
        // Resolves the level's string resource; a null level shows "-".
        findViewById<TextView>(R.id.device_setting_activity_level).text = level?.let {
            resources.getString(level.activityLevelResId)
        } ?: "-"
    }

    override fun showBirthday(timestamp: Timestamp?) {
        // OK publishes the picked Calendar on calendarSubject for presenter.setBirthday to handle,
        // then dismisses the dialog. Cancel publishes nothing.
        val onDateSelectedListener = object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                val datePickerDialog = dialog as DatePickerDialog
                val calendar = datePickerDialog.selectedDate
                presenter.settingsBus.apply {
                    ZallaFenSettingsBus.calendarSubject.onNext(calendar)
                }
                datePickerDialog.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        DatePickerDialog(this).apply {
            val calendar = Calendar.getInstance()
            // This first selection of today's date is always replaced by the setSelectedDate call
            // further down.
            setSelectedDate(calendar)
            listener = onDateSelectedListener
            // Fall back to 1 January 1980 when no birthday is known
            val defaultBirthday = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.YEAR, 1980)
            }
            // The default changes only day, month and year of the current Calendar, so it keeps
            // the current time of day.
            setSelectedDate(timestamp?.let { it.getCalendar(it) } ?: defaultBirthday)
            buttonTextColor = accentColor.colorValue
            useSpinner = true

            show()
        }
    }

    override fun showGenderPicker(gender: Gender) {
        // The chosen gender goes onto genderSubject. The current gender is only handed to the
        // dialog's constructor.
        val listener = object : GenderDialog.GenderSelectedListener {
            override fun onGenderSelected(gender: Gender) {
                presenter.settingsBus.apply {
                    ZallaFenSettingsBus.genderSubject.onNext(gender)
                }
            }
        }

        GenderDialog(this, gender, listener).show()
    }

    override fun setGender(gender: Gender?) {
        // Resolves the gender's string resource; a null gender shows "-".
        findViewById<TextView>(R.id.device_setting_gender).text =
            gender?.let {
                resources.getString(it.nameResId)
            } ?: "-"
    }

    override fun showMeasureError() {
        // Only a message dialog with a fixed error text appears; nothing else on the screen
        // changes.
        val dialog = dialogFactory.getMessageDialogFromText(resources.getString(R.string.measure_error_fitness_app))
        dialog.show()
    }

    override fun setImage(imageResId: Int) {
        findViewById<ImageView>(R.id.image).setImageResource(imageResId)
    }

    /**
     * Greys the label and value and makes the row container unclickable, so taps on the height row
     * are ignored.
     */
    override fun disableHeightSetting() {
        findViewById<RelativeLayout>(R.id.device_setting_height_container).isClickable = false
        findViewById<TextView>(R.id.device_setting_height_label).setTextColor(ContextCompat.getColor(this@ZallaFenOnyxSettingsActivity, R.color.fg_text_secondary))
        findViewById<TextView>(R.id.device_setting_height).setTextColor(ContextCompat.getColor(this@ZallaFenOnyxSettingsActivity, R.color.fg_text_secondary))
    }

    override fun disableBirthdaySetting() {
        findViewById<RelativeLayout>(R.id.device_setting_birthday_container).isClickable = false
        findViewById<TextView>(R.id.device_setting_birthday_label).setTextColor(ContextCompat.getColor(this@ZallaFenOnyxSettingsActivity, R.color.fg_text_secondary))
        findViewById<TextView>(R.id.device_setting_birthday).setTextColor(ContextCompat.getColor(this@ZallaFenOnyxSettingsActivity, R.color.fg_text_secondary))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the synthetic view properties below are read.
        setContentView(R.layout.activity_device_settings_neo_health_onyx)

        // Injection has to come before any @Inject field is read, starting with userDetails and
        // presenter below.
        Injector.getActivityComponent(this).injectZallaFenOnyxSettingsActivity(this@ZallaFenOnyxSettingsActivity)

        // Prepare toolbar
        toolbar.setTitle(R.string.device_settings)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        scroll_view.setupTransparentSystemBarsForLollipop(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        device_setting_header.setTextColor(primaryColor.colorValue)

        // Each row gets its own ZallaFenOnyxClickListener; the listeners differ only in the index
        // 0 to 4 passed along with this activity.
        device_setting_gender_container.setOnClickListener(ZallaFenOnyxClickListener(this@ZallaFenOnyxSettingsActivity, 0))
        device_setting_birthday_container.setOnClickListener(ZallaFenOnyxClickListener(this@ZallaFenOnyxSettingsActivity, 1))
        device_setting_height_container.setOnClickListener(ZallaFenOnyxClickListener(this@ZallaFenOnyxSettingsActivity, 2))
        device_setting_activity_level_container.setOnClickListener(ZallaFenOnyxClickListener(this@ZallaFenOnyxSettingsActivity, 3))
        device_measure_now.setOnClickListener(ZallaFenOnyxClickListener(this@ZallaFenOnyxSettingsActivity, 4))

        if (!userDetails.isLocalCoachClient) {
            device_measure_now.remove()
        }

        // This must come before the presenter.view calls below and before the settings load is
        // started.
        presenter.view = this

        setImage(R.drawable.neo_health_onyx_detail)

        // These disables run after the click listeners are attached. That order matters because
        // setOnClickListener makes a view clickable again; reversed, the rows would stay tappable.
        if (presenter.userDetails.hasCoachingFeatures()) {
            presenter.view.showBirthdayPicker()
            presenter.view.disableBirthdaySetting()
            presenter.view.disableHeightSetting()
        }

        // The load goes through ioToMainSingle and its result is handled by the closure. The
        // subscription is kept in presenter.subscriptions, so the first onPause drops it even if
        // loading has not finished.
        presenter.subscriptions.add(
            presenter.model.loadSettings()
                .ioToMainSingle()
                .subscribeOnSuccess(ZallaFenOnyxSettingsPresenterLoadCurrentSettingsSubscriptionClosure(presenter))
        )
    }

    /**
     * Drop all presenter subscriptions on pause
     */
    override fun onPause() {
        super.onPause()
        // This clears the bus listeners added in onResume as well as any pending settings load
        // from onCreate. onResume re-adds only the bus listeners, so an interrupted load is not
        // restarted.
        presenter.subscriptions.clear()
    }

    /**
     * Listen for edited settings and track the screen on resume
     */
    override fun onResume() {
        super.onResume()

        // Each subscription links one bus subject to one presenter setter. They are added again on
        // every resume because onPause clears them.
        presenter.subscriptions.add(presenter.settingsBus.subscribe(ZallaFenSettingsBus.genderSubject, Action1<Gender> {
            presenter.setGender(gender = it)
        }))

        presenter.subscriptions.add(presenter.settingsBus.subscribe(ZallaFenSettingsBus.heightSubject, Action1<Height> {
            presenter.setHeight(height = it)
        }))

        presenter.subscriptions.add(presenter.settingsBus.subscribe(ZallaFenSettingsBus.calendarSubject, Action1<Calendar> {
            presenter.setBirthday(calendar = it)
        }))

        presenter.subscriptions.add(presenter.settingsBus.subscribe(ZallaFenSettingsBus.activityLevelSubject, Action1<ZallaFenOnyxActivityLevel> {
            presenter.setActivityLevel(activityLevel = it)
        }))

        // The screen is tracked on every resume, so coming back from a dialog-free screen switch
        // records it again.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.NEO_HEALTH_ONYX_SETTINGS)
    }

    /**
     * Slide out to right
     */
    override fun finish() {
        super.finish()
        // This is called after super.finish so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
