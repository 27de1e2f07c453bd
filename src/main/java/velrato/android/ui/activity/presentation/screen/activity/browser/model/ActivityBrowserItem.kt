package velrato.android.ui.activity.presentation.screen.activity.browser.model

import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem

class ActivityBrowserItem(
        val activityDefinitionRemoteId: Long,
        thumbnailId: String?,
        thumbnailFallbackResId: Int,
        title: String?,
        subtitle: String,
        equipment: String?,
        pro: Boolean
) : ActivityListItem(
        activityDefinitionRemoteId,
        thumbnailId,
        thumbnailFallbackResId,
        title,
        null,
        equipment,
        pro,
        false,
        null,
        null,
        false
) {

    /**
     * Equality depends only on the remote id, so two items with different titles or subtitles
     * still compare equal; hashCode is not overridden here to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is ActivityBrowserItem && other.activityDefinitionRemoteId == activityDefinitionRemoteId
    }

    /**
     * The subtitle passed in, which the mapper fills with the primary muscle text instead of a
     * sets description.
     */
    override val subtitle: String = subtitle
}
