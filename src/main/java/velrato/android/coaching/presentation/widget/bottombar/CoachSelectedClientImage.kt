/*
 * Shows the selected coached client's round profile picture, with a pro circle and badge when the
 * client is pro. The constructor inflates the layout, injects the presenter and image loader, and
 * lifts the picture above the navigation bar. When user details mark the client as local, it then
 * reads the picture and pro flag from preferences; otherwise the widget is gone. The View methods
 * load the thumbnail and switch the pro decorations on or off.
 */
package velrato.android.coaching.presentation.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click.ClickHandler
import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.coaching.presentation.widget.fab.CoachSelectedClientImagePresenter
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.common.presentation.widget.outline.CircleOutlineProvider
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CoachSelectedClientImage : RelativeLayout, CoachSelectedClientImagePresenter.View {
    @Inject
    lateinit var presenter: CoachSelectedClientImagePresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_coach_client_fab, this, true)
        (CommonInjector.factory.createForView(CoachingViewComponent::class, this) as CoachingViewComponent).injectImage(this)

        val roundedImageView = findViewById<RoundedImageView>(R.id.client_picture)
        roundedImageView.outlineProvider = CircleOutlineProvider()

        // The pro circle's layout params object is changed in place and then also assigned to the
        // picture, so both views share one object. Its bottom margin is raised by the navigation
        // bar height, for example 8 + 48 = 56 px.
        val layoutParams = findViewById<ImageView>(R.id.pro_circle).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin += getNavigationBarHeight(context)
        findViewById<RoundedImageView>(R.id.client_picture).layoutParams = layoutParams
        findViewById<RoundedImageView>(R.id.client_picture).setOnClickListener(ClickHandler(this))

        presenter.view = this
        if (presenter.userDetails.selectedCoachClientIsLocal) {
            val url = VelratoAppBase.prefs.getString("selected_coach_client.picture", "")
            presenter.view.setProfileImage(url!!)
            val isPro = VelratoAppBase.prefs.getBoolean("selected_coach_client.is_pro", false)
            // A missing is_pro preference counts as non-pro.
            if (isPro) presenter.view.showPro() else presenter.view.showNonPro()
        } else {
            hide()
        }
    }

    /**
     * The stored picture string is handed to loadThumb as the image id with the 220 by 220 coach
     * thumbnail quality path, and the result goes into the picture view.
     */
    override fun setProfileImage(imageId: String) {
        imageLoader.loadThumb(imageId, ImageQualityPath.COACH_SELECTED_CLIENT_THUMB_220_220).into(findViewById<RoundedImageView>(R.id.client_picture))
    }

    override fun showPro() {
        visible(findViewById<ImageView>(R.id.pro_circle))
        visible(findViewById<ImageView>(R.id.pro_badge))
    }

    /**
     * In the non-pro case the circle becomes invisible and keeps its space in the layout, while
     * the badge is set to gone and is taken out of the layout.
     */
    override fun showNonPro() {
        invisible(findViewById<ImageView>(R.id.pro_circle))
        gone(findViewById<ImageView>(R.id.pro_badge))
    }

    fun hide() {
        gone(this)
    }

    companion object {
        val DEFAULT_STATE = 0
    }
}
