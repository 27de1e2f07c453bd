package velrato.android.common.domain.api.message.requester

import velrato.android.common.domain.model.message.Message
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads a single message by its remote id and stores the first mapped message in [result].
 */
class MessageRequesterGetByRemoteIdClosure1x1(
    private val result: AtomicReference<Message?>,
    private val requester: MessageRequester,
    private val remoteId: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A missing body gives an empty list, and firstOrNull() then stores null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val messageApiClient = requester.retrofitApiClient.messageApi
        // When several messages come back, only the first mapped one is kept.
        messageApiClient.getMessage(remoteId).body()?.result.orEmpty().let {
            result.set(requester.messageMapper.toEntities(it).firstOrNull())
        }
    }
}
