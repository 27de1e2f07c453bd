/*
 * Acts as an RxJava Func1 for the activity player page, with its behaviour chosen by mode. Mode 0
 * stores an ActivityInfo on the page model and returns the result of retrievePageData. Every other
 * mode returns a Single. For a weighted reps activity that has no weighted set yet, that Single
 * queries the user's recent finished instances of the same definition to add a 1RM-derived set,
 * then hands off to MultiActionFunction.
 */
package app.activityplayer

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import app.activitydefinition.MultiActionFunction
import app.model.mapper.ModelMapper
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activity.Activity
import rx.Single
import rx.functions.Func1

class ActivityInfoRepsFunc(private val activityPlayerPageModel: ActivityPlayerPageModel, private val mode: Int) : Func1<Any?, Any?> {

    /**
     * The return type is Any? because mode 0 yields whatever retrievePageData returns, while other
     * modes yield a Single.
     */
    override fun call(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // This is a non-null cast, so a null or non-ActivityInfo value throws here.
                val activityInfo = value as ActivityInfo
                activityPlayerPageModel.activityInfo = activityInfo
                activityPlayerPageModel.retrievePageData()
            }
            else -> {
                val activityInfo = value as ActivityInfo?
                if (activityInfo == null) {
                    // A null info passes through as a Single of null, so nothing is queried.
                    Single.just<ActivityInfo?>(null)
                } else {
                    // The 1RM path is taken only when all three conditions hold. For example, a
                    // weighted reps exercise without a weighted set qualifies, while a timed or
                    // already weighted one goes straight to Single.just; a null activity throws.
                    val shouldApply1RM = activityInfo.definition.usesWeights && !activityInfo.activity!!.hasWeightedSet && activityInfo.activity!!.setType == SetType.REPS
                    if (shouldApply1RM) {
                        val apply1RM = activityPlayerPageModel.Apply1RMToActivityInfo()
                        val actinst = activityInfo.activity!!
                        val isReps = actinst.setType == SetType.REPS
                        val userId = actinst.userId
                        // shouldApply1RM already requires REPS, so here only a null userId skips
                        // the history lookup.
                        val single = if (isReps && userId != null) {
                            val definitionRemoteId = activityInfo.definition.remoteId
                            val activityRepository = activityPlayerPageModel.activityRepository
                            // The last ten done, non-deleted instances of the same definition
                            val builder = SqlQueryBuilder()
                            builder.selectAll()
                            builder.from("actinst")
                            builder.where(ActivityTable.actdefId)
                            builder.equalTo(definitionRemoteId)
                            builder.and(ActivityTable.done)
                            builder.equalTo(1)
                            builder.and(ActivityTable.deleted)
                            builder.equalTo(0)
                            builder.and(ActivityTable.userId)
                            builder.equalTo(userId)
                            // Newest first, with ord breaking ties within one timestamp, so
                            // firstRepsActivity receives the history in recency order.
                            builder.orderBy(ActivityTable.timestamp + " DESC", ActivityTable.ord + " DESC")
                            builder.limit(10)
                            // The list of up to ten activities is reduced to one Activity, which
                            // then goes to the Add1RMCalculatedSet function built for this info.
                            activityRepository.queryActivities(builder.build())
                                    .map(ModelMapper.firstRepsActivity as Func1<List<Activity>, Activity>)
                                    .map(apply1RM.Add1RMCalculatedSet(activityInfo))
                        } else {
                            Single.just(activityInfo)
                        }
                        // Both branches end here: MultiActionFunction's result is cast to a Single
                        // and flattened, so the chain emits what that Single emits.
                        single.flatMap { MultiActionFunction(activityPlayerPageModel, activityInfo).call(it) as Single<*> }
                    } else {
                        // Activities outside the 1RM case never reach MultiActionFunction.
                        Single.just(activityInfo)
                    }
                }
            }
        }
    }
}
