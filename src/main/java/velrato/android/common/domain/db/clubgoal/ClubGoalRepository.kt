/*
 * Holds an injected club goal mapper and user details, but defines no methods that use them.
 */
package velrato.android.common.domain.db.clubgoal

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import javax.inject.Inject

class ClubGoalRepository @Inject constructor() {

    @Inject
    lateinit var clubGoalMapper: ClubGoalMapper

    @Inject
    lateinit var userDetails: UserDetails

}
