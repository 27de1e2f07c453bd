/*
 * Settings screen for a pulse device that shows the user's max heart rate, a heart icon tinted
 * with the accent color, and a device image. onCreate injects the activity, registers it as the
 * presenter's View, and then sends display calls back through presenter.view, which is the
 * activity itself. Tapping the max heart rate row opens an edit dialog. OK redisplays
 * userDetails.maxHeartRate and dismisses the dialog, and cancel cancels it. Every resume logs a
 * screen view.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter.ZallaFenPulseSettingsPresenter
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter.View
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_device_settings_neo_health_pulse.*

class ZallaFenPulseSettingsActivity : BaseActivity(), View {

    @Inject
    lateinit var presenter: ZallaFenPulseSettingsPresenter

    @Inject
    lateinit var fitnessDialogFactory: FitnessDialogFactory

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit slides this screen out to the right instead of
        // using the default transition.
        overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_device_settings_neo_health_pulse)
        // Injection must precede the first presenter access below, because presenter is a lateinit
        // field filled here.
        Injector.getActivityComponent(this).injectZallaFenPulseSettingsActivity(this)

        toolbar.setTitle(R.string.device_settings)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // The lambda reads presenter.view only at click time, by which point the assignment below
        // has run.
        device_setting_max_heart_rate_container.setOnClickListener {
            presenter.view.showEditMaxHeartRateDialog()
        }

        // Must run before the setHeartColor and setMaxHeartRate calls below, which go through
        // presenter.view.
        presenter.view = this

        val device: ZallaFenPulse = presenter.zallaFenPulse

        setImage(R.drawable.neo_health_pulse_detail)

        presenter.view.setHeartColor(presenter.accentColor.colorValue)
        presenter.view.setMaxHeartRate(presenter.userDetails.maxHeartRate)
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.NEO_HEALTH_PULSE_SETTINGS)
    }

    override fun setMaxHeartRate(maxHeartRate: Int) {
        device_setting_max_heart_rate.text = maxHeartRate.toString()
    }

    override fun setImage(resId: Int) {
        image.setBackgroundResource(resId)
    }

    override fun setHeartColor(color: Int) {
        // SRC_ATOP paints the color only where the icon already has pixels, so the heart shape is
        // kept.
        heart.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun showEditMaxHeartRateDialog() {
        // The dialog is built with the factory's context rather than this activity.
        val dialog = EditMaxHeartRateDialog(fitnessDialogFactory.context)
        val listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                // The !! throws if the dialog passes a null Dialog.
                dialog!!.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                // Re-reads userDetails.maxHeartRate, so the text shows whatever value that
                // property holds once OK is pressed.
                presenter.view.setMaxHeartRate(presenter.userDetails.maxHeartRate)
                dialog!!.dismiss()
            }
        }
        // The same listener object is set on both dialog properties.
        dialog.listener = listener
        dialog.okCancelListener = listener
        dialog.show()
    }

    companion object
}
