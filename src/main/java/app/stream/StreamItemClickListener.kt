/*
 * Click listener for a stream item's view holder where kind picks the target: 0 zooms into the
 * social update's image, any other value opens its YouTube video, both through the holder's
 * navigator.
 */
package app.stream

import android.view.View
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter

class StreamItemClickListener(
    private val viewHolder: StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val imageUrl = viewHolder.streamItem.socialUpdate.image
                // The non-null assertion throws when the image is null.
                viewHolder.navigator.openImageZoom(imageUrl!!)
            }
            else -> {
                // The video id goes to the navigator as it is, with no null check here.
                viewHolder.navigator.openYoutubeVideo(viewHolder.streamItem.socialUpdate.youtubeVideoId)
            }
        }
    }
}
