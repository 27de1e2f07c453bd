/*
 * Loads a plan's editor rows by building a join query over activity instances and their
 * definitions. Each resulting row is mapped to an item, and the list is then passed through two
 * dispatch steps, the last of which yields the items keyed by day. The result is delivered through
 * a Single that works on IO and emits on the main thread.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import app.data.rxmap.CursorQueryRunner
import app.rx.dispatch.TaskDispatchFunc
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import javax.inject.Inject
import rx.Single

class WorkoutEditorRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit internal var repository: WorkoutEditorItemRepository

    @Inject
    lateinit internal var grouper: LinkedActivitiesListItemGrouper

    fun retrieveItems(planDefinitionLocalId: Long): Single<LinkedHashMap<Int, List<ListItem>>> {
        val actinst = repository.prefixActinst(ActivityTable.actdefId)
        val activitydef = repository.prefixActivityDef("actdefid")
        // This is the join condition for the comma-separated from clause, for example
        // "actinst.<actdefId column> = activitydef.actdefid", so each instance pairs with its own
        // definition.
        val where: String = "$actinst = $activitydef"
        // Only rows of this plan whose timestamp is null and whose deleted flag is 0 are kept.
        // They are sorted by day and then by order, so each day's items come out in sequence.
        val query = SqlQueryBuilder()
                .selectColumns(
                        repository.prefixActinst("*"),
                        repository.prefixActivityDef("name"),
                        repository.prefixActivityDef("actdefid"),
                        repository.prefixActivityDef("thumbnail"),
                        repository.prefixActivityDef("thumbnail_female"),
                        repository.prefixActivityDef("equipment"),
                        repository.prefixActivityDef("pro"),
                        repository.prefixActivityDef("activitytype"))
                .from("actinst", "activitydef")
                .where(where)
                .and(repository.prefixActinst(ActivityTable.planDefinitionLocalId))
                .equalTo(planDefinitionLocalId)
                .and(repository.prefixActinst(ActivityTable.timestamp))
                .isNull()
                .and(repository.prefixActinst(ActivityTable.deleted))
                .equalTo(0)
                .orderBy(repository.prefixActinst(ActivityTable.dayId) + " ASC",
                        repository.prefixActinst(ActivityTable.ord) + " ASC")
                .build()

        return RxJavaExtensionsUtils.ioToMainSingle(
                CursorQueryRunner.runQuery(query)
                    .map(MapCursorToEntitiesFunction(repository.mapper))
                    .map(TaskDispatchFunc(repository))
                    .map {
                        // Only the LinkedHashMap class is checked at runtime; key and value types
                        // are not, so a mismatch surfaces later when entries are read.
                        @Suppress("UNCHECKED_CAST")
                        TaskDispatchFunc(this).call(it) as LinkedHashMap<Int, List<ListItem>>
                    }
        )
    }
}
