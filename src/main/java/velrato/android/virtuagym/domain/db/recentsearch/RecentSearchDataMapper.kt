/*
 * Placeholder mapper with an injectable constructor and no members.
 */
package velrato.android.virtuagym.domain.db.recentsearch

import javax.inject.Inject

class RecentSearchDataMapper @Inject constructor() {

}
