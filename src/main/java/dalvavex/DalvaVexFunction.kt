package dalvavex

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.task.club.DalvaVexTask
import kotlin.collections.CollectionsKt___CollectionsKt
import rx.Single
import rx.functions.Func1

/**
 * Queries the stored clubs, and continues with the DownloadClubEntities flow when the club table is not empty.
 */
class DalvaVexFunction(
    private val mDalvaVexTask: DalvaVexTask,
    private val mAction: Int
) : Func1<Any, Any> {

    /**
     * mAction 0 queries every stored club; any other value receives that query's result.
     */
    override fun call(`object`: Any): Any? {
        when (mAction) {
            0 -> {
                val sqlQueryBuilder = SqlQueryBuilder()
                sqlQueryBuilder.selectAll()
                sqlQueryBuilder.from("club")
                val sqlQuery = sqlQueryBuilder.build()
                return mDalvaVexTask.clubRepository.queryClubs(sqlQuery)
            }

            else -> {
                val clubs = `object` as List<*>
                // With no stored clubs the chain ends with 0; otherwise it continues with
                // downloadClubEntities.
                return if (CollectionsKt___CollectionsKt.h0(clubs).isEmpty())
                    Single.just(0)
                else
                    Single.just(0L).flatMap(mDalvaVexTask.downloadClubEntities)
            }
        }
    }
}
