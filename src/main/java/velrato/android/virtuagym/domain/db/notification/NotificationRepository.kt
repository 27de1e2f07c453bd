/*
 * Counts notifications that have not been viewed, as an Rx Single. countUnviewed builds a query on
 * the notification table filtered to viewed = 0, runs it through CursorQueryRunner and reduces the
 * cursor to its count.
 */
package velrato.android.virtuagym.domain.db.notification

import velrato.android.common.data.db.Repository
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import javax.inject.Inject
import app.model.mapper.ModelMapper
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import rx.Single

class NotificationRepository @Inject constructor() : Repository<Any>() {

    @Inject lateinit var notificationMapper: NotificationMapper

    fun countUnviewed(): Single<Int> {
        return SqlQueryBuilderFactory.create().run {
            from(NotificationTable.NOTIFICATION_TABLE_NAME)
            where(NotificationTable.KEY_VIEWED)
            equalTo(0)
            // The cursorCount mapping yields the row count, which the second map casts to Int. A
            // failed cast surfaces as an error in the Single.
            CursorQueryRunner.execute(build()).map(ModelMapper.cursorCount).map { it as Int }
        }
    }
}
