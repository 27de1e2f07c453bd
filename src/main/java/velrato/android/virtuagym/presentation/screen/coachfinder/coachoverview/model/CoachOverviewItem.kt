/*
 * Holds one coach profile for the overview list, with a flag marking whether that coach is
 * assigned to the current user.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.model

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import java.io.Serializable

data class CoachOverviewItem(val coachProfile: CoachProfile, var isConnectedToUser: Boolean) : Serializable
