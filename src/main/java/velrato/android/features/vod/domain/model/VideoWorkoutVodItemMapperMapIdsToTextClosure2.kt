/*
 * Declares a function from an identifiable model to a nullable value. Its protected constructor
 * limits who may create it.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel

// Always throws a NullPointerException when invoked.
class VideoWorkoutVodItemMapperMapIdsToTextClosure2 protected constructor() : Function1<IdentifiableJsonModel, Any?> {
    override fun invoke(it: IdentifiableJsonModel): Any? = throw NullPointerException()
}
