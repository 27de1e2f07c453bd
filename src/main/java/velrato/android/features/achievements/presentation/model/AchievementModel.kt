/*
 * Wraps the repository that the achievements screen loads its list from.
 */
package velrato.android.features.achievements.presentation.model

import velrato.android.features.achievements.domain.db.AchievementRepository

import javax.inject.Inject

class AchievementModel @Inject constructor() {
    @Inject
    lateinit var repository: AchievementRepository
}
