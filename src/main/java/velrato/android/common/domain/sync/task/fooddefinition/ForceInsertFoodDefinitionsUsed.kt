/*
 * Downloads the used food definitions through FoodDefinitionRequesterGetUsedClosure. Unlike
 * DownloadFoodDefinitionsUsed, it has no insertFoodDefinitionsIfNewer step: the list goes straight
 * to a MultiActionHandler built from this instance and the FOOD_DEFINITION timestamp updater.
 * Download failures go to OnSyncError.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import app.actions.MultiActionHandler
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequesterGetUsedClosure
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

/**
 * Downloads the used food definitions from the api and force inserts them into the database.
 */
class ForceInsertFoodDefinitionsUsed @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject lateinit var foodDefinitionRequester: FoodDefinitionRequester
    @Inject lateinit var foodDefinitionDataMapper: FoodDefinitionDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {

        val onError = OnSyncError(singleSubscriber)
        val syncTimestampUpdater = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber,
                "food definitions used force inserted", CommonSyncTimestampTracker.Options.FOOD_DEFINITION)

        // MultiActionHandler receives this instance, with its injected fields, together with
        // syncTimestampUpdater. This chain has no step of its own that stores the list or updates
        // the timestamp.
        Single.create(FoodDefinitionRequesterGetUsedClosure(foodDefinitionRequester))
                .subscribe(MultiActionHandler(this, syncTimestampUpdater), onError)
    }
}
