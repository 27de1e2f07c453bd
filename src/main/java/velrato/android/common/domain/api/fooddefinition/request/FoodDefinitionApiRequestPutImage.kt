/*
 * PUT request that sends the parent's body to the parent's path plus an "image" segment, for
 * example "food/definition/abc/image".
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import velrato.android.common.domain.api.fooddefinition.requestbody.FoodDefinitionJsonRequestBody

class FoodDefinitionApiRequestPutImage(body: FoodDefinitionJsonRequestBody) :
    FoodDefinitionApiRequestPut(body) {

    override fun getPath(): String {
        return Uri.parse(super.getPath()).buildUpon()
            .appendPath("image")
            .build()
            .toString()
    }
}
