/*
 * Shows the habit intake screen and hands the work to HabitIntakePresenter. onCreate inflates the
 * layout, injects dependencies, wires the get-started button and registers itself as the
 * presenter's view. Each onResume tracks the screen and calls loadHabits, which calls back into
 * showHabitsOverview. The button picks the next screen from the user's status and then closes this
 * one.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.view

import android.os.Bundle

import androidx.cardview.widget.CardView

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setOnSingleClickListener
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter.HabitIntakePresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class HabitIntakeActivity : BaseActivity(), HabitIntakePresenter.View {

    @Inject
    lateinit var presenter: HabitIntakePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intake_habits)

        // Injection must come before the presenter is touched below, since presenter is lateinit.
        Injector.getActivityComponent(this).injectHabitIntakeActivity(this)

        findViewById<BrandAwareRaisedButton>(R.id.get_started_button).setOnSingleClickListener {
            val userDetails = presenter.userDetails
            // Only a user who is neither logged in nor pro goes to the pro intake. A logged-in
            // non-pro user goes home.
            if (!userDetails.isLoggedIn && !userDetails.isPro) {
                presenter.navigator.openProIntake()
            } else {
                presenter.navigator.openHome()
            }

            // presenter.view is this activity, so this call finishes it.
            presenter.view.close()
        }

        // Must be set before onResume, whose loadHabits call later uses the view.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_MY_PLAN)

        presenter.loadHabits()
    }

    override fun showHabitsOverview() {
        findViewById<HabitsWeekOverviewWidget>(R.id.habits_week_overview).apply {
            shouldAnimateProgress = true
            // Clears the card's click listener and foreground so the widget here only displays and
            // does not respond to taps.
            findViewById<CardView>(R.id.card).setOnClickListener(null)
            findViewById<CardView>(R.id.card).foreground = null
            // Calls the widget's own loadHabits, not the presenter's.
            loadHabits()
        }
    }

    override fun close() {
        finish()
    }

    companion object {}
}
