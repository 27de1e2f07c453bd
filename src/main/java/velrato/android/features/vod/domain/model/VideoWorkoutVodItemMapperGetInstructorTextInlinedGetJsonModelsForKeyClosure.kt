/*
 * Orders elements ascending by ID. Elements that are not IdentifiableJsonModel fail the cast with
 * ClassCastException.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel

class VideoWorkoutVodItemMapperGetInstructorTextInlinedGetJsonModelsForKeyClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o1 as IdentifiableJsonModel).ID,
        (o2 as IdentifiableJsonModel).ID
    )
}
