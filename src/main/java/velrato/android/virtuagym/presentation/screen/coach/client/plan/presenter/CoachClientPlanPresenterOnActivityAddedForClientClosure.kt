/*
 * Turns a result from the activity browser into a calendar redirect on the plan presenter. When
 * invoked, it passes the request code, the intent and the current time to the presenter's helper.
 * Only a non-null result is turned into diary data and sent to showRedirectConfirmation.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import kotlinx.coroutines.CoroutineScope

class CoachClientPlanPresenterOnActivityAddedForClientClosure(
    private val presenter: CoachClientPlanPresenter,
    private val requestCode: Int,
    private val data: Intent?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result skips the redirect, so nothing is cleared or shown. If the result has
        // three activities, amountOfActivities is 3.
        val result = presenter.activityBrowserResultSimpleHelper.onActivityResult(
            requestCode,
            data,
            Timestamp.Factory.now()
        )?.run {
            // 8 is the diary view type for added activities
            DiaryModifiedActivitiesData(timestamp = day, diaryViewType = 8, amountOfActivities = activities.size)
        }

        // Type 8 sends this to the added-activities text in showRedirectConfirmation.
        result?.run {
            presenter.showRedirectConfirmation(
                CalendarWidget.RedirectData(
                    diaryData = this,
                    openMonthView = false
                )
            )
        }
    }
}
