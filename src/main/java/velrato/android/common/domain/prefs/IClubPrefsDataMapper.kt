/*
 * Lets callers store a club's settings in preferences through applyClub.
 */
package velrato.android.common.domain.prefs

import velrato.android.common.domain.model.club.Club

interface IClubPrefsDataMapper {
    fun applyClub(club: Club)
}
