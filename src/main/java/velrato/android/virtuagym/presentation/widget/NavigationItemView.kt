/*
 * Builds one tappable home navigation card from a NavigationItem. The constructor inflates the
 * layout into this view, injects analytics and the accent colour, fills in the icon and title, and
 * makes a card tap log an analytics event before notifying the listener. A boolean resource
 * chooses between the alternative icon tinted with the accent colour and the plain icon. Callers
 * can resize the card afterwards with setViewHeight.
 */
package velrato.android.virtuagym.presentation.widget

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class NavigationItemView(
    context: Context,
    internal val navigationItem: NavigationItem,
    internal val listener: NavigationFabItemHolder.Listener
) : ConstraintLayout(context) {

    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var accentColor: AccentColor

    init {
        LayoutInflater.from(context).inflate(R.layout.navigation_item_view, this, true)
        // Injection comes after inflation and before the icon branch, which reads accentColor; the
        // click handler also depends on analyticsInteractor being set here.
        Injector.getViewComponent(this).injectNavigationItemView(this)
        if (resources.getBoolean(R.bool.feature_enable_alternative_icon_style)) {
            findViewById<ImageView>(R.id.navigation_icon).setImageResource(navigationItem.iconAlternativeId)
            findViewById<ImageView>(R.id.navigation_icon).setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
        } else {
            findViewById<ImageView>(R.id.navigation_icon).setImageResource(navigationItem.iconId)
        }
        // Posted to the icon view, so the extra layout request runs after the current layout pass.
        findViewById<ImageView>(R.id.navigation_icon)?.post {
            requestLayout()
        }

        findViewById<TextView>(R.id.navigation_title).setText(navigationItem.titleId)

        findViewById<View>(R.id.card).setOnClickListener {
            // The event label is the resolved title text, so it follows the current locale rather
            // than the resource id.
            analyticsInteractor.trackHomeNavigationEvent(context.getString(navigationItem.titleId))
            listener.onItemClicked(navigationItem)
        }
    }

    fun setViewHeight(itemHeight: Int) {
        (findViewById<View>(R.id.card).layoutParams as ConstraintLayout.LayoutParams).let {
            it.height = itemHeight
            findViewById<View>(R.id.card).layoutParams = it
        }
    }
}
