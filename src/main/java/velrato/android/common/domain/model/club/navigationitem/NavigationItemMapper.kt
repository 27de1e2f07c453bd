/*
 * Builds navigation items from the club-settings JSON model and turns them into ContentValues for
 * storage. The JSON step checks the visibility and the app link. The ContentValues step stores
 * booleans as 1 or 0 and the visibility as its id.
 */
package velrato.android.common.domain.model.club.navigationitem

import android.content.ContentValues
import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.clubsettings.jsonmodel.NavigationItemJsonModel
import javax.inject.Inject

class NavigationItemMapper @Inject constructor() : Mapper(),
    Mapper.ContentValuesMapper<NavigationItem> {

    fun fromJsonModel(model: NavigationItemJsonModel, clubId: Long): NavigationItem {
        // proOnly holds a visibility id. The values 0, 1 and 2 map to EVERYONE, PRO_MEMBERS and
        // NON_PRO_MEMBERS, and any other value, such as 3, throws UnknownNavigationItemVisibility
        // and stops the mapping.
        val visibility: Int = model.proOnly
        val navigationVisibility: NavigationItem.Visibility = when (visibility) {
            NavigationItem.Visibility.EVERYONE.id -> NavigationItem.Visibility.EVERYONE
            NavigationItem.Visibility.PRO_MEMBERS.id -> NavigationItem.Visibility.PRO_MEMBERS
            NavigationItem.Visibility.NON_PRO_MEMBERS.id -> NavigationItem.Visibility.NON_PRO_MEMBERS

            else -> throw NavigationItem.Visibility.UnknownNavigationItemVisibility(visibility)

        }

        val navigationItemId: Long = model.navigationItemId
        val homeScreenVisible: Boolean = model.homeScreenVisible
        val homeScreenLabel: String? = model.homeScreenLabel
        val homeScreenOrder: Int = model.homeScreenOrder
        val homeScreenPictureAndroid: String? = model.homeScreenPictureAndroid
        val itemBackgroundColor: String? = model.itemBackgroundColor
        // The app link must be present, since a null androidLink throws a NullPointerException
        // here.
        val androidLink: String = model.androidLink!!
        val webLinkAuthenticationMethod: String? = model.webLinkAuthenticationMethod
        // Only 1 means deleted; 0 and any other number become false.
        val deleted: Int = model.deleted

        return NavigationItem(
            navigationItemId,
            clubId,
            homeScreenVisible,
            homeScreenLabel,
            homeScreenOrder,
            homeScreenPictureAndroid,
            itemBackgroundColor,
            navigationVisibility,
            androidLink,
            webLinkAuthenticationMethod,
            deleted == 1
        )
    }

    /**
     * Some column names differ from the field names: the picture goes to home_screen_picture and
     * the link goes to app_link.
     */
    override fun toContentValues(navigationItem: NavigationItem): ContentValues {
        val values = ContentValues()
        values.put("navigation_item_id", navigationItem.navigationItemId)
        values.put("club_id", navigationItem.clubId)
        // Booleans are stored as 1 or 0, matching the 1 that is checked for deleted when reading
        // JSON.
        values.put(
            "home_screen_visible",
            if (navigationItem.homeScreenVisible) 1 else 0
        )
        values.put("home_screen_label", navigationItem.homeScreenLabel)
        values.put("home_screen_order", navigationItem.homeScreenOrder)
        values.put(
            "home_screen_picture",
            navigationItem.homeScreenPictureAndroid
        )
        values.put("item_background_color", navigationItem.itemBackgroundColor)
        // Visibility is saved by its id, so PRO_MEMBERS writes 1.
        values.put("pro_only", navigationItem.visibility.id)
        values.put("app_link", navigationItem.androidLink)
        values.put(
            "web_link_authentication_method",
            navigationItem.webLinkAuthenticationMethod
        )
        values.put("deleted", if (navigationItem.deleted) 1 else 0)

        return values
    }
}
