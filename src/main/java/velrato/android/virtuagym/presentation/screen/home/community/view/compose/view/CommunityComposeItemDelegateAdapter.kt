/*
 * Creates and binds the compose row of the community home list: a card with the user's avatar, a
 * clickable title and a spinner for choosing a content type. Creating a holder injects it, tints
 * and fills the spinner, and sets the title listener. Each bind then sets the card listener, loads
 * the avatar from the presenter's user details and moves the spinner to the item's content type.
 * Spinner positions and SocialUpdateRequester.ContentType constants share one index, so the string
 * array and the enum must keep the same order. The holder's selectedPosition is read and updated
 * by the spinner's selection listener class.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.view

import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import community.compose.listeners.CommunityComposeClickListener
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.applyColor
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.model.CommunityStreamComposeItem
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.presenter.CommunityComposeItemPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import app.map.ViewActionRunnable

class CommunityComposeItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_home_community_compose)
        return CommunityComposeItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // These casts throw if this delegate receives a holder or item of another kind, so only
        // CommunityStreamComposeItem rows may be sent here.
        val viewHolder: CommunityComposeItemViewHolder = holder as CommunityComposeItemViewHolder
        val streamItem: CommunityStreamComposeItem = item as CommunityStreamComposeItem

        // This is set again on every bind and replaces the card's earlier listener; the 1 passed
        // here differs from the 0 that the title's listener gets in init.
        viewHolder.itemView.findViewById<CardView>(R.id.card).setOnClickListener(CommunityComposeClickListener(
                viewHolder, 1))
        // This relies on the presenter being injected in the holder's init, because reading an
        // unset lateinit would throw here.
        viewHolder.bindUserPicture(viewHolder.presenter.userDetails.avatar)

        val contentType = streamItem.contentType
        // contentType is a non-null constant, so exactly one index matches; if it is the third
        // constant, position 2 is selected.
        for ((i, type) in SocialUpdateRequester.ContentType.values().withIndex()) {
            if (type == contentType) {
                viewHolder.selectSpinnerItem(i)
            }
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter instance that created it.
     */
    inner class CommunityComposeItemViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView), CommunityComposeItemPresenter.View {

        @Inject
        internal lateinit var presenter: CommunityComposeItemPresenter

        @Inject
        internal lateinit var imageLoader: ImageLoader

        @Inject
        internal lateinit var accentColor: AccentColor

        /**
         * The last position passed on as a content type, which the selection listener compares to
         * drop repeats; it starts at INITIAL_POSITION, so a first report of position 0 emits
         * nothing.
         */
        var selectedPosition: Int = INITIAL_POSITION

        init {
            // Injection must come first, because accentColor is read on the next line and a
            // lateinit field throws if it is read before it is set.
            Injector.getViewComponent(itemView).injectCommunityComposeItemViewHolder(this)

            itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).background.applyColor(accentColor.colorValue)
            // The listener is cleared before the adapter is set, so filling the spinner does not
            // reach an earlier listener.
            itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).onItemSelectedListener = null
            // The spinner entries come from this array, and their order must match
            // SocialUpdateRequester.ContentType so that a position maps to the same constant in
            // both directions.
            itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).adapter = ArrayAdapter(itemView.context, R.layout.view_holder_spinner_item_right, itemView.resources.getStringArray(R.array.view_holder_home_community_stream_filter_options))
            // Posted instead of run directly, so it runs later from the UI thread's queue, after
            // init has returned.
            itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).post(ViewActionRunnable(this))

            itemView.findViewById<TextView>(R.id.stream_title).setOnClickListener(CommunityComposeClickListener(this, 0))
        }

        /**
         * Clears the listener, changes the selection, then posts the runnable again;
         * selectedPosition is not updated here.
         */
        fun selectSpinnerItem(position: Int) {
            itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).onItemSelectedListener = null
            itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).setSelection(position)
            itemView.findViewById<AppCompatSpinner>(R.id.content_type_selector).post(ViewActionRunnable(this))
        }

        fun bindUserPicture(url: String) {
            // Loads the 220 by 220 community thumbnail, center-cropped, into the rounded avatar
            // view.
            imageLoader.loadThumb(url, ImageQualityPath.COMMUNITY_THUMB_220_220).centerCrop().into(itemView.findViewById<RoundedImageView>(R.id.write_post_user_picture))
        }
    }

    companion object {

        /**
         * The spinner position that a new holder treats as already chosen, which is the first
         * entry.
         */
        internal val INITIAL_POSITION: Int = 0
    }

}
