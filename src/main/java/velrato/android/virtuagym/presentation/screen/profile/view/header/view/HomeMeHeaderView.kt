/*
 * Profile header card that shows the user's name and avatar, a notification bell with an unread
 * badge, and a pro badge, all driven by an injected presenter. Injection in initViews must come
 * first. onContentShown then inflates the layout, wires the clicks and sets presenter.view.
 * updateContent relies on that view, since it routes every update through presenter.view. Bitmaps
 * picked in the profile picker replace the loaded avatar.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.view

import imageloading.ImageLoaderFactory
import app.profile.header.HomeMeHeaderClickListener
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.show
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.HomeMeHeaderPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_me_profile_header.view.*
import rx.functions.Action1
import javax.inject.Inject

class HomeMeHeaderView(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), HomeMeHeaderPresenter.View {

    @Inject
    lateinit var presenter: HomeMeHeaderPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun initViews() {
        // Fills the lateinit presenter and imageLoader; reading either before this runs throws
        // UninitializedPropertyAccessException.
        Injector.getViewComponent(this).injectHomeMeHeaderView(this)
    }

    override fun showAvatar() {
        // Used for non-fitness clubs: the card stops reacting to taps, undoing the listener set in
        // onContentShown, and my_profile is hidden.
        clearCardClickListener()
        my_profile.hide()
    }

    override fun updateContent() {
        // Only one of these two runs. showProfileMenu below then shows the bell in both cases.
        if (presenter.clubFeatures.isNonFitnessClub()) {
            presenter.view.showAvatar()
        } else {
            presenter.view.hideProfileMenu()
        }

        presenter.view.setName(presenter.userDetails.displayName)
        presenter.view.loadImage(presenter.userDetails.avatar, R.drawable.ic_gender_neutral)

        presenter.calculateAmountOfUnreadNotifications()

        // This runs after the club check above, for every club type: the bell is always shown.
        presenter.view.showProfileMenu()
        // Pro users get the badge and circle shown; everyone else has both made invisible.
        if (!presenter.userDetails.isPro) {
            presenter.view.hideProfilePicker()
        } else {
            presenter.view.showProfilePicker()
        }

        // The view at subscription time receives newly picked profile images
        val view = presenter.view
        // Each call adds one more subscription to presenter.subscriptions, and none is removed
        // here.
        presenter.subscriptions.add(
                presenter.profilePickerBus.subscribeOnMainThread(ProfilePickerBus.pickedBitmaps, Action1<Bitmap> { view.setImage(it) })
        )
    }

    override fun onContentShown() {
        setContentView(View.inflate(context, R.layout.widget_me_profile_header, null))
        user_profile_image.setOnClickListener { presenter.openProfile() }
        // A tap on the whole card also opens the profile; showAvatar clears this and
        // hideProfileMenu sets it again.
        setCardClickListener { presenter.openProfile() }
        notification_icon.setOnClickListener(HomeMeHeaderClickListener(this, 1))
        // This must run before updateContent, because every call there goes through
        // presenter.view.
        presenter.view = this
    }

    override fun showProfilePicker() {
        pro_badge.show()
        pro_circle.show()
    }

    override fun hideProfilePicker() {
        pro_badge.invisible()
        pro_circle.invisible()
    }

    override fun loadImage(url: String, placeholder: Int) {
        // Requests the 220x220 profile thumbnail for url and passes the placeholder drawable id
        // through, e.g. R.drawable.ic_gender_neutral from updateContent.
        ImageLoaderFactory.loadImageWithQuality(imageLoader, url, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220, placeholder)
                .into(user_profile_image)

    }

    override fun hideNotificationBadge() {
        notification_badge.hide()
    }

    override fun setAmountOfUnreadNotifications(amount: Int) {
        // Only sets the text, e.g. 3 becomes "3"; whether the badge is visible is left to
        // showNotificationBadge and hideNotificationBadge.
        notification_badge.text = "$amount"
    }

    override fun shouldShowCard(): Boolean = true

    override fun setImage(bitmap: Bitmap) {
        user_profile_image.setImageBitmap(bitmap)
    }

    override fun showNotificationBadge() {

        notification_badge.show()
    }

    override fun setName(name: String) {
        username.text = name
    }

    override fun showProfileMenu() {
        notification_icon.show()
    }

    override fun hideProfileMenu() {
        // Used for every club that is not non-fitness: a tap on the card opens the profile, and
        // my_profile is made invisible.
        setCardClickListener { presenter.openProfile() }
        my_profile.invisible()
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
