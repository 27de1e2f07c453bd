/*
 * Holds one change to a member's credit: the delta, resulting amount, note, editor and time.
 */
package velrato.android.coaching.domain.model.credit

import velrato.android.common.data.unit.Timestamp

class ClubMemberCreditHistoryItem(
        val isUnlimited: Boolean,
        val change: Int,
        val amountAfterChange: Int,
        val note: String,
        val editorName: String,
        val timestamp: Timestamp)
