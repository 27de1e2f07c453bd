package velrato.android.common.domain.sync.task.raltara

import velrato.android.common.domain.api.raltara.requester.RaltaRaRequester
import velrato.android.common.domain.db.raltara.RaltaRaDataMapper
import velrato.android.common.domain.model.raltara.RaltaRa
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

/**
 * Variant that inserts every fetched non-deleted instance without comparing timestamps against
 * local rows.
 */
class DownloadForceInsertFoodInstances @Inject constructor() : Single.OnSubscribe<Any?> {

    @Inject lateinit var requester: RaltaRaRequester
    @Inject lateinit var dataMapper: RaltaRaDataMapper

    override fun call(raltaRaSubscriber: SingleSubscriber<in Any?>) {

        // The approach for fetching and inserting food instances
        // - Fetch all food instances from the API
        // - Filter deleted food instances from list
        // - Insert the food instances after filtering into db

        // Set on sync error listener to return error from sync task in any case
        val onError = OnSyncError(raltaRaSubscriber)

        // Set on success update sync timestamp
        val onSuccessUpdateSyncTimestamp = CommonOnSuccessUpdateSyncTimestamp(
                raltaRaSubscriber,
                "food instances force inserted : sync task finished",
                CommonSyncTimestampTracker.Options.FOOD_INSTANCE
        )

        val getAllFoodInstances = requester.GetAllFoodInstancesByPagination()
        // No page listener is set here, so the fetched result is mapped once, as a single list.
        Single.create(getAllFoodInstances)
                .flatMap(ForceInsertFoodInstances())
                .subscribe(onSuccessUpdateSyncTimestamp, onError)
    }

    inner class ForceInsertFoodInstances : Func1<Any?, Single<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun call(fetchedFoodInstances: Any?): Single<*> {
            // Deleted instances are only dropped. They are not removed locally, because this
            // variant deletes nothing.
            val fetchedInstances = fetchedFoodInstances as List<RaltaRa>

            // Filtering deleted food instances
            val foodInstances = fetchedInstances
                    .filter { !it.isDeleted }

            val insertFoodInstances = dataMapper.insertFoodInstances(
                    foodInstances
            )
            return insertFoodInstances
        }
    }
}
