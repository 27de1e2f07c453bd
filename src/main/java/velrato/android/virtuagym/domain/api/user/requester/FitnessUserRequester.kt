/*
 * Picks how the current user is fetched. When the boolean resource says login is restricted to a
 * club, it sends the club-branded request. That request uses the flavour build number as the club
 * id and deactivates nothing. Otherwise it defers to the parent requester.
 */
package velrato.android.virtuagym.domain.api.user.requester

import velrato.android.common.domain.api.user.requester.UserRequester
import velrato.android.common.domain.model.user.User
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.api.user.request.CMAUserCurrentApiRequestGet
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import javax.inject.Inject

class FitnessUserRequester @Inject constructor() : UserRequester() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override fun getCurrentUser(): Single<User> {
        val isLoginRestrictedToClub = resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club)
        return if (isLoginRestrictedToClub) {
            // The build number goes in as cmaClubId, so the 24831 remapping in the request applies
            // to it as well.
            requestUser(CMAUserCurrentApiRequestGet(appPackage, BuildFlavourConfig.buildNumber, null))
        } else {
            super.getCurrentUser()
        }
    }
}
