/*
 * Writes a list of notifications, inserting new ones and overwriting rows with the same guid. Each
 * item is turned into ContentValues by the injected NotificationMapper. The mapper is filled by
 * Dagger when the object is built.
 */
package velrato.android.virtuagym.domain.db.notification.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.notification.NotificationTable
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import javax.inject.Inject

class ReplaceNotifications(notifications: List<Notification>) : AsyncDatabaseListTransaction<Notification>(notifications) {

    /**
     * This init block runs before the mapper declaration below. Because mapper has no initializer,
     * the injected value is not reset afterwards.
     */
    init {
        DaggerDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build().inject(this)
    }

    @Inject lateinit var mapper: NotificationMapper

    override fun runStatement(item: Notification): Int {
        // SQLite REPLACE removes any row that conflicts on the UNIQUE guid, then inserts. replace
        // returns the new row id, or -1 on error, so any positive id counts as one written row.
        if (database.replace(NotificationTable.NOTIFICATION_TABLE_NAME, null, mapper.toContentValues(item)) > 0) {
            return 1
        }
        return 0
    }
}
