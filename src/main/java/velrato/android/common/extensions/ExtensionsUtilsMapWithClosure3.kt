package velrato.android.common.extensions

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel

class ExtensionsUtilsMapWithClosure3(val mapper: Mapper.JsonModelMapper) : suspend (JsonModel) -> Any? {

    override suspend fun invoke(model: JsonModel): Any? {
        // Stays null unless mapping succeeds, so an invalid model yields null instead of failing
        // the caller.
        var result: Any? = null
        try {
            // Only InvalidJsonModelException is caught; any other exception still propagates.
            result = mapper.d(model)
        } catch (e: InvalidJsonModelException) {
            // an invalid model maps to null
        }
        return result
    }
}
