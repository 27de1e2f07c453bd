/*
 * Holds one credit history row and formats its date for the adapter's update text.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import velrato.android.common.data.Language
import java.text.DateFormat

class ClubMemberCreditHistoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The timestamp is rendered as a short date in the locale returned by Language.getLocale.
     */
    fun formatDate(item: ClubMemberCreditHistoryItem): String = DateFormat.getDateInstance(DateFormat.SHORT, Language.getLocale()).format(item.timestamp.toDate())
}
