/*
 * Runs as one step of an Rx chain chosen by mAction. Tag 0 ignores its input and loads every club
 * row, and any other tag takes that club list and decides whether to download club entities.
 */
package clubsync

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import rx.Single
import rx.functions.Func1

/**
 * Queries the stored clubs, and continues with the DownloadClubEntities flow when the club table is not empty.
 */
class ClubSyncFunction(
    private val mClubSyncTask: ClubSyncTask,
    private val mAction: Int
) : Func1<Any?, Single<*>> {

    override fun call(`object`: Any?): Single<*> {
        when (mAction) {
            0 -> {
                val sqlQueryBuilder = SqlQueryBuilder()
                sqlQueryBuilder.selectAll()
                sqlQueryBuilder.from("club")
                val sqlQuery = sqlQueryBuilder.build()
                return mClubSyncTask.clubRepository.queryClubs(sqlQuery)
            }

            else -> {
                val clubs = `object` as List<*>
                // An empty list ends with Single.just(0); otherwise downloadClubEntities is called
                // with 0L and its Single is flattened in.
                return if (clubs.isEmpty())
                    Single.just(0)
                else
                    Single.just(0L).flatMap { mClubSyncTask.downloadClubEntities.call(it) as Single<*> }
            }
        }
    }
}
