/*
 * Injectable class with only an empty constructor and no members.
 */
package velrato.android.features.achievements.domain.db

import javax.inject.Inject

class AchievementDataMapper {

    @Inject constructor()

}
