/*
 * Builds the relative path for deleting one food definition, with the definition's urlId as the
 * segment after "food/definition".
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestDelete
import velrato.android.common.domain.model.fooddefinition.FoodDefinition

class FoodDefinitionApiRequestDelete(var foodDefinition: FoodDefinition) : ApiRequestDelete() {

    override fun getPath(): String {
        // appendPath percent-encodes the urlId, so characters such as "/" or spaces stay inside a
        // single path segment.
        return Uri.parse("food/definition").buildUpon()
            .appendPath(foodDefinition.urlId)
            .build()
            .toString()
    }
}
