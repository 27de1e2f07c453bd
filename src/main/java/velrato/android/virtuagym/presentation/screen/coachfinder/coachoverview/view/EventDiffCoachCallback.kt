/*
 * Tells a ListAdapter diff that two CoachProfile entries are the same coach when their memberId
 * values match, and that their contents are unchanged when they are equal.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.coaching.domain.model.coachprofile.CoachProfile

class EventDiffCoachCallback : DiffUtil.ItemCallback<CoachProfile?>(){
    override fun areItemsTheSame(oldItem: CoachProfile, newItem: CoachProfile): Boolean {
        return oldItem.memberId == newItem.memberId
    }

    override fun areContentsTheSame(oldItem: CoachProfile, newItem: CoachProfile): Boolean {
        return oldItem == newItem
    }
}
