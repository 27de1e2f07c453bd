/*
 * Runs as a Single source that downloads the base food definitions for the user's content
 * language. The list is flat-mapped through FoodDefinitionFunc, with 1 passed when the
 * FOOD_DEFINITION sync timestamp is zero and 0 otherwise. The resulting Single is subscribed
 * inside call, using OnSuccess and OnSyncError, which both wrap the outer subscriber. OnSuccess
 * sets the base_foods_synced preference that FoodDefinitionSyncTask reads, then hands off to
 * OnSuccessLogTime.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import app.actions.FoodDefinitionFunc
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.fooddefinition.request.FoodDefinitionApiRequestGetBase
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.db.fooddefinition.operation.InsertFoodDefinitionsIfNewer
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

/**
 * Downloads the base food definitions in the content language of the user.
 */
class DownloadFoodDefinitionsBase @Inject constructor(
) : Single.OnSubscribe<Any> {

    /**
     * These are field-injected, so they must be set before fetchFoodDefinitions or call runs.
     * FoodDefinitionFunc receives this instance and can reach them from there.
     */
    @Inject lateinit var insertFoodDefinitionsIfNewer: InsertFoodDefinitionsIfNewer
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var foodDefinitionRequester: FoodDefinitionRequester
    @Inject lateinit var foodDefinitionDataMapper: FoodDefinitionDataMapper

    /**
     * The GET request is built from contentLanguage at the moment of the call, so a changed
     * language applies to the next download.
     */
    fun fetchFoodDefinitions(): Single<List<FoodDefinition>> {
        return foodDefinitionRequester.requestList(
                FoodDefinitionApiRequestGetBase(userDetails.contentLanguage))
    }

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {

        val onSuccess = OnSuccess(singleSubscriber, "food definitions base downloaded")
        val onError = OnSyncError(singleSubscriber)

        val syncTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_DEFINITION).timeInMillis

        // Only the FoodDefinitionFunc flag differs between the branches: a timestamp of 0L gives
        // 1, and any other value, such as 1500L, gives 0. The if/else is an expression, so the
        // chosen Single is subscribed once.
        if (syncTimestamp == 0L) {
            // Never synced before
            fetchFoodDefinitions().flatMap(
                    FoodDefinitionFunc(this, 1) as Func1<List<FoodDefinition>, Single<*>>)
        } else {
            fetchFoodDefinitions().flatMap(
                    FoodDefinitionFunc(this, 0) as Func1<List<FoodDefinition>, Single<*>>
            )
        }.subscribe(onSuccess, onError)
    }

    inner class OnSuccess(
            singleSubscriber: SingleSubscriber<in Long>,
            processName: String
    ) : OnSuccessLogTime<Any>(singleSubscriber, processName) {

        override fun call() {
            // The flag is written before super.call, so it is already stored when the parent
            // success handling runs.
            VelratoAppBase.prefs.putBoolean("base_foods_synced", true)
            super.call()
        }
    }
}
