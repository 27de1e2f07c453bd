/*
 * Injectable DataMapper subclass adding no members; MemberPermissionCleanTask injects it.
 */
package velrato.android.coaching.domain.db.permission

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class MemberPermissionsDataMapper @Inject constructor() : DataMapper()
