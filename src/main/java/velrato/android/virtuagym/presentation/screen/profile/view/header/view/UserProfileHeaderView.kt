/*
 * Builds the profile header widget and acts as the View side of UserProfileHeaderItemPresenter. On
 * creation it inflates its layout into itself, receives its injected collaborators, tints the
 * follow and like buttons and routes their clicks to the presenter. The presenter then drives the
 * display through the interface methods here, which hide or show containers and fill in text and
 * images. Follow/unfollow and like/liked are each a pair of buttons in which one is visible and
 * the other gone. Every child view is looked up again with findViewById on each call, and no
 * references are cached.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import imageloading.ImageLoaderFactory
import com.google.android.material.snackbar.Snackbar
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.UserProfileHeaderItemPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * The (Context, AttributeSet) constructor is the one layout inflation calls, so this view can be
 * placed directly in XML.
 */
class UserProfileHeaderView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    UserProfileHeaderItemPresenter.View {

    /**
     * Its colour value tints the icons of the four follow and like buttons during init.
     */
    @Inject lateinit var accentColor: AccentColor

    @Inject lateinit var presenter: UserProfileHeaderItemPresenter

    @Inject lateinit var imageLoader: ImageLoader

    /**
     * The order matters: inflation must come first so that findViewById finds the children, and
     * injection must come before any line that reads presenter or accentColor.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_user_profile_header, this, true)
        // Until this call runs, reading the lateinit fields throws
        // UninitializedPropertyAccessException, so the tint and listener setup below has to stay
        // after it.
        Injector.getViewComponent(this).injectUserProfileHeaderView(this)

        findViewById<RoundedImageView>(R.id.user_profile_image).setOnClickListener({ presenter.onProfileImageClicked() })
        findViewById<BrandAwareRoundedButton>(R.id.follow_button).iconTint = ColorStateList.valueOf(accentColor.getColorValue())
        findViewById<BrandAwareRoundedButton>(R.id.unfollow_button).iconTint = ColorStateList.valueOf(accentColor.getColorValue())
        // Both follow buttons report to the same presenter callback, and only the integer argument
        // tells them apart.
        findViewById<BrandAwareRoundedButton>(R.id.follow_button).setOnClickListener({ presenter.onFollowClicked(1001) })
        findViewById<BrandAwareRoundedButton>(R.id.unfollow_button).setOnClickListener({ presenter.onFollowClicked(1002) })
        findViewById<LinearLayout>(R.id.followers_holder).setOnClickListener({ presenter.onFollowersClicked() })
        findViewById<BrandAwareRoundedButton>(R.id.like_icon).iconTint = ColorStateList.valueOf(accentColor.getColorValue())
        findViewById<BrandAwareRoundedButton>(R.id.like_button_liked).iconTint = ColorStateList.valueOf(accentColor.getColorValue())
        findViewById<BrandAwareRoundedButton>(R.id.like_icon).setOnClickListener({presenter.onLikeIconClicked()})
        findViewById<BrandAwareRoundedButton>(R.id.like_button_liked).setOnClickListener({presenter.onLikeLikedClicked()})
        findViewById<LinearLayout>(R.id.likes_holder).setOnClickListener({ presenter.onLikesClicked() })
        findViewById<LinearLayout>(R.id.following_holder).setOnClickListener({ presenter.onFollowingClicked() })
        findViewById<View>(R.id.name_container).setOnClickListener({ presenter.onNameClicked() })
    }

    /**
     * This hides the container that holds both the follow and unfollow buttons, whichever of them
     * is currently visible.
     */
    override fun hideActions() {
        findViewById<RelativeLayout>(R.id.follow_button_container).gone()
    }

    override fun hideInfo() {
        findViewById<LinearLayout>(R.id.buttons_holder).gone()
    }

    override fun hideLikeButton() {
        findViewById<RelativeLayout>(R.id.like_button_container).gone()
    }

    override fun hideLocation() {
        findViewById<TextView>(R.id.location).gone()
    }

    override fun hideProfileControls() {
        findViewById<View>(R.id.name_container).isClickable = true
    }

    override fun hideStats() {
        findViewById<LinearLayout>(R.id.social_stats).gone()
    }

