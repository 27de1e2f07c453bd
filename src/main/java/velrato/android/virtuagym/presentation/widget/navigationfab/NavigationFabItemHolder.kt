/*
 * Full-screen overlay, built in code, that holds the navigation card list, a blurred backdrop, a
 * dimming overlay and a question text. At construction the backdrop, overlay and question start at
 * alpha 0 and the background is not clickable, so the holder begins hidden.
 * BrandAwareNavigationFab fades these views in and out and switches clickability.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.blur.RealtimeBlurView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class NavigationFabItemHolder(context: Context, private var extraItemsBottomPadding: Int) : ConstraintLayout(context) {

    @Inject lateinit var userDetails: UserDetails
    var listener: Listener? = null

    init {
        Injector.getViewComponent(this).injectNavigationFabItemHolder(this)

        View.inflate(context, R.layout.widget_navigation_cards_holder, this)

        // The backdrop is made visible but fully transparent, so showing it later only needs an
        // alpha fade.
        findViewById<RealtimeBlurView>(R.id.navigation_blur).setBlurRadius(10.0f)
        UIExtensionsUtils.show(findViewById<RealtimeBlurView>(R.id.navigation_blur))
        findViewById<RealtimeBlurView>(R.id.navigation_blur).alpha = 0.0f

        findViewById<View>(R.id.overlay_view).alpha = 0f
        findViewById<TextView>(R.id.navigation_question).alpha = 0f

        // The bottom padding from the layout grows by the navigation bar height plus the caller's
        // extra padding, keeping the last cards above the bar.
        val paddingBottomPx = UIExtensionsUtils.getNavigationBarHeight(context) + extraItemsBottomPadding
        findViewById<LinearLayout>(R.id.navigation_list).setPadding(
                findViewById<LinearLayout>(R.id.navigation_list).paddingLeft,
                findViewById<LinearLayout>(R.id.navigation_list).paddingTop,
                findViewById<LinearLayout>(R.id.navigation_list).paddingRight,
                findViewById<LinearLayout>(R.id.navigation_list).paddingBottom + paddingBottomPx
        )

        findViewById<ConstraintLayout>(R.id.holder).setOnClickListener {
            listener?.onCloseClicked()
        }

        // setOnClickListener makes the view clickable, so this line must come after it for the
        // holder to start non-clickable.
        findViewById<ConstraintLayout>(R.id.holder).isClickable = false
    }

    interface Listener {
        fun onItemClicked(item: NavigationItem)
        fun onCloseClicked()
    }
}
