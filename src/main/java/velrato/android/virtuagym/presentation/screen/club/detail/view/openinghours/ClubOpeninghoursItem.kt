/*
 * Serializable bundle of a club's opening periods and optional free-text notes shown below them.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours

import velrato.android.common.domain.model.club.openingperiod.ClubOpeningPeriod

import java.io.Serializable

class ClubOpeninghoursItem(val openingPeriods: List<ClubOpeningPeriod>, val openingNotes: String?) : Serializable
