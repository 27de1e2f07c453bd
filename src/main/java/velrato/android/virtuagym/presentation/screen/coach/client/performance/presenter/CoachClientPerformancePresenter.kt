/*
 * Presenter for a coach client's performance tab. It holds the view it drives and one
 * CompositeSubscription for its sync listeners. subscribeToSyncEvents adds three subscriptions.
 * Two are main-thread handlers for no-connection and HTTP sync errors, told apart by the 0 or 1
 * given to CoachClientPerformanceAction. The third runs when a sync finishes: it stops the refresh
 * spinner, asks the view to update its cards and checks the tab tip again. The view must be set
 * before any of these run, and callers clear subscriptions before subscribing again so that
 * handlers are not added twice.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter

import app.coach.performance.CoachClientPerformanceAction
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachClientPerformancePresenter @Inject constructor() : Presenter() {

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * lateinit: calling showTabTip, or a sync callback firing, before the fragment sets this
     * throws.
     */
    lateinit var view: View
    val subscriptions = CompositeSubscription()

    interface View {
        fun showProgressCards()

        fun showHistoryCard()

        fun hideRefreshing()

        fun showTabTip()

        fun showActivateCard()

        fun updateCards()
    }

    fun showTabTip() {
        val showTabTip = VelratoAppBase.prefs
            .getBoolean("coach.tab_tip_coach_performance_enabled", true)

        // The tip shows only while a coach client is selected and the tip has not been dismissed.
        // The preference defaults to true, so a first visit shows it.
        if (userDetails.hasSelectedCoachClient && showTabTip) {
            view.showTabTip()
        }
    }

    fun subscribeToSyncEvents() {
        subscriptions.add(
            syncBus.subscribeOnMainThread(SyncBus.sNoConnectionErrorObservable, 
                CoachClientPerformanceAction(
                    this,
                    0
                )
            )
        )

        subscriptions.add(
            syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable, 
                CoachClientPerformanceAction(
                    this,
                    1
                )
            )
        )

        subscriptions.add(syncBus.subscribeSyncFinished(object : CoachClientSyncFinishedAction() {
            override fun onSyncFinished() {
                view.hideRefreshing()
                view.updateCards()

                showTabTip()
            }
        }))
    }

}
