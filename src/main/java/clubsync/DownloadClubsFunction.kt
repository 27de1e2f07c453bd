/*
 * Serves as one Rx mapping step selected by mAction. Tag 0 takes the downloaded clubs and pushes
 * the primary club into preferences. It then returns a Single that emits once ReplaceClubs,
 * ReplaceClubFeaturesForClubs and, for non-SalesForce users, ReplaceSubscribedContentForClubs have
 * all emitted. Any other tag ignores its input and returns a Single of per-option feature counts
 * passed through two ClubFeatureSetMapper steps.
 */
package clubsync

import app.clubfeature.ClubFeatureSetMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.db.club.operation.ReplaceClubs
import velrato.android.common.domain.db.clubfeature.operation.ReplaceClubFeaturesForClubs
import velrato.android.common.domain.db.clubsubscribedcontent.operation.ReplaceSubscribedContentForClubs
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.task.club.DownloadClubs
import rx.Single
import rx.functions.Func1

/**
 * Stores the downloaded clubs with their features and subscribed content, or selects the club feature counts.
 */
class DownloadClubsFunction(
    private val mDownloadClubs: DownloadClubs,
    private val mAction: Int
) : Func1<Any, Any> {

    override fun call(`object`: Any): Any? {
        when (mAction) {
            0 -> {
                val downloadedClubs = `object` as List<Club>

                // Here we could issue any number of calls to write data into various repositories off the availabe information
                // contained in the list of downloaded clubs.
                val observables = ArrayList<Single<*>>()

                val clubDataMapper = mDownloadClubs.clubDataMapper
                for (club in downloadedClubs) {
                    // Each club whose remoteId equals the stored primary club id is applied to the
                    // club preferences; with no match the preferences are left untouched.
                    if (club.remoteId == VelratoAppBase.prefs.getPrimaryClubId()) {
                        val clubPrefsDataMapper = clubDataMapper.clubPrefsDataMapper
                        clubPrefsDataMapper.applyClub(club)
                    }
                }

                // The list always holds two Singles, plus a third unless the user is SalesForce,
                // so zip never receives an empty list.
                observables.add(ReplaceClubs(downloadedClubs).asSingle())
                // Fails when the mapper has not been injected.
                mDownloadClubs.clubFeatureDataMapper
                observables.add(ReplaceClubFeaturesForClubs(downloadedClubs).asSingle())
                val userDetails = mDownloadClubs.userDetails
                if (!userDetails.isSalesForce()) {
                    // Fails when the mapper has not been injected.
                    mDownloadClubs.clubSubscribedContentDataMapper
                    observables.add(ReplaceSubscribedContentForClubs(downloadedClubs).asSingle())
                }

                // Zip subscribes to all operations and emits true once each has emitted; an error
                // in any of them becomes the error of the result.
                return Single.zip(observables) { objectArray -> true }
            }

            else -> {
                val clubFeatureDataMapper = mDownloadClubs.clubFeatureDataMapper
                val sqlQueryBuilder = SqlQueryBuilder()
                // Selects six per-option feature counts built by the mapper, plus the number of
                // clubs with is_nonfitness = 0 from a subquery on the club table.
                sqlQueryBuilder.selectColumns(
                    clubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.HABITS),
                    clubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.PROGRESS_TRACKER),
                    clubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.SCHEDULE),
                    clubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.ACTIVITY_CALENDAR),
                    clubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.NUTRITION),
                    clubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.FITNESS_ON_DEMAND),
                    "(select count(*) from club where club.is_nonfitness = 0) as amount_of_fitness_clubs"
                )
                sqlQueryBuilder.from("club_feature")
                val sqlQuery = sqlQueryBuilder.build()

                // The mapper with tag 1 runs before the one with tag 0 on each emitted result.
                return SelectDatabaseOperation(sqlQuery).asSingle()
                    .map(ClubFeatureSetMapper(clubFeatureDataMapper, 1))
                    .map(ClubFeatureSetMapper(clubFeatureDataMapper, 0))
            }
        }
    }
}
