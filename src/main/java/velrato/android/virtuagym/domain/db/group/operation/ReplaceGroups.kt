/*
 * Stores each given group into the fitgroup table through SQLiteDatabase.replace, using the
 * injected GroupMapper for the column values.
 */
package velrato.android.virtuagym.domain.db.group.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import javax.inject.Inject

class ReplaceGroups(groups: MutableList<Group>) : AsyncDatabaseListTransaction<Group>(groups) {

    @Inject lateinit var mapper: GroupMapper

    /**
     * Injection runs in the constructor, so mapper is set before runStatement is called.
     */
    init {
        DaggerDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()
                .inject(this)
    }

    override fun runStatement(item: Group): Int {
        // The table name must match the one DeleteAllGroups uses. A row id above 0 counts as 1,
        // and -1 on error counts as 0.
        if (database.replace("fitgroup", null, mapper.toContentValues(item)) > 0) {
            return 1
        } else {
            return 0
        }
    }

}
