package velrato.android.features.achievements.domain.db.achievementinstance

import velrato.android.common.data.db.DataMapper
import velrato.android.features.achievements.domain.db.achievementinstance.operation.ReplaceAchievementInstance
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance
import rx.Single

import javax.inject.Inject

/**
 * Writes achievement instances to their table.
 */
class AchievementInstanceDataMapper @Inject constructor() : DataMapper() {

    /**
     * Stores the given instances, replacing rows of the same achievement; emits the number of rows
     * written.
     */
    fun replace(achievementInstances: List<AchievementInstance>): Single<Int> {
        return ReplaceAchievementInstance(achievementInstances).asSingle()
    }
}
