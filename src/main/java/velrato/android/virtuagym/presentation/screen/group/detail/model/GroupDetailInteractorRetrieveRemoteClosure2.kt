/*
 * Performs GroupDetailInteractor.retrieveRemote's work as the suspend block given to withContext.
 * It fetches one group, then loads that group's first message page through the interactor.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

import velrato.android.common.domain.model.group.Group
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.domain.api.group.request.GroupDetailApiRequestGet
import velrato.android.common.domain.model.message.Message
import velrato.android.common.extensions.awaitSingle
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the [Group] with the given group id from the remote and creates a [GroupDetailInteractor.Result]
 * holding it together with its first page of messages.
 */
class GroupDetailInteractorRetrieveRemoteClosure2(
        val interactor: GroupDetailInteractor,
        val groupId: Int
) : suspend (CoroutineScope) -> GroupDetailInteractor.Result {

    override suspend fun invoke(scope: CoroutineScope): GroupDetailInteractor.Result {
        val groupRequester = interactor.groupRequester
        // Sends the id widened to Long plus the user's club id. The reply is parsed, mapped to
        // entities, reduced with GetOne and awaited without blocking.
        val group = groupRequester
                .sendRequest(GroupDetailApiRequestGet(groupId.toLong(), groupRequester.userDetails.clubId))
                .map(ParseApiResponseToJsonModels(groupRequester.groupDetailApiResponseParser))
                .map(MapJsonModelsToEntities(groupRequester.groupMapper))
                .map(GetOne())
                .awaitSingle()

        // A missing group skips the message request. Otherwise page 1 is loaded, and it is still
        // empty for a group that is neither joined nor joinable.
        val groupMessages: List<Message> = group?.let {
            interactor.getGroupMessages(it, 1)
        } ?: emptyList()

        return interactor.Result(group, groupMessages)
    }
}
