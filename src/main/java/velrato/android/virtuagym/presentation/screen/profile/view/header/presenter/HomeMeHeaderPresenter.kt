/*
 * Presents a header for the logged-in user. openProfile opens that user's profile through the
 * navigator, using userDetails.userId. calculateAmountOfUnreadNotifications counts unviewed
 * notifications without waiting, then shows or hides the badge when the result arrives. view is
 * read only inside that callback, so it must be assigned before the count comes back. The count's
 * subscription is kept in subscriptions, which can be unsubscribed to drop a pending result.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.presenter

import android.graphics.Bitmap
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.domain.db.notification.NotificationRepository
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import rx.subscriptions.CompositeSubscription
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import javax.inject.Inject

class HomeMeHeaderPresenter @Inject constructor() {

    lateinit var view: View

    @Inject lateinit var profilePickerBus: ProfilePickerBus
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var notificationRepository: NotificationRepository

    val subscriptions: CompositeSubscription = CompositeSubscription()

    fun openProfile() {
        navigator.openUserProfile(userDetails.userId)
    }

    /**
     * The badge shows the number of notifications not viewed yet and is hidden when there are
     * none.
     */
    fun calculateAmountOfUnreadNotifications() {
        subscriptions.add(notificationRepository.countUnviewed().ioToMainSingle().subscribeOnSuccess { amount ->
            if (amount > 0) {
                // The count is set before the badge is shown, so a count of 5 appears already
                // filled in. On zero the badge is only hidden, and the earlier count text stays.
                view.setAmountOfUnreadNotifications(amount)
                view.showNotificationBadge()
            } else {
                view.hideNotificationBadge()
            }
        })
    }

    /**
     * Implemented by the header's view. This presenter drives the badge through it.
     */
    interface View {

        fun showAvatar()

        fun loadImage(url: String, placeholderResourceId: Int)

        fun setImage(bitmap: Bitmap)

        fun setName(name: String)

        fun showProfilePicker()

        fun hideProfilePicker()

        fun showNotificationBadge()

        fun hideNotificationBadge()

        fun setAmountOfUnreadNotifications(amount: Int)

        fun showProfileMenu()

        fun hideProfileMenu()
    }
}
