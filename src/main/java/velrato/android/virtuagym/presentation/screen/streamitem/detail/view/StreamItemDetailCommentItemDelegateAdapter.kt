/*
 * Binds a comment row in a stream item's detail list, showing the author's avatar, name, relative
 * post time, staff badge, text and like state, and a report menu on other members' comments. The
 * delegate adapter creates the view holder and fills it on each bind. The view holder gets its
 * collaborators injected when it is created, keeps the bound comment, and updates the like count
 * and like animation. Because RecyclerView reuses rows, every bind sets both branches of each
 * visible state so nothing from a previous comment remains.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setTextStyle
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import streamitem.detail.click.StreamItemDetailLikeClickListener
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_comment_list_item.view.*
import javax.inject.Inject

/**
 * The listener receives the user id when the avatar or name is tapped, and only when the
 * club-feature checks in the bind allow it.
 */
class StreamItemDetailCommentItemDelegateAdapter(public val listener: StreamItemDetailAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return StreamItemDetailCommentItemViewHolder(viewGroup.inflate(R.layout.view_holder_comment_list_item, false))
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if this delegate is handed another view holder or
        // item type.
        val itemViewHolder = viewHolder as StreamItemDetailCommentItemViewHolder

        itemViewHolder.item = item as StreamItemDetailCommentItem
        // Setting item here, before any click handler can run, keeps the lateinit field from
        // throwing when it is read later.
        itemViewHolder.delegateAdapter = this

        // User image.
        if (!itemViewHolder.item.isBlockedByUser) {
            // Blocked authors get the neutral placeholder in the else branch, so a reused row
            // never keeps another user's picture.
            itemViewHolder.imageLoader.loadThumb(itemViewHolder.item.userImageId, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64).centerCrop().into(itemViewHolder.itemView.user_profile_image)
        } else {
            itemViewHolder.itemView.user_profile_image.setImageResource(R.drawable.ic_gender_neutral)
        }

        // Username.
        val userName = if (itemViewHolder.item.userName.isEmpty()) "-" else itemViewHolder.item.userName
        itemViewHolder.itemView.username.text = userName

        // Time.
        val timeString = DateUtils.getRelativeTimeSpanString(
                itemViewHolder.item.timestamp * 1000L,
                System.currentTimeMillis(),
                0,
                DateUtils.FORMAT_ABBREV_ALL)
        itemViewHolder.itemView.posted_time.text = timeString

        // Gym Instructor label.
        if (itemViewHolder.item.isPostedByEmployee) {
            val accentColor: Int = itemViewHolder.accentColor.colorValue
            val drawable = ColorDrawable(accentColor)
            // ColorDrawable folds the alpha into the color it returns. An opaque accent of
            // 0xFF2196F3 with alpha 50 gives a tint of 0x322196F3, which is about 20% opacity.
            drawable.alpha = 50
            itemViewHolder.itemView.staff_label.backgroundTintList = ColorStateList.valueOf(drawable.color)
            itemViewHolder.itemView.staff_label.show()
        } else {
            itemViewHolder.itemView.staff_label.hide()
        }

        // Report.
        if (itemViewHolder.item.userId != itemViewHolder.userDetails.memberId) {
            itemViewHolder.itemView.menu_icon.show()
            // Each bind attaches a new click handler that reads the holder's current item, so a
            // reused row reports the comment it now shows.
            itemViewHolder.itemView.menu_icon.onClick {
                val popupMenu = PopupMenu(itemViewHolder.itemView.context, itemViewHolder.itemView.menu_icon)
                popupMenu.menuInflater.inflate(R.menu.menu_report_item, popupMenu.menu)
                // The report entry is made visible explicitly rather than relying on the menu
                // resource's default.
                popupMenu.menu.findItem(R.id.menu_report).isVisible = true
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.menu_report) {
                        itemViewHolder.reportPresenter.showReportDialog(ReportPresenter.Type.COMMENT, itemViewHolder.item.remoteId)
                    }
                    // Returning true marks every menu click as handled, including clicks on items
                    // other than report.
                    true
                }
                popupMenu.show()
            }
        } else {
            itemViewHolder.itemView.menu_icon.hide()
        }

        // Comment; blocked content is shown in italics.
        val commentTextStyle: Int
        if (!itemViewHolder.item.isBlockedByUser) {
            itemViewHolder.itemView.comment.text = itemViewHolder.item.text
            commentTextStyle = Typeface.NORMAL
        } else {
            itemViewHolder.itemView.comment.text = itemViewHolder.itemView.context.getString(R.string.user_content_is_blocked)
            commentTextStyle = Typeface.ITALIC
        }
        // The style is applied after both branches so a reused row switches back from italic to
        // normal.
        itemViewHolder.itemView.comment.setTextStyle(commentTextStyle)

        // Like icon.
        if (!itemViewHolder.item.isBlockedByUser) {
            itemViewHolder.itemView.like_touch_area.show()
            itemViewHolder.itemView.like_icon.show()
            itemViewHolder.itemView.state_liked.show()
            itemViewHolder.itemView.number_of_likes.show()
            if (itemViewHolder.item.userLiked) {
                // A duration of 0 snaps the liked indicator to its final scale, so binding does
                // not replay the like animation.
                itemViewHolder.animateLikeIn(0)
            } else {
                itemViewHolder.animateLikeOut(0)
            }
            // Like count.
            itemViewHolder.updateLikeCount()
        } else {
            itemViewHolder.itemView.like_touch_area.hide()
            itemViewHolder.itemView.like_icon.hide()
            itemViewHolder.itemView.state_liked.hide()
            itemViewHolder.itemView.number_of_likes.hide()
        }

        // Clicks.
        if (!itemViewHolder.userDetails.hasCoachingFeatures()) {
            if (!itemViewHolder.clubFeatures.isNonFitnessClub()) {
                itemViewHolder.itemView.user_profile_image.setOnClickListener { _ ->
                    listener.onUserClicked(itemViewHolder.item.userId)
                }
                itemViewHolder.itemView.username.setOnClickListener { _ ->
                    listener.onUserClicked(itemViewHolder.item.userId)
                }
            }
        }
        // A new like listener is built for each bind and given this holder, which gives it the
        // current item, the like count and the animation methods.
        itemViewHolder.itemView.like_touch_area.setOnClickListener(StreamItemDetailLikeClickListener(itemViewHolder))
    }

    class StreamItemDetailCommentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            Injector.getViewComponent(itemView).injectStreamItemDetailCommentItemViewHolder(this)
        }

        lateinit var item: StreamItemDetailCommentItem

        /** The adapter that bound this row, so click handlers can reach its listener. */
        lateinit var delegateAdapter: StreamItemDetailCommentItemDelegateAdapter

        @Inject
        lateinit var bus: StreamItemDetailBus
        @Inject
        lateinit var imageLoader: ImageLoader
        @Inject
        lateinit var userDetails: UserDetails
        @Inject
        lateinit var clubFeatures: ClubFeatures
        @Inject
        lateinit var accentColor: AccentColor
        @Inject
        lateinit var reportPresenter: ReportPresenter

        /**
         * The count shown is the item's numberOfLikes, so callers must change the item before
         * calling this.
         */
        fun updateLikeCount() {
            itemView.number_of_likes.text = item.numberOfLikes.toString()
        }

        /**
         * Scales the liked indicator to full size. The overshoot tension of 4 makes it grow past
         * its normal size and settle back, which gives a pop effect.
         */
        fun animateLikeIn(duration: Long) {
            itemView.state_liked.clearAnimation()
            itemView.state_liked.animate()
                    .setInterpolator(OvershootInterpolator(4f))
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
        }

        fun animateLikeOut(duration: Long) {
            itemView.state_liked.clearAnimation()
            // 0 value means the animation has already been reset.
            if (itemView.state_liked.scaleX != 0f) {
                // The accelerate interpolator makes the shrink start slowly and finish fast,
                // ending at scale 0 so that the check above skips the animation next time.
                itemView.state_liked.animate()
                        .setInterpolator(AccelerateInterpolator(1.2f))
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(duration)
            }

        }
    }
}
