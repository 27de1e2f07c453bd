/*
 * Fetches one page, of up to 30 updates, of the current user's social stream for a content type
 * and wraps each update as a StreamItem. The request takes the user and club ids from the injected
 * UserDetails, and the requester's single result is awaited; both injected fields must be set
 * before the call.
 */
package velrato.android.virtuagym.presentation.screen.home.community.model

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.socialupdate.request.SocialUpdateUserApiRequestGet
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.extensions.awaitSingle
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import javax.inject.Inject

class HomeCommunityRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var socialUpdateRequester: SocialUpdateRequester

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun retrieveNextPageOfUserStreamItems(contentType: SocialUpdateRequester.ContentType, page: Int): List<StreamItem> {
        return try {
            socialUpdateRequester.requestUpdates(
                SocialUpdateUserApiRequestGet(
                    userId = userDetails.userId,
                    clubId = userDetails.clubId,
                    contentType = contentType,
                    page = page,
                    maxResults = 30)
            ).awaitSingle()
                .map { StreamItem(socialUpdate = it) }
        } catch (throwable: Throwable) {
            // Any thrown error yields an empty list, so callers cannot tell a failure from an
            // empty page.
            emptyList()
        }
    }
}
