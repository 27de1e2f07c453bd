/*
 * Adapts a JsonModelMapper into a suspend function from one model to its entity. It returns null
 * instead of throwing when the mapper raises InvalidJsonModelException; other exceptions still
 * propagate.
 */
package velrato.android.common.extensions

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel

class ExtensionsUtilsMapWithClosure3<T : JsonModel, E>(val mapper: Mapper.JsonModelMapper<T, E>) : suspend (T) -> E? {

    override suspend fun invoke(model: T): E? {
        var result: E? = null
        try {
            result = mapper.toEntity(model)
        } catch (e: InvalidJsonModelException) {
            // an invalid model maps to null
        }
        return result
    }
}
