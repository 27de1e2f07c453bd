/*
 * Suspend block launched by onActivityBrowserResult. It asks the helper to parse the browser
 * result, stamped with the current time, then routes the outcome the same way as the detail-result
 * path: today opens training details, and any other day redirects the calendar. A null result ends
 * the block with no navigation.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import kotlinx.coroutines.CoroutineScope

class HomePresenterOnActivityBrowserResultClosure(private val presenter: HomePresenter, private val requestCode: Int, private val data: Intent?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timestamp = Timestamp.now()
        val result = presenter.activityBrowserResultSimpleHelper.onActivityResult(requestCode, data, timestamp)
        result?.let {
            if (it.day.isToday) {
                presenter.openTrainingDetails(it.day, 8, null, null, it.activities.size)
            } else {
                // For example, three activities added on a past day give
                // DiaryModifiedActivitiesData(day, 8, 3).
                val modifiedData = DiaryModifiedActivitiesData(it.day, 8, it.activities.size)
                presenter.sendRedirectData(modifiedData)
            }
        }
    }
}
