/*
 * Declares a Dagger component with no modules or dependencies, so its generated class can only
 * supply objects built from @Inject constructors. A caller hands an already constructed operation
 * to the matching inject overload, which sets that object's @Inject members in place.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications
import velrato.android.virtuagym.domain.db.recentsearch.operation.InsertRecentSearches
import velrato.android.virtuagym.domain.db.recentsearch.operation.UpdateRecentSearch
import velrato.android.virtuagym.domain.db.socialupdate.operation.ReplaceSocialUpdates

/**
 * Fills the mappers of database operations, which are created with a plain constructor call; it
 * carries the data mapper scope.
 */
@Component
@DataMapperScope
interface DatabaseOperationComponent {
    /**
     * The overload is chosen by the argument's compile-time type, so members that a subclass adds
     * beyond that type are not set.
     */
    fun inject(operation: ReplaceClubEvents)
    fun inject(operation: ReplaceGroups)
    fun inject(operation: ReplaceNotifications)
    fun inject(operation: InsertRecentSearches)
    fun inject(operation: UpdateRecentSearch)
    fun inject(operation: ReplaceSocialUpdates)
}
