/*
 * Holds one profile header row; on creation it injects itself through the view component taken
 * from its item view.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.data.injection.Injector

class UserProfileHeaderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        Injector.getViewComponent(itemView).injectUserProfileHeaderItemViewHolder(this)
    }
}