    /**
     * The image is always requested at the 220×220 profile thumbnail quality path, whatever
     * sizeDimen is, and sizeDimen is only passed through to the factory. It targets the same image
     * view that both setImage overloads write to.
     */
    override fun loadImage(imageId: String, sizeDimen: Int) {
        ImageLoaderFactory.loadImageWithQuality(
            imageLoader,
            imageId,
            ImageQualityPath.PROFILE_PICTURE_THUMB_220_220,
            sizeDimen
        )
            .into(findViewById<RoundedImageView>(R.id.user_profile_image))
    }

    /**
     * Both buttons get the same text, so the label is correct whichever of the pair is showing.
     */
    override fun setFollowButtonText(stringResId: Int) {
        findViewById<BrandAwareRoundedButton>(R.id.follow_button).setText(stringResId)
        findViewById<BrandAwareRoundedButton>(R.id.unfollow_button).setText(stringResId)
    }

    /**
     * This and the overload below replace the profile picture directly, from a bitmap or from a
     * drawable resource.
     */
    override fun setImage(bitmap: Bitmap) {
        findViewById<RoundedImageView>(R.id.user_profile_image).setImageBitmap(bitmap)
    }

    override fun setImage(imageResId: Int) {
        findViewById<RoundedImageView>(R.id.user_profile_image).setImageResource(imageResId)
    }

    /**
     * As with the follow pair, both like buttons share one label.
     */
    override fun setLikeButtonText(text: String) {
        findViewById<BrandAwareRoundedButton>(R.id.like_icon).setText(text)
        findViewById<BrandAwareRoundedButton>(R.id.like_button_liked).setText(text)
    }

    /**
     * The view is made visible before its text is set, which undoes an earlier hideLocation.
     */
    override fun setLocation(locationText: String) {
        findViewById<TextView>(R.id.location).visible()
        findViewById<TextView>(R.id.location).text = locationText
    }

    override fun setName(name: String) {
        findViewById<TextView>(R.id.username).text = name
    }

    /**
     * The count is rendered through a string template without grouping or formatting, so 12500
     * shows as "12500".
     */
    override fun setNumberOfFollowers(numberOfFollowers: Long) {
        findViewById<BrandAwareTextView>(R.id.number_of_folowers).text = "$numberOfFollowers"
    }

    override fun setNumberOfFollowings(numberOfFollowings: Long) {
        findViewById<BrandAwareTextView>(R.id.number_of_followings).text = "$numberOfFollowings"
    }

    override fun setNumberOfLikes(numberOfLikes: Long) {
        findViewById<BrandAwareTextView>(R.id.number_of_likes).text = "$numberOfLikes"
    }

    override fun showActions() {
        findViewById<RelativeLayout>(R.id.follow_button_container).visible()
    }

    /**
     * The Snackbar is anchored at the profile_info view, and Snackbar walks up from that view to
     * find a parent to attach to.
     */
    override fun showError(message: String) {

        Snackbar.make(findViewById<RelativeLayout>(R.id.profile_info), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * This method and showUnfollowButton keep the pair mutually exclusive by showing one button
     * and hiding the other.
     */
    override fun showFollowButton() {
        findViewById<BrandAwareRoundedButton>(R.id.follow_button).visible()
        findViewById<BrandAwareRoundedButton>(R.id.unfollow_button).gone()
    }

    override fun showFollowStats() {
        findViewById<View>(R.id.name_container).isClickable = false
    }

    override fun showLikeButton() {
        findViewById<RelativeLayout>(R.id.like_button_container).visible()
    }

    /**
     * The like_icon button is shown and the liked variant hidden. showUnlikeState below does the
     * reverse.
     */
    override fun showLikeState() {
        findViewById<BrandAwareRoundedButton>(R.id.like_icon).visible()
        findViewById<BrandAwareRoundedButton>(R.id.like_button_liked).gone()
    }

    /**
     * This shows the same buttons_holder that hideInfo hides.
     */
    override fun showLockedProfile() {
        findViewById<LinearLayout>(R.id.buttons_holder).visible()
    }

    override fun showStats() {
        findViewById<LinearLayout>(R.id.social_stats).visible()
    }

    override fun showUnfollowButton() {
        findViewById<BrandAwareRoundedButton>(R.id.follow_button).gone()
        findViewById<BrandAwareRoundedButton>(R.id.unfollow_button).visible()
    }

    override fun showUnlikeState() {
        findViewById<BrandAwareRoundedButton>(R.id.like_button_liked).visible()
        findViewById<BrandAwareRoundedButton>(R.id.like_icon).gone()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
