/*
 * Holds one banner record with an optional validity window, a club id, a target code, a deleted
 * flag and its creation and edit times.
 */
package velrato.android.common.domain.model.banner

import velrato.android.common.data.unit.Timestamp

class Banner(
    val remoteId: Long,
    val title: String,
    val image: String,
    val link: String,
    val appLink: String,
    val appLinkData: String,
    val validFrom: Timestamp?,
    val validTill: Timestamp?,
    val clubId: Long,
    val target: Int,
    val isDeleted: Boolean,
    val created: Timestamp,
    val modified: Timestamp
)
