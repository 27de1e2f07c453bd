/*
 * Wraps one social update as a stream list entry with flags for item clicks, likers, profile
 * clicks and the report action. The stable id, equals and hashCode all come from the update's
 * remote id. Two items holding the same update are therefore equal whatever their flags.
 * getViewType picks the key that StreamAdapter uses to choose the delegate that draws the item.
 */
package velrato.android.virtuagym.presentation.widget.stream.model

import android.text.TextUtils
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapterViewType
import java.io.Serializable

class StreamItem(
        var socialUpdate: SocialUpdate,
        val enableItemClick: Boolean,
        val showLikers: Boolean,
        val enableProfileClick: Boolean,
        val enableReportAction: Boolean = false
) : ListItem, Serializable {

    /**
     * Shorthand with item and profile clicks on, likers hidden and the report action off.
     */
    constructor(socialUpdate: SocialUpdate) : this(socialUpdate, true, false, true)

    /**
     * Provide a way to check if any two [StreamItem]s refer to the same social update.
     */
    override fun getStableId(): Long {
        return socialUpdate.remoteId.toLong()
    }

    /**
     * The checks run in a fixed order and the first match wins: blocked author, then activity
     * previews, image, detail image and detail text. For example, an update with both an image and
     * a detail image gets the default type. One with neither image but with detail text gets the
     * highlighted text type.
     */
    override fun getViewType(): Int {
        val blockUserInteractor = BlockUserInteractor()
        if (blockUserInteractor.isUserBlocked(socialUpdate.userId)) {
            return StreamAdapterViewType.VIEW_TYPE_BLOCKED_STREAM_ITEM
        }
        if (!socialUpdate.activityPreviews.isEmpty()) {
            return StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_ACTIVITIES
        }
        if (!TextUtils.isEmpty(socialUpdate.image)) {
            return StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_DEFAULT
        }
        if (!TextUtils.isEmpty(socialUpdate.detailImage)) {
            return StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_DETAIL
        }
        if (TextUtils.isEmpty(socialUpdate.detailImage) && !TextUtils.isEmpty(socialUpdate.detailText)) {
            return StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_HIGHLIGHTED_TEXT
        }
        return StreamAdapterViewType.VIEW_TYPE_SOCIALUPDATE_DEFAULT
    }

    /**
     * Equality and hashCode both rely only on the social update's remote id. Anything other than
     * a StreamItem is not equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is StreamItem && other.getStableId() == getStableId()
    }

    override fun hashCode(): Int {
        return getStableId().hashCode()
    }

    override fun toString(): String {
        return "StreamItem(socialUpdate=$socialUpdate, enableItemClick=$enableItemClick, showLikers=$showLikers, enableProfileClick=$enableProfileClick, enableReportAction=$enableReportAction)"
    }

    enum class Type {
        MESSAGE,
        SOCIAL_UPDATE
    }
}
