/*
 * Deprecated Rx Func1 that maps a list of JSON models to entities by passing the whole list to its
 * mapper's toEntities.
 */
package velrato.android.common.data.api.jsonModel

import velrato.android.common.data.Mapper
import rx.functions.Func1

@Deprecated("")
class MapJsonModelsToEntities<JsonModelType : JsonModel, Entity>(var mapper: Mapper.JsonModelMapper<JsonModelType, Entity>) : Func1<List<JsonModelType>, List<Entity>> {
    override fun call(jsonModels: List<JsonModelType>): List<Entity> {
        return mapper.toEntities(jsonModels)
    }
}
