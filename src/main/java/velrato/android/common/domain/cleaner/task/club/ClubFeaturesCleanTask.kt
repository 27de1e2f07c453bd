/*
 * Clean task that deletes every stored club feature and then removes all preference keys starting
 * with "feature.".
 */
package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubfeature.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubfeature.operation.DeleteAllClubFeatures
import javax.inject.Inject

class ClubFeaturesCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var clubFeatureDataMapper: ClubFeatureDataMapper

    override suspend fun clean() {
        DeleteAllClubFeatures().execute()
        // Unlike the goals and clubs tasks, this one resets no sync timestamp.
        VelratoAppBase.prefs.removeWithPrefix("feature.")
    }
}
