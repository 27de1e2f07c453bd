/*
 * Bundles one club's id with its custom home screen settings and the navigation items kept for it.
 */
package velrato.android.common.domain.model.club.appsettings

import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.navigationitem.NavigationItem

class ClubAppSettings(
    val clubId: Long,
    val homeScreenSettings: CustomHomeScreenSettings,
    val navigationItems: List<NavigationItem>
)
