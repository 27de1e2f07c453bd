package velrato.android.virtuagym.domain.api.clubevent.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Field names match the JSON keys as they stand, since the generated adapter maps each property by
 * its own name.
 */
@JsonClass(generateAdapter = true)
data class ClubEventJsonModel(var event_id: String,

    // Who this session belongs to
    var club_id: Long,
    var user_id: Long,

    // ID of the activity this session belongs to
    var activity_id: Long,

    var start: Long,
    var end: Long,

    // Whether this session has been deleted
    var deleted: Int,

    // Time of last edit
    var timestamp_edit: Long) : JsonModel
