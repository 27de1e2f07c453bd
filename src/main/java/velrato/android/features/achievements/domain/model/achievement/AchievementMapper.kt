package velrato.android.features.achievements.domain.model.achievement

import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper

import javax.inject.Inject

/**
 * Maps a row of the achievement instance/definition join to an [Achievement], reading the instance
 * and the definition columns from the same cursor position.
 */
class AchievementMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<Achievement> {

    @Inject
    lateinit var achievementInstanceMapper: AchievementInstanceMapper

    @Inject
    lateinit var achievementDefinitionMapper: AchievementDefinitionMapper

    override fun fromCursor(cursor: Cursor): Achievement {
        return Achievement(
            achievementInstanceMapper.fromCursor(cursor),
            achievementDefinitionMapper.fromCursor(cursor)
        )
    }
}
