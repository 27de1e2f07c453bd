/*
 * Adapts a coroutine-based lookup to an RxJava Single. Subscribing blocks the calling thread in
 * runBlocking with the closure, then emits whatever the AtomicReference holds, which is null if
 * nothing was stored.
 */
package app.message

import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.message.requester.MessageRequesterGetByRemoteIdClosure1x1
import velrato.android.common.domain.model.message.Message
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class MessageByRemoteIdOnSubscribe(
    private val messageRequester: MessageRequester,
    private val remoteId: Int
) : Single.OnSubscribe<Any?> {
    override fun call(subscriber: SingleSubscriber<in Any?>) {
        val result = AtomicReference<Message?>()
        runBlocking(block = MessageRequesterGetByRemoteIdClosure1x1(result, messageRequester, remoteId))
        subscriber.onSuccess(result.get())
    }
}
