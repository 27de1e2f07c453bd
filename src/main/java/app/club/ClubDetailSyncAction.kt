/*
 * Reacts to the add-club call for the club detail presenter, using its detail item, analytics
 * interactor and sync worker manager. On a successful response it records an analytics event, then
 * enqueues a unique club sync and hands its work state to a closure that syncs and switches to the
 * club. A failed status or a thrown error goes to the presenter's error display.
 */
package app.club

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.extensions.observeWorkStateDefaults
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenterSyncAndSwitchToClubClosure
import rx.functions.Action1

// Index 0 handles the add-club response, any other index handles the failure.
class ClubDetailSyncAction<T>(val presenter: ClubDetailPresenter, val index: Int) : Action1<T> {

    override fun call(value: T) {
        when (index) {
            0 -> {
                // The cast depends on the index: giving index 0 anything other than an ApiResponse
                // throws a ClassCastException.
                val response = value as ApiResponse
                Logger.d("onClubAdded : Status Code " + response.statusCode)
                Logger.d("onClubAdded : Status Message : " + response.statusMessage)

                if (response.isSuccess) {
                    val detailItem = presenter.clubDetailItem

                    // With no detail item the analytics event is skipped, but the club sync below
                    // still runs.
                    if (detailItem != null) {
                        presenter.analyticsInteractor.trackActionWithParameters(
                            AnalyticsEvent.ACTION_CLUB_ADDED,
                            presenter.buildAnalyticsParameters(detailItem))
                    }

                    presenter.syncWorkerManager
                        .enqueueUniqueSync(FitnessSyncWorkerType.CLUB_SYNC.type)
                        .observeWorkStateDefaults(ClubDetailPresenterSyncAndSwitchToClubClosure(presenter))
                } else {
                    presenter.showError(response.statusMessage)
                }
            }
            else -> {
                val e = value as Throwable
                // A throwable with a null message still shows an error, with the fixed fallback
                // text.
                presenter.showError(e.message ?: "No message")
            }
        }
    }
}
