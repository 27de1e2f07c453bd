/*
 * Renders a stream post that can carry an image, a YouTube video or a Vimeo video under the shared
 * post layout. The adapter records the parent's measured width whenever it creates a holder, and
 * every inner holder reads that one field to size the image. On each bind the holder clears
 * pending subscriptions, injects its dependencies, runs the base bind, inflates a fresh image and
 * video content view and fills it. The image is sized from its reported dimensions, and YouTube
 * thumbnails come from a URL built from the video id. Vimeo thumbnails come from an asynchronous
 * request whose result either sets a click handler and thumbnail or hides the video views.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.remove
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

import app.stream.StreamItemClickListener
import app.clicks.ClickActionListener
import app.data.rxmap.DispatchFunc1

import javax.inject.Inject

import kotlin.math.min

import kotlinx.android.synthetic.main.widget_stream_video_image_view.view.*

import rx.functions.Func1
import rx.subscriptions.CompositeSubscription

class StreamItemDefaultDelegateAdapter(private val itemCount: () -> Int) : ViewTypeDelegateAdapter {
    /**
     * All holders of this adapter share this value, and each createViewHolder overwrites it. It
     * stays 0 until a holder is created and is 0 if the parent had not been measured yet, which
     * gives the image a width and height of 0.
     */
    private var measuredWidth: Int = 0

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = StreamItemDefaultViewHolder(parent.inflate(R.layout.view_holder_stream_item_base))

        measuredWidth = parent.measuredWidth

        return viewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as StreamItemDefaultViewHolder).bind(item as StreamItem)
    }

    inner class StreamItemDefaultViewHolder
    internal constructor(private val contentView: View) : StreamItemBaseViewHolder(contentView) {

        @Inject
        internal lateinit var navigator: Navigator
        @Inject
        internal lateinit var vimeoThumbnailRequester: VimeoMetaDetailRequester

        private val subscriptions = CompositeSubscription()

        override fun bind(streamItem: StreamItem) {
            // Clearing first drops any Vimeo request left from the item this holder showed before,
            // so a late result cannot set a thumbnail or click handler on a view that now shows
            // another post.
            subscriptions.clear()
            // Injection runs on every bind, and it must come before the Vimeo branch, which uses
            // vimeoThumbnailRequester.
            Injector.getViewComponent(contentView).injectStreamItemDefaultViewHolder(this)
            super.bind(streamItem)

            itemView.content.setPadding(0, 0, 0, 0)

            // A new content view is inflated on each bind, and image_thumbnail, video_thumbnail
            // and button_play below come from this layout.
            val view = View.inflate(itemView.context, R.layout.widget_stream_video_image_view, null)
            setContentView(view)

            if (!TextUtils.isEmpty(streamItem.socialUpdate.image)) {
                imageLoader
                        .loadThumb(streamItem.socialUpdate.image, ImageQualityPath.GROUP_THUMB_600_600)
                        .into(itemView.image_thumbnail)

                var layoutParams = itemView.image_thumbnail.layoutParams as ConstraintLayout.LayoutParams

                layoutParams.width = measuredWidth

                val width = layoutParams.width.toFloat()

                var aspectRatio = 1.33f

                val imgWidth = streamItem.socialUpdate.imageWidth
                val imgHeight = streamItem.socialUpdate.imageHeight

                if (imgWidth > 0 && imgHeight > 0) {
                    aspectRatio = imgWidth.toFloat() / imgHeight.toFloat()
                }

                // Example: a measuredWidth of 1080 and an 800x600 image give a ratio of 1.333 and
                // a height of 810, under the cap of 3240. A 100x1000 image gives a ratio of 0.1
                // and a height of 10800, cut to 3240. With no dimensions, 1080 / 1.33 gives 812.
                val height = width / aspectRatio

                /* The height is capped at three times the width */
                layoutParams.height = min(measuredWidth * 3, height.toInt())

                itemView.image_thumbnail.layoutParams = layoutParams
                itemView.image_thumbnail.setOnClickListener(StreamItemClickListener(this, 0))
            } else {
                /* No image: the image thumbnail is hidden */
                itemView.image_thumbnail.remove()
            }

            if (streamItem.socialUpdate.youtubeVideoId.isNotEmpty()) {
                // The thumbnail URL is built straight from the video id, so no metadata request is
                // needed before the image load.
                loadVideoThumbnail("https://img.youtube.com/vi/" + streamItem.socialUpdate.youtubeVideoId + "/0.jpg")

                itemView.video_thumbnail.setOnClickListener(StreamItemClickListener(this, 1))
            } else if (streamItem.socialUpdate.vimeoVideoId.isNotEmpty()) {
                val vimeoVideoId = streamItem.socialUpdate.vimeoVideoId

                // The Vimeo thumbnail is fetched asynchronously and the subscription is kept in
                // the composite; it is cleared when the holder is rebound to another item.
                subscriptions.add(vimeoThumbnailRequester.fetch("https://player.vimeo.com/video/$vimeoVideoId/config")
                        .map(DispatchFunc1(vimeoThumbnailRequester) as Func1<Any?, VimeoMetaDetailRequester.VimeoMetaData?>)
                        .ioToMainSingle()
                        .subscribeOnSuccess { vimeoMetaData ->
                            if (vimeoMetaData != null) {
                                // When metadata arrives, the click listener receives it and the
                                // play button stays visible, while a null result removes both
                                // video views. Only the success callback is attached here.
                                itemView.video_thumbnail.setOnClickListener(ClickActionListener(this@StreamItemDefaultViewHolder, vimeoMetaData))
                                loadVideoThumbnail(vimeoMetaData.videoThumbnailUrl)
                            } else {
                                hideVideoViews()
                            }
                        })
            } else {
                // A post with neither video id loses the video thumbnail and play button and keeps
                // at most the image part.
                hideVideoViews()
            }

            updateBottomShadow(itemCount())
        }

        // Both the no-video branch and a null Vimeo result call this.
        private fun hideVideoViews() {
            itemView.video_thumbnail.remove()
            itemView.button_play.remove()
        }

        // Video thumbnails are center-cropped into the view's current size, while the image
        // thumbnail gets explicit layout params before it loads.
        private fun loadVideoThumbnail(url: String) {
            imageLoader
                    .load(url)
                    .centerCrop()
                    .into(itemView.video_thumbnail)
        }
    }
}
