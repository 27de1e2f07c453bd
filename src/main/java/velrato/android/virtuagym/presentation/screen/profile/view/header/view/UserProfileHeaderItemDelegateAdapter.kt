/*
 * Creates and binds the user profile header row in a RecyclerView. createViewHolder inflates the
 * layout into a UserProfileHeaderItemViewHolder. bindViewHolder finds the header view, points its
 * presenter at it, binds the item and subscribes it to profile bitmaps. It then picks the controls
 * for the user's own profile or for another profile.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.view

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus
import velrato.android.virtuagym.presentation.screen.profile.view.header.model.UserProfileHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Subscription
import rx.functions.Action1

class UserProfileHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_user_profile_header)
        return UserProfileHeaderItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // These casts throw ClassCastException if this delegate gets another holder or item type.
        holder as UserProfileHeaderItemViewHolder
        item as UserProfileHeaderItem

        val header = holder.itemView.findViewById<UserProfileHeaderView>(R.id.user_profile_header)
        // The view is assigned before bind(item), so it is in place while the presenter binds.
        header.presenter.view = header
        header.presenter.bind(item)

        // Each bind adds a subscription to the presenter. A recycled holder that is bound again
        // replaces the one left by its previous bind.
        (header.getTag(R.id.user_profile_header) as? Subscription)?.let { header.presenter.subscriptions.remove(it) }
        val subscription = header.presenter.userProfileBus.subscribeOnMainThread(UserProfileBus.bitmapBus, Action1<Bitmap> { header.setImage(it) })
        // The tag is keyed by the header's own id, so the next bind of this holder can find this
        // subscription.
        header.setTag(R.id.user_profile_header, subscription)
        header.presenter.subscriptions.add(subscription)

        // When the ids match, the profile controls are hidden; any other id shows the follow stats
        // instead.
        if (header.presenter.item.userProfile.userId == header.presenter.userDetails.userId) {
            header.presenter.view.hideProfileControls()
        } else {
            header.presenter.view.showFollowStats()
        }
    }
}
