/*
 * Shows the selected coached client's name in a bar at the bottom of the screen. The constructor
 * inflates the layout, injects the presenter and pads the label clear of the navigation bar. The
 * name is read from preferences only when user details mark the selected client as local;
 * otherwise the whole bar is gone.
 */
package velrato.android.coaching.presentation.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.click.ClickHandler
import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.gone
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CoachSelectedClientBottomBar : RelativeLayout, CoachSelectedClientBottomBarPresenter.View {

    @Inject
    lateinit var presenter: CoachSelectedClientBottomBarPresenter

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_coach_client_bottom_bar, this, true)
        (CommonInjector.factory.createForView(CoachingViewComponent::class, this) as CoachingViewComponent).injectBottomBar(this)

        val labelHolder = findViewById<LinearLayout>(R.id.label_holder)
        // The navigation bar height is added to the layout's own bottom padding, for example 16 +
        // 48 = 64 px. The other three paddings keep their values.
        val originalPadding = labelHolder.paddingBottom
        val realPadding = originalPadding + getNavigationBarHeight(context)
        labelHolder.setPadding(labelHolder.paddingLeft, labelHolder.paddingTop, labelHolder.paddingRight, realPadding)
        labelHolder.setOnClickListener(ClickHandler(this))

        // This must come after injection, because presenter is lateinit until injectBottomBar runs
        // and setLabelText is reached through presenter.view.
        presenter.view = this
        if (presenter.userDetails.selectedCoachClientIsLocal) {
            val name = VelratoAppBase.prefs.getString("selected_coach_client.name", "")
            presenter.view.setLabelText(name!!)
        } else {
            hide()
        }
    }

    override fun setLabelText(name: String) {
        findViewById<TextView>(R.id.label).text = name
    }

    fun hide() {
        gone(this)
    }

    companion object {
        val DEFAULT_STATE = 0
    }
}
