/*
 * Abstracts fetching the club list as an Rx Single; ClubRequester implements it.
 */
package velrato.android.common.domain.api.club.requester

import velrato.android.common.domain.model.club.Club
import rx.Single

interface IClubRequester {

    fun getClubs(): Single<List<Club>>
}
