package velrato.android.common.extensions

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Wraps mapper.toEntities as a suspend function over a model list.
 */
class ExtensionsUtilsMapWithClosure2<T : JsonModel, E>(val mapper: Mapper.JsonModelMapper<T, E>) : suspend (List<T>) -> List<E>? {

    override suspend fun invoke(models: List<T>): List<E>? = mapper.toEntities(models)
}
