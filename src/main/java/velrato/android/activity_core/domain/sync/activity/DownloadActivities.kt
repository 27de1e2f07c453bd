/*
 * Downloads every activity from the API and reconciles the list with the local table. Remote
 * deletions are removed by remote id, and other activities are inserted when absent or overwrite
 * the stored row only when their modified time is later. call drives this on a blocking coroutine:
 * it builds one combined Single with buildInsertSingle, waits for it, then passes the subscriber
 * to the timestamp updater. Any throw along the way is sent to OnSyncError instead.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activity.operation.DeleteActivitiesByRemoteId
import velrato.android.activity_core.domain.db.activity.operation.UpdateActivitiesByRemoteId
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import rx.functions.Action1
import rx.functions.Func1

open class DownloadActivities @Inject constructor() : Single.OnSubscribe<Long> {

  @Inject
  lateinit var repository: ActivityRepository

  @Inject
  lateinit var requester: ActivityRequester

  @Inject
  lateinit var dataMapper: ActivityDataMapper

  /**
   * This is open, like createTimestampUpdater, so a subclass can replace the network fetch.
   */
  open suspend fun requestActivities(): MutableList<Activity> {
    return requester.getAllByPagination().toMutableList()
  }

  override fun call(singleSubscriber: SingleSubscriber<in Long?>) {
    runBlocking {
      try {

        // Request all activities from the API.
        val activities = requestActivities()

        // Convert the list of Activity domain models into a single that will delete or insert them.
        val insertSingle = buildInsertSingle(this@DownloadActivities, activities)

        // Execute the insert single.
        insertSingle.awaitSingle()

        // If all went well, update the last sync timestamp.
        val onSuccessUpdateSyncTimestamp = createTimestampUpdater(singleSubscriber)
        // This is reached only if awaitSingle returned without throwing, so the updater never runs
        // after a failed write.
        onSuccessUpdateSyncTimestamp.call(0)
      } catch (throwable: Throwable) {
        OnSyncError(singleSubscriber).call(throwable)
      }
    }
  }

  open fun createTimestampUpdater(singleSubscriber: SingleSubscriber<in Long>): Action1<Int> {
    return CommonOnSuccessUpdateSyncTimestamp(
      singleSubscriber,
      "activities downloaded",
      CommonSyncTimestampTracker.Options.ACTIVITY) as Action1<Int>
  }

  companion object {

    fun buildInsertSingle(downloadActivities: DownloadActivities, activities: MutableList<Activity>): Single<*> {

      // When nothing was downloaded, a ready Single is returned so that call still reaches the
      // timestamp update.
      if(activities.isEmpty()) {
        return Single.just(null)
      }

      // Bucket the activities into two arrays so we can process them separately.
      val activitiesToDelete = ArrayList<Activity>()
      val activitiesToInsertOrUpdate = ArrayList<Activity>()
      // This splits the list by the deleted flag. For example, three downloaded activities with
      // one deleted give one delete candidate and two insert-or-update candidates.
      for (activity in activities) {
        if (activity.deleted) {
          activitiesToDelete.add(activity)
        } else {
          activitiesToInsertOrUpdate.add(activity)
        }
      }

      val singles = ArrayList<Single<*>>()

      // Add a single that will delete the deleted activities to the list.
      val deleteActivities = DeleteActivitiesByRemoteId(activitiesToDelete)

      singles.add(deleteActivities.asSingle().flatMap { Single.just(it) })

      // Insert non deleted activities (if they are newer than existing activities).
      val insertSingles = ArrayList<Single<*>>()

      // Each activity gets its own lookup-then-write chain. ZipSinglesAction combines all of these
      // chains with the delete Single at the end.
      for (activity in activitiesToInsertOrUpdate) {
        // Look up the stored, not deleted activity with the same remote id.
        val queryBuilder = SqlQueryBuilder().selectAll()
        // The query matches rows with this remote id whose deleted flag is 0, so a row already
        // deleted locally is not found and the downloaded copy takes the insert path. remoteId
        // must be set, because !! throws otherwise and call turns the throw into a sync error.
        queryBuilder.from("actinst")
        queryBuilder.where("actinstid")
        queryBuilder.equalTo(activity.remoteId!!)
        queryBuilder.and(ActivityTable.deleted)
        queryBuilder.equalTo(0)
        queryBuilder.limit(1)
        insertSingles.add(downloadActivities.repository.queryActivities(queryBuilder.build())
          .map { it.firstOrNull() }
          .flatMap(downloadActivities.InsertIfNewer(activity))
          .flatMap { Single.just(it) })
      }

      singles.addAll(insertSingles)

      // Zip all delete and insert singles into one single.
      return Single.create(ZipSinglesAction(singles as List<Single<Number>>))
    }
  }

  /**
   * This is an inner class so it can reach the enclosing dataMapper. The Single it returns
   * inserts, updates or does nothing.
   */
  inner class InsertIfNewer(val activity: Activity) : Func1<Activity?, Single<*>> {

    override fun call(existingActivity: Activity?): Single<*> {

      val doesNotExists = existingActivity == null
      // Example: a stored modified time of 1000 ms and a downloaded one of 2000 ms give an update.
      // Equal or older times give Single.just(0) and keep the stored row.
      val isActivityNewer = if(doesNotExists) { true } else { activity.modified.timeInMillis > existingActivity!!.modified.timeInMillis }

      return if (isActivityNewer) {
          if (doesNotExists) {
              return dataMapper.insertActivity(activity).flatMap { Single.just(it) }
          } else {
              // The stored row is overwritten with the downloaded activity's content values,
              // matched by remote id.
              val contentValues = dataMapper.activityMapper.toContentValues(activity)
              return UpdateActivitiesByRemoteId(activity, contentValues).asSingle().flatMap { Single.just(it) }
          }
      } else {
          Single.just(0)
      }
    }
  }
}
