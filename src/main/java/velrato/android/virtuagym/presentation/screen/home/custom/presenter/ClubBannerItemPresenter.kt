/*
 * Handles a tap on a club banner. It logs an analytics event with the banner's title and link,
 * then hands the link to the deeplink handler. view and bannerItem are lateinit and not injected,
 * so the caller must assign bannerItem before onBannerClicked runs.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import android.net.Uri
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import javax.inject.Inject

class ClubBannerItemPresenter @Inject constructor() : Presenter() {

    lateinit var view: ClubBannerItemPresenter.View

    lateinit var bannerItem: ClubBannerItem
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var deeplinkHandler: DeeplinkHandler

    /**
     * Opens the banner's link: web links in the in-app browser, anything else as a deeplink.
     */
    fun onBannerClicked() {
        // The event is sent before navigation, so a click is tracked whichever way the link is
        // opened.
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, bannerItem.title)
        builder.addParameter(AnalyticsParameterEvent.TARGET_LINK, bannerItem.link)
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_CHS_BANNER_CLICK, builder)
        // Any link starting with "http", https included, opens as a web URL with the banner title.
        // Any other string, such as an app-scheme link, is parsed into a Uri and passed as a
        // deeplink with a null second argument.
        if (bannerItem.link.startsWith("http")) {
            deeplinkHandler.handleWebUrl(bannerItem.link, bannerItem.title)
        } else {
            deeplinkHandler.handleDeepLink(Uri.parse(bannerItem.link), null)
        }
    }

    interface View {
        fun setTitle(title: String)
        fun loadImage(imageId: String)
        fun enableBannerImage()
        fun disableBannerImage()
        fun hideTitle()
        fun showTitle()
    }
}
