/*
 * Row view holder that gets its image loader and user list bus from the view component in its init
 * block, so both are ready as soon as the adapter creates it. The adapter sets item on each bind,
 * and reading item before the first bind throws.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import javax.inject.Inject

class UserListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userListBus: UserListBus

    lateinit var item: UserListItem

    init {
        Injector.getViewComponent(itemView).injectUserListItemViewHolder(this)
    }
}
