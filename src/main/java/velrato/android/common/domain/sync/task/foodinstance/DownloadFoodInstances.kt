/*
 * Downloads food instances page by page and merges each page into the local database. call
 * registers a DownloadFoodInstancesPageListener on the requester, then subscribes to the paginated
 * request. Success goes to CommonOnSuccessUpdateSyncTimestamp with the FOOD_INSTANCE option, and
 * any error goes to OnSyncError. For each page, InsertOrDeleteFoodInstances removes the instances
 * the server marks deleted and looks up each remaining one locally by remote id. InsertIfNewer
 * keeps only new or strictly newer instances, attaches the local food definition ids and passes
 * the instance on. All of a page's operations are zipped into one Single.
 */
package velrato.android.common.domain.sync.task.foodinstance

import app.activitydefinition.MultiActionFunction
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionRepository
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.db.foodinstance.FoodInstanceRepository
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import javax.inject.Inject
import app.model.mapper.ModelMapper
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import app.data.rxmap.DispatchFunc1
import app.data.rxmap.SqlQueryBuilderFactory

/**
 * Serves as the OnSubscribe of a Single. Its lateinit fields are injected, so call and the inner
 * classes throw if the task is used before injection.
 */
class DownloadFoodInstances @Inject constructor() : Single.OnSubscribe<Any?> {

    @Inject lateinit var repository: FoodInstanceRepository
    @Inject lateinit var foodDefinitionRepository: FoodDefinitionRepository
    @Inject lateinit var requester: FoodInstanceRequester
    @Inject lateinit var dataMapper: FoodInstanceDataMapper

    override fun call(foodInstanceSubscriber: SingleSubscriber<in Any?>) {

        // The approach for fetching and processing food instances
        // - Fetch food instance page with remote ids from the API
        // - Ignore the instances that has updated or similar timestamp in local DB
        // - Filter deleted food instances from fetched instances
        // - Load food definition for fetched instances from db
        // - Match the food definitions with food instances
        // - Insert the food instances into db
        //
        // We are doing these operations for each and every page

        // Set on sync error listener to return error from sync task in any case
        val onError = OnSyncError(foodInstanceSubscriber)

        // Set on success update sync timestamp
        val onSuccessUpdateSyncTimestamp = CommonOnSuccessUpdateSyncTimestamp(
                foodInstanceSubscriber,
                "food instances downloaded : sync task finished",
                CommonSyncTimestampTracker.Options.FOOD_INSTANCE
        )

        // Page listener for pagination
        val pageListener = DownloadFoodInstancesPageListener(this)
        // The listener holds a reference to this task and is set before the paginated request is
        // built and subscribed. The pageMapper it supplies builds this task's
        // InsertOrDeleteFoodInstances.
        requester.onPageLoadedListener = pageListener

        val getAllFoodInstances = requester.GetAllFoodInstancesByPagination()
        val alwaysRunNext = Single.create(getAllFoodInstances)
        // The outer subscriber learns the outcome only through these two wrappers, which both hold
        // it.
        alwaysRunNext.subscribe(onSuccessUpdateSyncTimestamp, onError)
    }

    /**
     * Runs after the local lookup for one fetched instance. It returns one of three Singles,
     * depending on whether a live local row exists and how the edit timestamps compare.
     */
    inner class InsertIfNewer(val foodInstance: FoodInstance) : Func1<Any?, Single<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun call(foodInstanceFromDb: Any?): Single<*> {
            // A null value means the lookup found no matching local row, so the instance takes the
            // new-insert path.
            val existingInstance = foodInstanceFromDb as FoodInstance?
            val isInstanceNewInsert: Boolean = existingInstance == null

            val shouldInsert: Boolean = if (isInstanceNewInsert) {
                true
            } else {
                // Only a strictly newer edit is written. A fetched 1500 ms against a local 1000 ms
                // is written, while 1000 against 1000, or anything older, is skipped, so an
                // unchanged page writes nothing.
                foodInstance.timestampEdit.timeInMillis > existingInstance!!.timestampEdit.timeInMillis
            }

            return if (shouldInsert) {
                // New and updated instances both load their definition first. They then go to
                // different functions, and MultiActionFunction is also given this InsertIfNewer.
                if (isInstanceNewInsert) {
                    loadFoodDefinition()
                            .flatMap(DispatchFunc1(this@DownloadFoodInstances) as Func1<FoodInstance, Single<*>>)
                } else {
                    loadFoodDefinition()
                            .flatMap(MultiActionFunction(this@DownloadFoodInstances, this) as Func1<FoodInstance, Single<*>>)
                }
            } else {
                // Emits 0, so a skipped instance still yields a Number for the page's zip.
                Single.just(0)
            }
        }

