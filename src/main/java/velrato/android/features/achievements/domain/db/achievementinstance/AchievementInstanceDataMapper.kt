package velrato.android.features.achievements.domain.db.achievementinstance

import velrato.android.common.data.db.DataMapper

import javax.inject.Inject

/**
 * Adds nothing to the base DataMapper; it gives the achievement instance table its own injectable
 * mapper type.
 */
class AchievementInstanceDataMapper @Inject constructor() : DataMapper()
