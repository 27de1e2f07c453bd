/*
 * Builds the coach's membership from two preference values and falls back to the free tier's name
 * and client limit when they are absent.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.CoachMembership
import javax.inject.Inject

/**
 * Reads the coach's membership from the local preferences.
 */
class CoachMembershipInteractor @Inject constructor() {

    fun getMembership(): CoachMembership {
        val prefs = VelratoAppBase.prefs

        val coachMembershipType = prefs.getStringOrDefault(
            "primary_club.coach_app_membership_type",
            CoachMembership.Type.FREE.androidTechnicalName
        )
        val coachMembershipMaxClients = VelratoAppBase.prefs.getIntOrPut(
            "primary_club.coach_app_membership_max_clients",
            CoachMembership.Type.FREE.maxClients
        )

        return CoachMembership(coachMembershipType, coachMembershipMaxClients)
    }

    /**
     * Reads the preferences again on each access instead of caching the first result.
     */
    val membershipType: CoachMembership.Type
        get() = getMembership().type
}
