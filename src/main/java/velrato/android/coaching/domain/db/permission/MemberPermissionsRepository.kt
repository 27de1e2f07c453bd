/*
 * Answers permission checks from the "member.permissions" string set in preferences; no database
 * access is involved.
 */
package velrato.android.coaching.domain.db.permission

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import java.util.LinkedHashSet
import java.util.Locale
import javax.inject.Inject

class MemberPermissionsRepository @Inject constructor() {

    fun hasPermission(permissionsOption: MemberPermissionsOption): Boolean {
        // A missing key yields an empty set, so every check returns false.
        val permissionsFromPrefs = VelratoAppBase.prefs.getStringSet(
            "member.permissions", LinkedHashSet())

        // Matches the option's name lowercased in the English locale, independent of device
        // locale; an option named VIEW_NOTES matches only the stored entry "view_notes".
        return permissionsFromPrefs.any { it == permissionsOption.name.lowercase(Locale.ENGLISH) }
    }
}
