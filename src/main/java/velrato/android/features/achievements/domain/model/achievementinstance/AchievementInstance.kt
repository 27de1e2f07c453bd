/*
 * Holds one achievement instance; only isViewed is mutable, so the viewed flag can change after
 * loading.
 */
package velrato.android.features.achievements.domain.model.achievementinstance

import velrato.android.common.data.unit.Timestamp

class AchievementInstance(
    val definitionId: Long,
    val progress: Int,
    val isDeleted: Boolean,
    val timestampAchieved: Timestamp,
    var isViewed: Boolean
)
