/*
 * Shows formatted confirmation text with a checkbox and an action button that closes the screen
 * with RESULT_OK. onCreate lays out the view, injects dependencies, styles the toolbar and system
 * bars, and wires the listeners. The action button starts disabled. Once clicked, it reaches
 * confirm() through the presenter's view, which onCreate sets to this activity.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.app.Activity
import android.os.Bundle
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.applyStatusBarInset
import velrato.android.common.extensions.disable
import velrato.android.common.extensions.elevateToolbarOnScroll
import velrato.android.common.extensions.setClickThrottledListener
import velrato.android.common.extensions.setDisabledAppearance
import velrato.android.common.extensions.setFormattedText
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.CovidConfirmationPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_covid_confirmation.*
import listeners.CheckedChangeListener
import javax.inject.Inject

class CovidConfirmationActivity : BaseActivity(), CovidConfirmationPresenter.View {

    @Inject
    lateinit var presenter: CovidConfirmationPresenter

    @Inject
    lateinit var accentColor: AccentColor

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_covid_confirmation)
        // Injection must run before any use of the lateinit presenter below; reading it earlier
        // throws UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectCovidConfirmationActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        toolbar.title = resources.getString(R.string.covid_title)
        toolbar.applyStatusBarInset()
        scroll_view.elevateToolbarOnScroll(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        val confirmationText = resources.getString(R.string.covid_confirmation)
        confirmation_text.setFormattedText(confirmationText)
        confirmation_checkbox.setOnCheckedChangeListener(CheckedChangeListener(this))
        confirmation_container.setClickThrottledListener {
            // Setting isChecked also fires the checkbox's change listener when the state flips, so
            // a tap on the container acts like a tap on the box.
            confirmation_checkbox.isChecked = !confirmation_checkbox.isChecked
        }

        action_button.setClickThrottledListener {
            // presenter.view is read at click time, so assigning it at the end of onCreate is
            // early enough.
            presenter.view.confirm()
        }

        action_button.disable()
        action_button.setDisabledAppearance()
        presenter.view = this
    }

    override fun confirm() {
        // Hands back the launching intent unchanged as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish() so every finish, including the one from confirm(), plays
        // this exit animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
