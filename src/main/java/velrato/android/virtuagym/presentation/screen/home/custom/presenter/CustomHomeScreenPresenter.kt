/*
 * Sets up the home screen view's background and item list. It takes one of two paths, depending on
 * whether the club has the custom home screen feature. The custom path reads background color,
 * image and overlay from primary_club preferences, then zips the repository's tiles with the club
 * banners through a DataCombiner. The default path uses fixed values from the default interactor
 * and loads banners only. Each load's subscription is kept in subscriptions. view must be assigned
 * before loadCustomHomeScreen or trackScreenIfVisible is called.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import combine.DataCombiner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.extensions.ioToMain
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenClubInteractor
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenDefaultInteractor
import app.rx.dispatch.TaskDispatchFunc
import rx.Single
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CustomHomeScreenPresenter @Inject constructor() : ScreenPresenter() {

    lateinit var view: View

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var defaultChsInteractor: CustomHomeScreenDefaultInteractor

    @Inject
    lateinit var clubChsInteractor: CustomHomeScreenClubInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Each loadCustomHomeScreen call adds one subscription here, so a repeated load, such as one
     * after every finished sync, adds another.
     */
    var subscriptions = CompositeSubscription()

    fun loadCustomHomeScreen() {
        if (clubFeatures.isCustomHomescreenEnabled()) {
            with (clubChsInteractor) {
                // The preference stores a hex color without the hash, so an unset value yields the
                // string "#". The club's primary color is passed as parseColor's second argument.
                view.setBackgroundColor(UIExtensionsUtils.parseColor("#" +
                        VelratoAppBase.prefs.getString("primary_club.homescreen_background_color", ""), primaryColor.getColorValue()))

                if (VelratoAppBase.prefs.getBoolean("primary_club.use_background_image", false)) {
                    view.setBackgroundImage(VelratoAppBase.prefs.getString("primary_club.background_image", ""))
                    val overlayColor: Int = UIExtensionsUtils.parseColor("#" + VelratoAppBase.prefs.getString("primary_club.background_overlay_color", ""), 0)
                    // Opacity is read through the underlying preferences with NaN as the default,
                    // so an unset opacity reaches the view as NaN.
                    val overlayOpacity: Float = VelratoAppBase.prefs.preferences.getFloat("primary_club.background_overlay_opacity", Float.NaN)
                    view.setBackgroundOverlay(overlayColor, overlayOpacity)
                } else {
                    // Both are cleared so that a reload after the image setting is turned off does
                    // not leave the earlier image or overlay on screen.
                    view.clearBackgroundImage()
                    view.hideBackgroundOverlay()
                }

                // zip waits for both the tiles and the banners and passes them to the
                // DataCombiner. If either Single fails, the zipped Single fails too, and the
                // success block that shows items does not run.
                val subscription = Single
                        .zip(tileRepository.getAll(),
                                bannerInteractor.retrieveBanners(),
                                DataCombiner(clubChsInteractor)
                        )
                        .ioToMain()
                        .subscribeOnSuccess { result ->
                            @Suppress("UNCHECKED_CAST")
                            val listItems = result as List<ListItem>
                            // The combined result is cast to the view's item type without a
                            // runtime check on its elements.
                            view.showItems(listItems)

                            // Items per row comes from preferences, with 2 when unset, and is set
                            // after the items are handed to the view.
                            view.setItemsPerRow(VelratoAppBase.prefs.getInt("primary_club.items_per_row", 2))
                        }
                subscriptions.add(subscription)
            }
        } else { // CHS for clubs that don't have it enabled
            view.setBackgroundColor(defaultChsInteractor.primaryColor.getColorValue())
            view.setBackgroundResource(defaultChsInteractor.backgroundResId)
            view.setBackgroundOverlay(defaultChsInteractor.primaryColor.getColorValue(), defaultChsInteractor.backgroundOverlay)

            // Only banners are loaded on this path. The banner list is mapped through a
            // TaskDispatchFunc built on the default interactor to produce the displayed items.
            val subscription = defaultChsInteractor
                    .bannerInteractor
                    .retrieveBanners()
                    .map(TaskDispatchFunc(defaultChsInteractor))
                    .ioToMain()
                    .subscribeOnSuccess { result ->
                        @Suppress("UNCHECKED_CAST")
                        val listItems = result as List<ListItem>
                        view.showItems(listItems)

                        // Three columns by default, reduced to two when the club has freemium
                        // coaching enabled.
                        var itemsPerRow = 3

                        if (clubFeatures.isFreemiumCoachingEnabled()) {
                            itemsPerRow = 2
                        }

                        view.setItemsPerRow(itemsPerRow)
                    }
            subscriptions.add(subscription)
        }
    }

    /**
     * loadCustomHomeScreen uses only the background setters, showItems and setItemsPerRow.
     * trackScreenIfVisible uses only isVisible.
     */
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showItems(listItems: List<ListItem>)
        fun setBackgroundColor(primaryColor: Int)
        fun setBackgroundImage(backgroundImage: String)
        fun setBackgroundResource(backgroundResId: Int)
        fun setBackgroundOverlay(overlayColor: Int, overlayOpacity: Float)
        fun clearBackgroundImage()
        fun hideBackgroundOverlay()
        fun showMessage(message: String, showFinishedState: Boolean = false)
        fun setItemsPerRow(itemsPerRow: Int)
        fun isVisible(): Boolean
        fun isActive(): Boolean
        fun showSwitchClub()
        fun hideSwitchClub()
        fun openUrl(url: String, autologin: Boolean)
    }

    /**
     * Logs the HOME_CHS screen only while the view reports itself visible, so calls made while the
     * screen is hidden send nothing.
     */
    fun trackScreenIfVisible() {
        if (view.isVisible()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.HOME_CHS)
        }
    }

    companion object {}
}
