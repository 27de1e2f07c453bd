package velrato.android.features.achievements.domain.db.achievementdefinition

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

/**
 * Adds nothing to the base DataMapper; it exists so the achievement definition table has its own
 * injectable mapper type.
 */
class AchievementDefinitionDataMapper @Inject constructor() : DataMapper()
