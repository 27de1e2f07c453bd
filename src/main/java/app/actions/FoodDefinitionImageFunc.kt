/*
 * Wraps two steps of sending unsynced food definitions as an Rx Func1, both acting on the
 * definition carried by the image-update object rather than on the incoming value.
 */
package app.actions

import velrato.android.common.domain.api.fooddefinition.request.FoodDefinitionApiRequestPutImage
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.task.fooddefinition.SendUnSyncedFoodDefinitions
import rx.functions.Func1

internal class FoodDefinitionImageFunc(
    foodDefinitionDownloader: SendUnSyncedFoodDefinitions,
    private val imageUpdate: SendUnSyncedFoodDefinitions.UpdateLocalFoodDefinitionWithImageId,
    private val mode: Int
) :
    Func1<Any?, Any?> {
    private val downloader: SendUnSyncedFoodDefinitions = foodDefinitionDownloader

    override fun call(apiResponse: Any?): Any? {
        // The incoming value is ignored, and mode 0 hands the whole send to the static
        // sendFoodDefinition.
        when (this.mode) {
            0 -> return SendUnSyncedFoodDefinitions.sendFoodDefinition(
                this.downloader,
                this.imageUpdate.foodDefinition
            )
            else -> {
                val requester = this.downloader.requester
                // Other modes upload the image in a PUT request built from the definition's body,
                // then flatMap the reply into a step that stores the remote id on that same
                // definition.
                return requester.sendRequest(
                    FoodDefinitionApiRequestPutImage(
                        requester.createRequestBody(this.imageUpdate.foodDefinition)
                    )
                ).flatMap(
                    this.downloader.UpdateLocalFoodDefinitionWithRemoteId(
                        this.imageUpdate.foodDefinition
                    )
                )
            }
        }
    }
}
