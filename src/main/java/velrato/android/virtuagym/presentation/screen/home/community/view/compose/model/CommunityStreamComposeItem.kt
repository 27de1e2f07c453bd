/*
 * A list row for the compose entry of the community stream, carrying the content type that the
 * row's spinner shows when bound.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.model

import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.presentation.adapter.ListItem

class CommunityStreamComposeItem(var contentType: SocialUpdateRequester.ContentType) : ListItem {

    /**
     * Long.MIN_VALUE plus one lies far below any id made from an int group id, and one above the
     * groups row's fixed id.
     */
    override fun getStableId(): Long = Long.MIN_VALUE + 1L

    override fun getViewType(): Int = 1
}
