/*
 * PUT request with no JSON body that targets "food/definition/report/definition". The parent gets
 * a null body, so it adds no id segment.
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri

class FoodDefinitionApiRequestPutReported protected constructor() :
    FoodDefinitionApiRequestPut(null) {

    override fun getPath(): String {
        return Uri.parse(super.getPath()).buildUpon()
            .appendPath("report")
            .appendPath("definition")
            .build()
            .toString()
    }
}
