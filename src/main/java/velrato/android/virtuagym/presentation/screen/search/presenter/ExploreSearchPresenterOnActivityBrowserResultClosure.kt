/*
 * Takes the activity browser's result, turns it into saved activities stamped with the current
 * time, and routes them to the matching diary day through the presenter.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

class ExploreSearchPresenterOnActivityBrowserResultClosure(
    val presenter: ExploreSearchPresenter,
    val resultCode: Int,
    val data: Intent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activitySaveModels = presenter.activityBrowserResultSimpleHelper.onActivityResult(resultCode, data, Timestamp.now())
        // A null result from the helper changes nothing. Otherwise the number of saved activities
        // becomes the diary position.
        if (activitySaveModels != null) {
            presenter.openDiaryDay(activitySaveModels.day, activitySaveModels.activities.size)
        }
    }
}
