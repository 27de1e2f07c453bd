/*
 * Shows a coach's profile header card, using an injected presenter for the user details and an
 * injected image loader for the avatar. initViews does the injection. onContentShown inflates the
 * layout, wires the avatar click and registers this card as the presenter's view. updateContent
 * then sends the avatar, display name and pro-badge visibility through that view, so it relies on
 * both earlier steps.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.clicks.ViewClickListener
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.show
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter.CoachUserProfilePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import imageloading.ImageLoaderFactory
import kotlinx.android.synthetic.main.widget_coach_profile_card.view.*
import javax.inject.Inject

class CoachUserProfileCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), CoachUserProfilePresenter.View {

    @Inject
    lateinit var presenter: CoachUserProfilePresenter
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun initViews() {
        // Fills both lateinit fields; reading presenter or imageLoader before this runs throws
        // UninitializedPropertyAccessException.
        Injector.getViewComponent(this).injectCoachUserProfileCard(this)
    }

    override fun updateContent() {
        presenter.view.setProfilePicture(presenter.userDetails.avatar)
        presenter.view.setUserName(presenter.userDetails.displayName)
        // For a pro user, hideLoading makes the pro circle and badge visible; for anyone else,
        // showLoading hides them.
        if (presenter.userDetails.isPro) {
            presenter.view.hideLoading()
        } else {
            presenter.view.showLoading()
        }
    }

    override fun onContentShown() {
        setContentView(View.inflate(context, R.layout.widget_coach_profile_card, null))
        user_profile_image.setOnClickListener(ViewClickListener(this))
        // updateContent calls through presenter.view, so this assignment must come before any
        // content update.
        presenter.view = this
    }

    override fun showLoading() {
        pro_circle.gone()
        pro_badge.gone()
    }

    override fun hideLoading() {
        pro_circle.show()
        pro_badge.show()
    }

    override fun setProfilePicture(userAvatar: String) {
        // Asks for the avatar at the 220x220 coach thumbnail quality and passes the gender-neutral
        // drawable to the loader.
        val thumbBuilder = ImageLoaderFactory.loadImageWithQuality(imageLoader, userAvatar, ImageQualityPath.COACH_HOME_THUMB_220_220, R.drawable.ic_gender_neutral)
        thumbBuilder.into(user_profile_image)
    }

    override fun setUserName(userDisplayName: String) {
        username.text = userDisplayName
    }

    override fun shouldShowCard(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
