/*
 * Holds one achievement definition as it is read from JSON or the database.
 */
package velrato.android.features.achievements.domain.model.achievementdefinition

/**
 * remoteId is stored in ach_id, and hint is never null: missing hints become empty strings.
 */
class AchievementDefinition(val remoteId: Long,
                            val name: String,
                            val urlId: String,
                            val thumb: String,
                            val hidden: Boolean,
                            val points: Int,
                            val type: String?,
                            val achievedMessage: String?,
                            val hint: String)
