/*
 * Downloads the used food definitions through FoodDefinitionRequesterGetUsedClosure, passes them
 * to insertFoodDefinitionsIfNewer, and on success updates the FOOD_DEFINITION timestamp.
 * DownloadFoodDefinitionsBase reads that same timestamp to pick its FoodDefinitionFunc flag, and
 * ForceInsertFoodDefinitionsUsed updates it as well. Unlike the club download, this runs without a
 * login check.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequesterGetUsedClosure
import velrato.android.common.domain.db.fooddefinition.operation.InsertFoodDefinitionsIfNewer
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

/**
 * Downloads the used food definitions from the api and inserts them into the database
 * where they are newer.
 */
class DownloadFoodDefinitionsUsed @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject lateinit var foodDefinitionRequester: FoodDefinitionRequester
    @Inject lateinit var insertFoodDefinitionsIfNewer: InsertFoodDefinitionsIfNewer

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {

        val onError = OnSyncError(singleSubscriber)
        val syncTimestampUpdater = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber,
                "food definitions used downloaded", CommonSyncTimestampTracker.Options.FOOD_DEFINITION)

        // Single.create defers the closure until subscription, which happens at the end of this
        // chain, so the request starts within call.
        Single.create(FoodDefinitionRequesterGetUsedClosure(foodDefinitionRequester))
                .flatMap(insertFoodDefinitionsIfNewer)
                .subscribe(syncTimestampUpdater, onError)
    }
}
