/*
 * Shows a coach's plan for one client and acts as the presenter's View, driving the layout's
 * cards, calendar widget, scroll view and confirmation view. The presenter is injected in
 * onCreate, and onViewCreated wires the listeners and then sets itself as presenter.view.
 * Presenter calls that go through view therefore need the view to exist. onResume refreshes the
 * cards and subscribes to sync events, and onPause clears those subscriptions and unsubscribes the
 * cards, so subscriptions live only while the fragment is resumed. Activity results are passed to
 * the presenter according to their request code.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter.CoachClientPlanPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter.CoachClientPlanPresenterOnActivityAddedForClientClosure
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_coach_client_plan.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class CoachClientPlanFragment : Fragment(), CoachClientPlanPresenter.View {

    /**
     * Lateinit and filled by injection in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CoachClientPlanPresenter

    override fun showMessage(confirmationText: String) {
        // The safe call means the message is dropped when the layout's confirmation view is not
        // available.
        confirmation_view?.let {
            it.setTitle(confirmationText)
            it.show()
        }
    }

    override fun hideLoading() {
        val hostActivity = activity
        if (hostActivity != null) {
            // The cast requires a CoachClientDetailActivity host; any other host throws
            // ClassCastException.
            val coachClientDetailPresenter = (hostActivity as CoachClientDetailActivity).presenter
            // Switches navigation: hides it when visible, shows it otherwise.
            if (coachClientDetailPresenter.isNavigationVisible()) {
                coachClientDetailPresenter.hideNavigation()
            } else {
                coachClientDetailPresenter.showNavigation()
            }
        }
    }

    override fun updateCards() {
        activate_coach_client_card.refreshCardVisibility()
        current_workout_card.refreshCardVisibility()
        challenge_card.refresh()
        calendar_widget.refresh()
        nutrition_plan_card.refreshCardVisibility()
    }

    override fun clearCalendar() {
        // For a widget at y 500 px and an action bar of 56 px, this scrolls to 444; a widget
        // higher than the action bar height clamps to 0.
        val yOffset = Math.max(0, calendar_widget.y.toInt() - UIExtensionsUtils.actionBarHeight(resources))
        scroll_view?.scrollTo(0, yOffset)
    }

    override fun showEmptyState() {
        // Only sets the widget's skipNextRefresh flag; onActivityResult sets it before handling
        // two of its request codes.
        calendar_widget?.skipNextRefresh = true
    }

    override fun showDiaryItem(diaryData: DiaryModifiedActivitiesData, redirect: Boolean) {
        calendar_widget.redirectTo(diaryData, redirect)
    }

    override fun hideRefreshing() {
        swipe_refresh.isRefreshing = false
    }

    override fun showTabTip() {
        // Dismissing the tip writes false under the coach plan tab-tip key in the app prefs.
        val tabTipListener = object : TipCard.Listener {
            override fun onDismiss() {
                presenter.tabTipPrefsInteractor
                VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_plan_enabled", false)
            }
        }
        val title = resources.getString(R.string.plan_tab_tip_title)
        val description = resources.getString(R.string.plan_tab_tip_explanation)
        coach_tip_card.showCard(title, description, tabTipListener)
        coach_tip_card.updatePointer(1, 5)
    }

    override fun showActivateCard() {
        UIExtensionsUtils.visible(activate_coach_client_card)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val presenter = this.presenter

        // Results other than RESULT_OK are ignored, whatever their request code or data.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The flag is set even when the intent or its serialized extra is missing, in
                // which case no confirmation is shown.
                22 -> {
                    presenter.view.showEmptyState()
                    data?.let { newData ->
                        val diaryData = newData.getSerializableExtra("extra_diary_modified_data") as DiaryModifiedActivitiesData?
                        diaryData?.let {
                            presenter.showRedirectConfirmation(CalendarWidget.RedirectData(it, false))
                        }
                    }
                }
                31 -> {
                    presenter.view.showEmptyState()
                    // The work runs in the presenter's coroutine scope, with the result code and
                    // intent captured in the closure object.
                    presenter.scope.launch(
                            block = CoachClientPlanPresenterOnActivityAddedForClientClosure(presenter, resultCode, data)
                    )
                }
                36 -> {
                    // The cast is non-null, so an intent without this extra throws instead of
                    // being skipped.
                    data?.let { newData ->
                        val flowData = newData.getSerializableExtra("extra_flow_data") as VideoWorkoutDetailActivity.Config
                        // A config without a date falls back to the current time.
                        val activityData = DiaryModifiedActivitiesData(
                                flowData.date ?: Timestamp.now(),
                                7,
                                1,
                                videoId = flowData.id
                        )
                        presenter.showRedirectConfirmation(CalendarWidget.RedirectData(activityData, false))
                    }
                }
                10 -> {
                    // Existing subscriptions are cleared before subscribing again.
                    presenter.subscriptions.clear()
                    presenter.subscribeToSyncEvents()
                    presenter.view.showActivateCard()
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads presenter.
        Injector.getFragmentComponent(this).injectCoachClientPlanFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_coach_client_plan, container, false)
    }

    override fun onPause() {
        // Pairs with subscribeToSyncEvents in onResume, so subscriptions do not outlive the
        // resumed state.
        presenter.subscriptions.clear()

        confirmation_view.resetView()
        activate_coach_client_card.unsubscribe()
        challenge_card.presenter.unsubscribeFromEvents()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val presenter = this.presenter
        // Calling through presenter.view relies on onViewCreated having already assigned it.
        presenter.view.updateCards()
        presenter.showTabTip()
        presenter.subscribeToSyncEvents()
    }

    override fun onViewCreated(v: android.view.View, state: Bundle?) {
        super.onViewCreated(v, state)

        // Pull-to-refresh goes to the presenter; hideRefreshing later stops the spinner.
        swipe_refresh.setOnRefreshListener { presenter.onPullToRefresh() }

        confirmation_view.setBottomMargin(R.dimen.bottom_navigation_confirmation_bottom_padding)

        // Extend the scroll view's bottom padding by the navigation bar height
        val indicatorHeight = scroll_view.paddingBottom + UIExtensionsUtils.navigationBarHeight(context!!)
        // With a bottom padding of 16 px and a navigation bar of 48 px, the new bottom padding is
        // 64 px; context!! throws if the fragment is detached.
        scroll_view.setPadding(scroll_view.paddingLeft, scroll_view.paddingTop, scroll_view.paddingRight, indicatorHeight)

        calendar_widget.listener = (object : CalendarDayPageFragment.Listener {
            override fun onConfirmation(confirmationText: String) {
                // A calendar confirmation also refreshes every card so they match the change.
                presenter.showConfirmation(confirmationText)
                presenter.view.updateCards()
            }

            override fun onNoContentAction() {
                presenter.view.hideLoading()
            }
        })

        // Assigned last, after all listeners are wired, so view callbacks find a fully set-up
        // layout.
        presenter.view = this
    }
}
