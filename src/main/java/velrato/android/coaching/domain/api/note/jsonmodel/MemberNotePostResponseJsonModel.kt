/*
 * Holds the single required note id returned after a note is posted.
 */
package velrato.android.coaching.domain.api.note.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberNotePostResponseJsonModel(var note_id: Long)
