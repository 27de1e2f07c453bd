/*
 * Empty class with an injectable constructor, so Dagger can supply it.
 */
package velrato.android.common.domain.db.clubgoal

import javax.inject.Inject

class ClubGoalDataMapper @Inject constructor()
