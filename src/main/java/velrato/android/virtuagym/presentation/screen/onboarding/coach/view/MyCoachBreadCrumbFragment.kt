/*
 * Shows the coach-selection step of onboarding and routes its confirm and analytics calls through
 * an injected presenter. Injection happens in onCreate, and onViewCreated then inflates the
 * content and registers the fragment as presenter.view. onResume reads presenter.view, which is
 * safe because the fragment lifecycle runs onResume after onViewCreated. Confirming the step
 * (setUpContent) reaches the breadcrumb listener by way of presenter.view, which gives back this
 * fragment's own listener.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.view

import android.os.Bundle
import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.coach.presenter.MyCoachBreadCrumbPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_intake_select_coach.*
import javax.inject.Inject
import app.animation.UiActionRunnable

class MyCoachBreadCrumbFragment : BreadCrumbFragment(), MyCoachBreadCrumbPresenter.View {

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var presenter: MyCoachBreadCrumbPresenter

    override fun getListener(): BreadCrumbFragment.Listener? {
        return listener
    }

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_SELECT_COACH
    }

    override fun onLoadData() {
    }

    /**
     * Passes on the base class's isResumedState value so the presenter can read it through the
     * View interface.
     */
    override fun isResumedState(): Boolean = isResumedState

    override fun onContentShown() {
    }

    override fun setUpContent() {
        // The presenter is only available once injection in onCreate has run
        if (::presenter.isInitialized) {
            presenter.view.getListener()?.onNavigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectMyCoachBreadCrumbFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // The intake screen is tracked on every resume. The fitness-onboarding coach screen is
        // also tracked, but only while the resumed flag reads true.
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_SELECT_COACH)
        if (presenter.view.isResumedState()) {
            presenter.analyticsInteractor.trackScreen(AnalyticsScreen.FITNESS_ONBOARDING_COACH_SELECT)
        }
        // The video is prepared again on each resume, not just once when the view is first built.
        coach_selector.prepareVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.choose_your_coach)

        val contentView = View.inflate(context, R.layout.fragment_intake_select_coach, null)
        setContentView(contentView)

        val primaryButton = activity?.findViewById<View>(R.id.primary_button)
        // The runnable is posted to the primary button's message queue, so it runs on the main
        // thread after the current pass ends rather than inline. The safe calls skip this step
        // when the fragment has no activity or the activity has no such button.
        primaryButton?.post(UiActionRunnable(this, primaryButton))
        presenter.view = this
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
