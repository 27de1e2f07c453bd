/*
 * Holds the id of one activity instance, with a generated Moshi adapter.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrainingSessionActivityInstanceJsonModel(
    var activity_instance_id: Long
)
