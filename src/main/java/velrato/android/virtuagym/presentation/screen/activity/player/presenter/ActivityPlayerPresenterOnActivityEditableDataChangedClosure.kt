/*
 * Saves one edited data object on the presenter's scope, then reloads the player items. The await
 * makes the reload wait until the save has finished, so the reloaded items reflect the saved data.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.extensions.await
import kotlinx.coroutines.CoroutineScope

class ActivityPlayerPresenterOnActivityEditableDataChangedClosure(
    val presenter: ActivityPlayerPresenter,
    val editableData: ActivityEditableData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.editableDataSaveInteractor.saveEditableData(editableData).await()
        presenter.loadPlayerItems()
    }
}
