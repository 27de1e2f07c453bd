package velrato.android.features.achievements.domain.db.achievementdefinition

import velrato.android.common.data.db.DataMapper
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.ReplaceAchievementDefinition
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition
import rx.Single

import javax.inject.Inject

/**
 * Writes achievement definitions to their table.
 */
class AchievementDefinitionDataMapper @Inject constructor() : DataMapper() {

    /**
     * Stores the given definitions, replacing rows of the same achievement; emits the number of rows
     * written.
     */
    fun replace(achievementDefinitions: List<AchievementDefinition>): Single<Int> {
        return ReplaceAchievementDefinition(achievementDefinitions).asSingle()
    }
}
