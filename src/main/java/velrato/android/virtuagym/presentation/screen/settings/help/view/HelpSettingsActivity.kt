/*
 * Shows the help settings screen, whose four rows each hand off to the feedback options presenter:
 * ask a question, report a problem, request a feature, or open the store listing. The presenter is
 * injected in onCreate, before any row can be clicked or onResume can use it. Each resume tracks
 * the screen in analytics, and each pause clears the presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.settings.help.view

import android.os.Bundle
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyToolbarStyle
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.settings.help.presenter.HelpSettingsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_help_settings.*
import javax.inject.Inject

class HelpSettingsActivity : BaseActivity(), HelpSettingsPresenter.View {

    @Inject
    lateinit var presenter: HelpSettingsPresenter

    override fun finish() {
        super.finish()
        // This runs after super.finish(), so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_settings)

        Injector.getActivityComponent(this).injectHelpSettingsActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.help)
        displayBackArrow(toolbar)
        toolbar.applyToolbarStyle()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        ask_a_question_item.onClick {
            presenter.feedbackOptionsPresenter.openAskAQuestion()
        }
        report_problem_item.onClick {
            // The Boolean picks the kind of feedback mail: true for a problem report, false for a
            // feature request.
            presenter.feedbackOptionsPresenter.sendFeedbackEmail(true)
        }
        request_feature_item.onClick {
            presenter.feedbackOptionsPresenter.sendFeedbackEmail(false)
        }
        write_review_item.onClick {
            val feedbackOptionsPresenter = presenter.feedbackOptionsPresenter
            // The package name comes from the feedback presenter's activity, so the store listing
            // that opens is this app's own.
            feedbackOptionsPresenter.externalActionHandler.openStoreListing(feedbackOptionsPresenter.activity.packageName)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS_HELP)
    }

    companion object {}
}
