/*
 * Injectable DataMapper subclass for navigation items with no members of its own.
 */
package velrato.android.common.domain.db.navigationitem

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class NavigationItemDataMapper @Inject constructor() : DataMapper()
