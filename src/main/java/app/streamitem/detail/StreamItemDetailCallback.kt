/*
 * Serves as an Rx map function for retrieving a stream item's detail. Kind 0 merges fetched detail
 * text into the interactor's current social update and returns that update. Any other kind wraps a
 * social update in a list of stream items.
 */
package app.streamitem.detail

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import rx.functions.Func1

class StreamItemDetailCallback(private val interactor: StreamItemDetailRetrieveInteractor, private val kind: Int) : Func1<Any, Any> {
    override fun call(p: Any?): Any {
        return when (kind) {
            0 -> {
                val detailText = p as String?
                val streamItem = interactor.streamItem!!
                val socialUpdate = streamItem.socialUpdate
                // Text equal to the message leaves detailText unchanged.
                if (detailText != socialUpdate.message) {
                    socialUpdate.detailText = detailText
                }
                socialUpdate
            }
            else -> {
                val socialUpdate = p as SocialUpdate?
                val streamItems = ArrayList<StreamItem>()
                // A null update yields an empty list rather than an error.
                if (socialUpdate != null) {
                    streamItems.add(interactor.createStreamItem(socialUpdate))
                }
                streamItems
            }
        }
    }
}
