/*
 * Inserts each given activity as a new actinst row built by the injected mapper and writes the
 * resulting row id back into the activity.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

class InsertActivities(activities: List<Activity>) : AsyncDatabaseListTransaction<Activity>(activities) {
    @Inject
    lateinit var activityMapper: ActivityMapper
    /**
     * The mapper is injected here, before runStatement can use it.
     */
    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent()).build().inject(this)
    }

    override fun runStatement(activity: Activity): Int {
        val timestamp = database.insert("actinst", null, activityMapper.toContentValues(activity))
        // insert returns the new row id or -1 on failure; on failure localId keeps its old value.
        if (timestamp > 0) {
            activity.localId = timestamp
        }
        // The row id is narrowed to Int as the per-item result, and -1 passes through for a failed
        // insert.
        return timestamp.toInt()
    }
}
