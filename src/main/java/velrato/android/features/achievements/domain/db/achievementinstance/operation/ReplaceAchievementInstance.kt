/*
 * Upserts achievement instances by their definition id, one statement per list item, using an
 * injected mapper to build the column values.
 */
package velrato.android.features.achievements.domain.db.achievementinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import velrato.android.features.achievements.injection.component.DaggerAchievementsDatabaseOperationComponent

import javax.inject.Inject

class ReplaceAchievementInstance(achievementInstances: List<AchievementInstance>) : AsyncDatabaseListTransaction<AchievementInstance>(achievementInstances) {

    @Inject
    lateinit var achievementInstanceMapper: AchievementInstanceMapper

    /**
     * The mapper is injected before any statement runs, because the lateinit property would throw
     * on first access.
     */
    init {
        DaggerAchievementsDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build().inject(this)
    }

    override fun runStatement(achievementInstance: AchievementInstance): Int {
        val ID = achievementInstance.definitionId
        // The update first tries rows whose ach_id matches the instance's definitionId.
        val numUpdates = database.update(AchievementInstanceTable.Companion.TABLE_NAME, achievementInstanceMapper.toContentValues(achievementInstance), entityIdWhereClause(AchievementInstanceTable.Companion.ID, ID), longArgs(ID))
        // When no row matched, a new row is inserted. For example, if a row with ach_id 7 exists,
        // update returns 1; if no such row exists, insert returns the new row id, such as 12, or
        // -1 on failure.
        val id = if (numUpdates > 0) numUpdates.toLong() else database.insert(AchievementInstanceTable.Companion.TABLE_NAME, null, achievementInstanceMapper.toContentValues(achievementInstance))

        // Every positive value, whether an update count or a row id, counts as one written item;
        // -1 or 0 counts as nothing.
        return if (id > 0) 1 else 0
    }
}
