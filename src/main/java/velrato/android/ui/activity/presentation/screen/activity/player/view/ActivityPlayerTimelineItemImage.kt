/*
 * One image in the player's timeline, tied to one ActivityInfo. It inflates its layout into itself
 * and then requests injection, which fills imageLoader. A parent calls setAsCurrent or setDimmed
 * to switch between two looks: a full-opacity, non-clickable one and a faded, clickable one that
 * reports its activity to the listener.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * A custom Player Timeline item image view holder.
 */
class ActivityPlayerTimelineItemImage(
    context: Context,
    val activityInfo: ActivityInfo,
    private val itemListener: ActivityPlayerTimelineView.ItemListener
) : LinearLayout(context) {

    @Inject lateinit var imageLoader: ImageLoader

    init {
        View.inflate(context, R.layout.view_activity_player_timeline_image, this)
        InjectorActivityUI.getViewComponent(this).injectActivityPlayerTimelineItemImage(this)
    }

    fun setAsCurrent() {
        findViewById<ImageView>(R.id.activity_image).alpha = 1f
        // Resource 0 removes the clickable background that setDimmed applied.
        setBackgroundResource(0)
        // Clears the click handler that a previous setDimmed installed.
        setOnClickListener(null)
    }

    fun setDimmed() {
        findViewById<ImageView>(R.id.activity_image).alpha = 0.4f
        UIExtensionsUtils.setClickableBackground(this)
        UIExtensionsUtils.enableClickWithDebounce(this, { itemListener.onItemClicked(activityInfo) }, 1000)
    }
}
