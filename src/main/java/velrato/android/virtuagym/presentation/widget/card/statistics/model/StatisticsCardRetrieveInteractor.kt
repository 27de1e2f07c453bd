/*
 * Only holds an injected profile requester, which the statistics card reaches through the
 * presenter to fetch the user's profile.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.model

import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester
import javax.inject.Inject

class StatisticsCardRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var userProfileRequester: UserProfileRequester
}
