/*
 * Holds an injected social update requester, which the challenge updates presenter reaches through
 * this class to fetch paged updates.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model

import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import javax.inject.Inject

class ChallengeUpdatesRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var socialUpdateRequester: SocialUpdateRequester

    companion object {
    }
}
