/*
 * Inserts a list of heart-rate sessions, one row each. The list-transaction base calls
 * runStatement per session, which turns the session into ContentValues with the injected mapper.
 * The mapper is field-injected in init from a Dagger component built on the common application
 * component, so it is set before any statement runs.
 */
package velrato.android.activity_core.domain.db.activityheartratesession.operation

import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionTable
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class InsertActivityHeartRates(list: List<ActivityHeartRateSession>) :
    AsyncDatabaseListTransaction<ActivityHeartRateSession>(list) {

    @Inject
    lateinit var activityHeartRateSessionMapper: ActivityHeartRateSessionMapper

    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    override fun runStatement(heartRate: ActivityHeartRateSession): Int {
        val rowId = database.insert(
            ActivityHeartRateSessionTable.TABLE_NAME,
            null,
            activityHeartRateSessionMapper.toContentValues(heartRate)
        )
        // Counts 1 only for a positive row id, so a failed insert that returns -1 counts 0.
        return if (rowId > 0) 1 else 0
    }
}
