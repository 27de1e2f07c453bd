/*
 * Declares an injectable class with no supertype and no members.
 */
package velrato.android.common.domain.db.customhomescreensettings

import javax.inject.Inject

class CustomHomeScreenSettingsDataMapper @Inject constructor()