        /**
         * Looks up the local food definition by the instance's foodDefinitionRemoteId and copies
         * its ids onto the same instance object.
         */
        fun loadFoodDefinition(): Single<FoodInstance> {
            return foodDefinitionRepository.findByRemoteId(
                    foodInstance.foodDefinitionRemoteId
            ).map(AddDefinitionToInstance(foodInstance))
        }

        inner class AddDefinitionToInstance(val foodInstance: FoodInstance) : Func1<Any?, FoodInstance> {

            override fun call(foodDefinition: Any?): FoodInstance {
                // A missing definition does not fail the chain. Both remote ids are logged and a
                // throwable is recorded, and the instance passes on with its definition ids
                // unchanged.
                if (foodDefinition != null) {
                    foodInstance.foodDefinitionRemoteId = (foodDefinition as FoodDefinition).remoteId
                    // A definition whose localId is null throws here, which fails this instance's
                    // Single.
                    foodInstance.foodDefinitionLocalId = foodDefinition.localId!!
                } else {
                    Logger.logWithTag(foodInstance.remoteId.toString(), "Food Instance remote id")
                    Logger.logWithTag(foodInstance.foodDefinitionRemoteId, "Food Definition remote id")
                    val error = Throwable ("Food Definition not found exception")
                    Logger.recordThrowable(error)
                }

                return foodInstance
            }
        }
    }

    /**
     * Maps one page into a single Single covering its deletions and upserts. Each read of the
     * listener's pageMapper creates a new instance of this class.
     */
    inner class InsertOrDeleteFoodInstances : Func1<Any?, Single<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun call(foodInstances: Any?): Single<*> {
            val fetchedInstances = foodInstances as List<FoodInstance>

            // An empty page emits null at once and reaches neither the delete path nor the lookup
            // path.
            return if (fetchedInstances.isEmpty()) {
                Single.just(null)
            } else {
                val deletedFoodInstancesFromApi = mutableListOf<FoodInstance>()
                val insertableFoodInstances = mutableListOf<FoodInstance>()

                // Prepared deleted & others instances
                // Means we are going to be delete and insert separately
                for (foodInstance in fetchedInstances) {
                    if (foodInstance.isDeleted) {
                        deletedFoodInstancesFromApi.add(foodInstance)
                    } else {
                        insertableFoodInstances.add(foodInstance)
                    }
                }

                // Deleting fetched explicitly deleted food instances
                val deleteActivities = dataMapper.deleteFoodInstancesByRemoteId(
                        deletedFoodInstancesFromApi
                )

                // build insert/ update operations for fetched food instances
                val insertOrUpdateActivities = ArrayList<Single<*>>()
                for (foodInstance in insertableFoodInstances) {
                    // The lookup matches only rows with deleted = 0. A row that was soft-deleted
                    // locally therefore counts as absent, and the fetched instance is treated as
                    // new.
                    insertOrUpdateActivities.add(
                            repository.queryFoodInstances(
                                    SqlQueryBuilderFactory.builder()
                                            .from("food_instance")
                                            .where("inst_id")
                                            .equalTo(foodInstance.remoteId)
                                            .and("deleted")
                                            .equalTo(0)
                                            .limit(1)
                                            .build()
                            )
                                    .map(ModelMapper.firstFoodInstance)
                                    .flatMap(InsertIfNewer(foodInstance))
                    )
                }



                // The delete Single always comes first, even when a page has no deletions. A page
                // of 4 live instances and 1 deleted one gives 5 entries, and a page of 4 live
                // instances alone also gives 5, with an empty delete at index 0.
                val list = ArrayList<Single<*>>()

                list.add(deleteActivities)
                list.addAll(insertOrUpdateActivities)

                // Zip the delete operation with the insert/ update operations
                Single.create(ZipSinglesAction(list as List<Single<Number>>))
            }
        }
    }
}
