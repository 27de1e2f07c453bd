/*
 * Coroutine step that hands an activity-browser result to the presenter's helper, with the current
 * timestamp as today. When the helper returns a result, it shows a pluralised message with the
 * result's user count.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.presenter

import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

class CoachHomeLibraryPresenterOnActivityBrowserResultClosure(
    private val presenter: CoachHomeLibraryPresenter,
    private val requestCode: Int,
    private val intent: Intent?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timestamp = Timestamp.now()
        // A null return from the helper means no message is shown.
        presenter.activityBrowserResultSimpleHelper.onActivityResult(
            requestCode,
            intent,
            today = timestamp
        )?.let { result ->
            presenter.view.showPluralMessage(R.plurals.activities_assigned_successfully, result.amountOfUsers)
        }
    }
}
