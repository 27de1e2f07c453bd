/*
 * Declares a Dagger component with no modules that does member injection into the activity_core
 * database operation classes. Each inject overload takes one operation class and fills its @Inject
 * members from bindings Dagger can resolve within DataMapperScope.
 */
package velrato.android.activity_core.injection.component

import dagger.Component
import velrato.android.activity_core.domain.db.activity.operation.CreatePlannedActivitiesForDay
import velrato.android.activity_core.domain.db.activity.operation.InsertActivities
import velrato.android.activity_core.domain.db.activity.operation.InsertActivitiesAction
import velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction
import velrato.android.activity_core.domain.db.activitydefinition.operation.ReplaceAllActivityDefinitions
import velrato.android.activity_core.domain.db.activityheartratesession.operation.InsertActivityHeartRates
import velrato.android.activity_core.domain.db.plandefinition.actions.InsertPlanAction
import velrato.android.activity_core.domain.db.plandefinition.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances
import velrato.android.common.injection.scope.DataMapperScope

/**
 * Dagger component of the database operations of activity_core, bound to the DataMapperScope.
 */
@Component
@DataMapperScope
interface ActivityCoreDatabaseOperationComponent {
    /**
     * Dagger picks the overload by the argument's static type, so a subclass passed as one of
     * these types gets only that type's members injected.
     */
    fun inject(target: InsertActivities)
    fun inject(target: InsertActivitiesAction)
    fun inject(target: InsertPlanInstances)
    fun inject(target: InsertActivityHeartRates)
    fun inject(target: InsertActivityDefinitionsListTransaction)
    fun inject(target: ReplaceAllActivityDefinitions)
    fun inject(target: InsertPlanAction)
    fun inject(target: InsertPlanDefinitions)
    fun inject(target: CreatePlannedActivitiesForDay)
}
