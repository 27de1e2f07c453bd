/*
 * Provides a GET request whose path sits under the "food/definition/" prefix.
 */
package velrato.android.common.domain.api.fooddefinition.request

import velrato.android.common.data.api.request.ApiRequestGet

class FoodDefinitionApiRequestGetByUrlId : ApiRequestGet() {

    override fun getPath(): String {
        return "food/definition/" + null
    }
}
