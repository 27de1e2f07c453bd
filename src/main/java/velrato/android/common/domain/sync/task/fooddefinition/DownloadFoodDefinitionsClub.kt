/*
 * Downloads the club food definitions for a logged-in user and passes them to
 * insertFoodDefinitionsIfNewer. On success, CommonOnSuccessUpdateSyncTimestamp updates the
 * FOOD_DEFINITION_CLUB timestamp with the given log text, and failures go to OnSyncError.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.fooddefinition.request.FoodDefinitionApiRequestGetClub
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.db.fooddefinition.operation.InsertFoodDefinitionsIfNewer
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

/**
 * Syncs the club food definitions with the api.
 */
class DownloadFoodDefinitionsClub @Inject constructor(
) : Single.OnSubscribe<Any> {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var foodDefinitionRequester: FoodDefinitionRequester

    @Inject
    lateinit var insertFoodDefinitionsIfNewer: InsertFoodDefinitionsIfNewer

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        if (userDetails.isLoggedIn) {
            val onError = OnSyncError(singleSubscriber)
            val syncTimestampUpdater = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber,
                    "food definitions club downloaded", CommonSyncTimestampTracker.Options.FOOD_DEFINITION_CLUB)
            // insertFoodDefinitionsIfNewer itself serves as the flatMap function, so its output
            // Single is what the timestamp updater receives.
            foodDefinitionRequester.requestList(
                    FoodDefinitionApiRequestGetClub())
                    .flatMap(insertFoodDefinitionsIfNewer)
                    .subscribe(syncTimestampUpdater, onError)
        } else {
            // When logged out, no request is made and the club timestamp is left alone, but the
            // subscriber still succeeds with 1L, so the sync is not reported as failed.
            singleSubscriber.onSuccess(1L)
        }
    }

}
