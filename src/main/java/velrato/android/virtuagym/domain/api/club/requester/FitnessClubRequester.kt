/*
 * Picks how clubs are requested from a boolean resource: a request limited to one club, or the
 * general club request.
 */
package velrato.android.virtuagym.domain.api.club.requester

import velrato.android.common.domain.api.club.request.ClubApiRequestGet
import velrato.android.common.domain.api.club.requester.ClubRequester
import velrato.android.common.domain.model.club.Club
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.domain.api.club.request.CMAClubApiRequestGet
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import javax.inject.Inject

class FitnessClubRequester @Inject constructor() : ClubRequester() {

    /**
     * Set by field injection after construction; reading it before injection throws, because the
     * property is lateinit.
     */
    @Inject lateinit var resourceRetriever: ResourceRetriever

    override fun getClubs(): Single<List<Club>> {
        return if (resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club) ) {
            // In the restricted case, BuildFlavourConfig.buildNumber is passed as the club id for
            // the query parameter.
            requestClubs(CMAClubApiRequestGet(BuildFlavourConfig.buildNumber))
        } else {
            requestClubs(ClubApiRequestGet())
        }
    }


}
