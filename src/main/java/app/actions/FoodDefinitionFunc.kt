/*
 * Adapts a food-definition downloader into an Rx Func1; the mode picks which storage step is
 * applied to the received list.
 */
package app.actions

import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.task.fooddefinition.DownloadFoodDefinitionsBase
import rx.functions.Func1

internal class FoodDefinitionFunc(foodDefinitionDownloader: DownloadFoodDefinitionsBase, private val mode: Int) : Func1<Any?, Any?> {
    private val downloader: DownloadFoodDefinitionsBase = foodDefinitionDownloader

    override fun call(apiResponse: Any?): Any? {
        // Mode 0 inserts only definitions that are newer, and any other mode inserts or updates
        // them all; a null or non-list response fails the cast.
        when (this.mode) {
            0 -> return this.downloader.insertFoodDefinitionsIfNewer.call(apiResponse as List<FoodDefinition>)
            else -> return this.downloader.foodDefinitionDataMapper.insertOrUpdate(apiResponse as List<FoodDefinition>)
        }
    }
}
