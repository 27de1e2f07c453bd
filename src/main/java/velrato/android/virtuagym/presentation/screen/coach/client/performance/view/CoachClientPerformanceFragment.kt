/*
 * Shows a coach client's performance tab as a scroll view of cards and acts as the view of
 * CoachClientPerformancePresenter. onCreateView injects the presenter. onViewCreated wires
 * pull-to-refresh, pads the scroll view clear of the navigation bar and binds the presenter. It
 * also shows the history or progress sections when the matching club feature is off. Each onResume
 * refreshes card visibility, checks the tab tip and subscribes to sync events; each onPause drops
 * those subscriptions and pauses the cards. A successful return from request code 10 resubscribes
 * and shows the activation card.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter.CoachClientPerformancePresenter
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import app.listener.CallbackDispatcher

class CoachClientPerformanceFragment : Fragment(), CoachClientPerformancePresenter.View {

    /**
     * Filled by injection in onCreateView; every later lifecycle method relies on it.
     */
    @Inject lateinit var presenter: CoachClientPerformancePresenter

    // region: [Override] - LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_coach_client_performance, container, false)

        Injector.getFragmentComponent(this).injectCoachClientPerformanceFragment(this)

        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val presenter = presenter

        // 10 is the request code for this screen's own launched
        // activity.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Resubscribe
            presenter.subscriptions.clear()
            // The clear above stops a second set of handlers from being added. onResume later
            // clears and subscribes again as well.
            presenter.subscribeToSyncEvents()

            // presenter.view is this fragment, bound in onViewCreated, so this shows the
            // activate_coach_client_card section.
            presenter.view.showActivateCard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the refresh listener
        requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener(CallbackDispatcher(this))

        // Extend the bottom padding by the navigation bar height
        val scrollViewCard = requireView().findViewById<View>(R.id.scroll_view)
        // The layout's own bottom padding is read first so that the bar height is added to it
        // rather than replacing it. For example, 16 px of padding plus a 48 px bar gives 64 px.
        val initialValue = requireView().findViewById<NestedScrollView>(
            R.id.scroll_view
        ).paddingBottom
        // Despite its name this holds the total bottom padding: the bar height plus the original
        // padding.
        val navigationBarHeight = context!!.getNavigationBarHeight() + initialValue
        scrollViewCard.setPadding(
            scrollViewCard.paddingLeft,
            scrollViewCard.paddingTop,
            scrollViewCard.paddingRight,
            navigationBarHeight
        )

        requireView()
            .findViewById<ProgressCard>(R.id.progress_card)
            .setTargetDestination(ProgressCard.Destination.PROGRESS_OVERVIEW)

        // Must come before the feature checks below, which reach this fragment through
        // presenter.view; reaching it earlier would throw because view is lateinit.
        presenter.view = this

        // A section is shown here only when its club feature is disabled; with a feature on, this
        // code leaves the section as the layout has it.
        if (!presenter.clubFeatures.isActivityCalendarEnabled()) {
            presenter.view.showHistoryCard()
        }
        if (!presenter.clubFeatures.isProgressTrackerEnabled()) {
            presenter.view.showProgressCards()
        }
    }

    override fun onResume() {
        super.onResume()

        val presenter = presenter

        // Cards recheck their visibility on every resume, so changes made while the tab was away
        // show up.
        presenter.view.updateCards()

        presenter.showTabTip()

        // Cleared first, since onActivityResult may have subscribed again after the clear in
        // onPause; resubscribing without it would double the handlers.
        presenter.subscriptions.clear()
        presenter.subscribeToSyncEvents()
    }

    override fun onPause() {
        super.onPause()

        val presenter = presenter
        // Sync callbacks stop while the tab is paused; onResume subscribes again.
        presenter.subscriptions.clear()
        requireView().findViewById<NutritionHistoryCard>(R.id.nutrition_history_card).onPause()
        // The progress card is stopped by clearing the subscriptions of its body-metric dialog
        // presenter.
        requireView().findViewById<ProgressCard>(R.id.progress_card).presenter.bodyMetricDialogPresenter.subscriptions.clear()
        requireView().findViewById<HistoryCard>(R.id.history_card).onPause()
        requireView().findViewById<StatisticsCard>(R.id.statistics_card).onPause()
        requireView().findViewById<BodyCompositionCard>(R.id.body_composition_card).onPause()
        requireView().findViewById<ActivateCoachClientCard>(R.id.activate_coach_client_card).unsubscribe()
    }
    // endregion

    companion object {
        val initialValue = 0
    }

    // region: [Override] - Presenter View
    override fun showProgressCards() {
        // The progress and body composition sections are shown together when the progress tracker
        // feature is off.
        addOnlySummarySection(R.id.progress_card)
        addOnlySummarySection(R.id.body_composition_card)
    }

    override fun showHistoryCard() = addOnlySummarySection(R.id.history_card)

    override fun hideRefreshing() {
        // Uses the nullable view, unlike the other view methods, so a call after the view is gone
        // does nothing instead of throwing.
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.setRefreshing(false)
    }

    override fun showTabTip() {
        val tipCardListener = object : TipCard.Listener {
            override fun onDismiss() {
                // Writes false to the preference that the presenter's showTabTip reads, so a
                // dismissed tip is not shown again.
                VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_performance_enabled", false)
            }
        }

        requireView().findViewById<TipCard>(R.id.coach_tip_card)
            .showCard(
                resources.getString(R.string.performance_tab_tip_title),
                resources.getString(R.string.performance_tab_tip_explanation),
                tipCardListener
            )

        // The pointer gets 2 and 5 here, where the notes tab passes 3 and 5.
        requireView().findViewById<TipCard>(R.id.coach_tip_card)
            .updatePointer(
                2,
                5
            )
    }

    override fun updateCards() {
        // Each card decides its own visibility; this asks all six cards to check it again.
        requireView().findViewById<NutritionHistoryCard>(R.id.nutrition_history_card).refreshCardVisibility()
        requireView().findViewById<ActivateCoachClientCard>(R.id.activate_coach_client_card).refreshCardVisibility()
        requireView().findViewById<ProgressCard>(R.id.progress_card).refreshCardVisibility()
        requireView().findViewById<HistoryCard>(R.id.history_card).refreshCardVisibility()
        requireView().findViewById<StatisticsCard>(R.id.statistics_card).refreshCardVisibility()
        requireView().findViewById<BodyCompositionCard>(R.id.body_composition_card).refreshCardVisibility()
    }

    override fun showActivateCard() = addOnlySummarySection(R.id.activate_coach_client_card)
    // endregion

    private fun addOnlySummarySection(@IdRes sectionRes: Int) {
        val componentToShow = requireView().findViewById<View>(sectionRes)
        // This helper only shows a section; it never hides one.
        componentToShow.show()
    }
}
