/*
 * Injectable class with no members, dependencies or state.
 */
package velrato.android.coaching.domain.db.permission

import javax.inject.Inject

class MemberPermissionPrefsDataMapper @Inject constructor()
