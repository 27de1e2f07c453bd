/*
 * One entry of a member's credit history, read from JSON whose key names match these property
 * names; only note may be null.
 */
package velrato.android.coaching.domain.api.credit.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class ClubMemberCreditHistoryJsonModel(
    var change: Int,
    var new_amount: Int,
    var note: String?,
    var editor_name: String,
    var timestamp: Long,
    var is_unlimited: Boolean
) : JsonModel
