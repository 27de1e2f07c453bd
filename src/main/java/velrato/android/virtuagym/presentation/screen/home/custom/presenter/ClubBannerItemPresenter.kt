package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import javax.inject.Inject

/**
 * Holds the view and the banner it shows, with analytics and deeplink handling injected.
 */
class ClubBannerItemPresenter @Inject constructor() : Presenter() {

    /**
     * Both view and bannerItem must be set before use, or reading them throws.
     */
    lateinit var view: ClubBannerItemPresenter.View

    lateinit var bannerItem: ClubBannerItem
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var deeplinkHandler: DeeplinkHandler

    interface View {
        fun showError()
        fun showBanner()
        fun hideBanner()
        fun setTitle(title: String)
        fun openUrl(url: String)
        fun onBannerClick()
    }
}
