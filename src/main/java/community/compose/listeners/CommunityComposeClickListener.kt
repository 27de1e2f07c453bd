/*
 * Routes clicks on the community compose item by index. Index 0 opens the content type spinner by
 * simulating a click on it, and any other index asks the presenter's navigator to open post
 * composing.
 */
package community.compose.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

// The index selects which click action this listener performs.
class CommunityComposeClickListener(val holder: CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> holder.itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).performClick()
            else -> holder.presenter.navigator.openComposePost()
        }
    }
}
