package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.model.foodinstance.FoodInstance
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

    @Inject lateinit var requester: FoodInstanceRequester
    @Inject lateinit var dataMapper: FoodInstanceDataMapper

    override fun call(foodInstanceSubscriber: SingleSubscriber<in Any?>) {

        // The approach for fetching and inserting food instances
        // - Fetch all food instances from the API
        // - Filter deleted food instances from list
        // - Insert the food instances after filtering into db

        // Set on sync error listener to return error from sync task in any case
        val onError = OnSyncError(foodInstanceSubscriber)

        // Set on success update sync timestamp
        val onSuccessUpdateSyncTimestamp = CommonOnSuccessUpdateSyncTimestamp(
                foodInstanceSubscriber,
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
            val fetchedInstances = fetchedFoodInstances as List<FoodInstance>

            // Filtering deleted food instances
            val foodInstances = fetchedInstances
                    .filter { !it.isDeleted }

            return dataMapper.insertFoodInstances(
                    foodInstances
            )
        }
    }
}
