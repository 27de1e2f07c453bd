package velrato.android.common.extensions

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Wraps mapper.b as a suspend function over a model list.
 */
class ExtensionsUtilsMapWithClosure2(val mapper: Mapper.JsonModelMapper) : suspend (List<JsonModel>) -> Any? {

    override suspend fun invoke(models: List<JsonModel>): Any? = mapper.b(models)
}
