/*
 * Holds one club for the switcher list, turning a missing logo URL or name into an empty string.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

class ClubSwitcherItem(
        val clubId: Long,
        logoUrl: String?,
        val logoBackgroundColor: Int,
        name: String?,
        address: String?,
        val openingHoursToday: String?,
        val superClubId: Long?) {

    val logoUrl = logoUrl ?: ""
    val name = name ?: ""

    /**
     * Starts unselected; the selection flag can be changed later.
     */
    var isSelected = false
}
