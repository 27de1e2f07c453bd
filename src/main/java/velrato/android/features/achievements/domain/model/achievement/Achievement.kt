package velrato.android.features.achievements.domain.model.achievement

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance

/**
 * Joins an instance with its definition; callers must pair them by the same id, since nothing here
 * checks it.
 */
class Achievement(val instance: AchievementInstance, val definition: AchievementDefinition) {

    val definitionName: String
    val progress: Int
    val achievedMessage: String?
    val timestampAchieved: Timestamp
    val achieved: Boolean
    val hint: String
    val achievementId: Long

    init {
        this.definitionName = definition.name
        this.progress = instance.progress
        this.achievedMessage = definition.achievedMessage
        this.timestampAchieved = instance.timestampAchieved
        // A zero or negative achieved time means not yet unlocked, so progress alone never marks
        // an achievement as achieved.
        this.achieved = timestampAchieved.timeInMillis > 0
        this.hint = definition.hint
        this.achievementId = instance.definitionId
    }

    /**
     * See if this achievement was unlocked since the last time the Achievements interface was viewed & the new badge was acknowledged
     * @return true if the Achievement is new, false otherwise
     */

    fun isNew(): Boolean {
        // Defaults to 0 when the preference was never written, so every achieved and unviewed
        // achievement counts as new.
        val lastViewedAchievementsMillis = VelratoAppBase.prefs.preferences.getLong("achievements_last_visited", 0)
        val lastViewedAchievements = Timestamp.fromMillis(lastViewedAchievementsMillis)
        // Both conditions are needed: unlocked after the last visit and not individually
        // acknowledged through MarkAchievementViewed.
        return timestampAchieved.isAfter(lastViewedAchievements) && !instance.isViewed
    }
}
