/*
 * Reacts to presenter events, with mode fixed at construction deciding how data is read. Mode 0
 * reloads only for a date on the shown day, modes 1 and 2 always reload, and mode 2 shows a
 * removal confirmation first. Any other mode treats data as a failure.
 */
package app.diary.detail

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Action1

class TrainingDetailsAction(val presenter: TrainingDetailsPresenter, val mode: Int)
    : Action1<Any?> {
    override fun call(data: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 data must be a Timestamp, or the cast throws.
                val dateAdded = data as Timestamp

                if (dateAdded.isSameDay(presenter.view.date)) {
                    // Only same-day additions mark changes; the reloads in modes 1 and 2 leave
                    // hasChanges untouched.
                    presenter.hasChanges = true
                    presenter.loadItems(false)
                }
            }
            1 -> presenter.loadItems(false)
            2 -> {
                val confirmation = presenter.confirmationTextFactory.resourceRetriever
                    .getString(R.string.confirmation_removed_activities_future_plan_days)
                presenter.view.showConfirmation(confirmation)
                presenter.loadItems(false)
            }
            else -> {
                val throwable = data as Throwable
                // Only this exception shows a dialog; every other throwable passes without any
                // visible effect.
                if (throwable is ActivityDiaryDayFuturePlanDayRemoveInteractor.UnsupportedActionRemoveFutureSupersetsException) {
                    presenter.view.showUnableToDeleteDialog()
                }
            }
        }
    }
}
