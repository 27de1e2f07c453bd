package velrato.android.ui.activity.presentation.screen.activity.history.model

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the history items of one activity definition, for running on another dispatcher with
 * withContext.
 */
class ActivityHistoryRetrieveInteractorGetListItemsClosure2(
    private val interactor: ActivityHistoryRetrieveInteractor,
    private val activityDefRemoteId: Long
) : suspend (CoroutineScope) -> ActivityHistoryRetrieveInteractor.Result {

    override suspend fun invoke(scope: CoroutineScope): ActivityHistoryRetrieveInteractor.Result =
        interactor.getListItems(activityDefRemoteId)
}
