/*
 * Writes a list of definitions one statement per item, with each item turned into column values by
 * the injected mapper.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import velrato.android.features.achievements.injection.component.DaggerAchievementsDatabaseOperationComponent

import javax.inject.Inject

class ReplaceAchievementDefinition(achievementDefinitions: List<AchievementDefinition>) : AsyncDatabaseListTransaction<AchievementDefinition>(achievementDefinitions) {

    @Inject
    lateinit var achievementDefinitionMapper: AchievementDefinitionMapper

    /**
     * The mapper must be injected here, before any statement runs. Otherwise the lateinit property
     * throws when runStatement first reads it.
     */
    init {
        DaggerAchievementsDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build().inject(this)
    }

    override fun runStatement(achievementDefinition: AchievementDefinition): Int {
        // replace deletes any row with the same unique ach_id and then inserts this one. It
        // returns the new row id, or -1 if the write fails, for example when a null
        // achievedMessage meets the NOT NULL constraint.
        val id = database.replace(AchievementDefinitionTable.Companion.TABLE_NAME, null, achievementDefinitionMapper.toContentValues(achievementDefinition))
        // Each item counts 1 if it was written and 0 if it failed. For example, three items with
        // one failure give 1, 1 and 0.
        return if (id > 0) 1 else 0
    }
}
