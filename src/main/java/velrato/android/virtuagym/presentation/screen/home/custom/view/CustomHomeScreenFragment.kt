/*
 * Shows the custom home screen as a grid and serves as the presenter's view. onCreate injects the
 * dependencies. onViewCreated sets up the grid, the adapter with its tile click routing, and then
 * attaches itself to the presenter. onResume decides whether the switch-club button is visible,
 * subscribes to sync-finished events and loads the screen, and onPause clears those subscriptions.
 * The fields spanCount, items and isActive are shared between the presenter callbacks and the
 * bottom-navigation callbacks.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.clicks.ViewClickListener
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.domain.url.AutologinUrlGenerator
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageLoaderBuilder
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.CustomHomeScreenPresenter
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.CustomHomeScreenPresenterSubscribeToSyncFinishedClosure
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_custom_home_screen.*
import android.widget.ProgressBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * Two callers drive this fragment: the presenter calls the View methods, and bottom navigation
 * calls refreshActionBar, hide and clearBadge.
 */
class CustomHomeScreenFragment : Fragment(), CustomHomeScreenPresenter.View, BottomNavigationItem.BottomNavItemView {

    @Inject
    lateinit var presenter: CustomHomeScreenPresenter

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var autologinUrlGenerator: AutologinUrlGenerator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated and onResume use presenter.
        // refreshActionBar checks isInitialized because it can run earlier than this.
        Injector.getFragmentComponent(this).injectCustomHomeScreenFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_custom_home_screen, container, false)
    }

    private lateinit var adapter: CustomHomeScreenAdapter
    /**
     * The span lookup reads this value at layout time, so once setItemsPerRow changes it, headers
     * and banners widen to the new column count.
     */
    private var spanCount = 2
    /**
     * showItems keeps this list the same as the adapter's, so setItemsPerRow can use its indexes
     * as adapter positions.
     */
    var items: List<ListItem> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Push the switch club button below the status bar.
        val statusBarHeightResId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is missing, and the default margin is then
        // kept.
        if (statusBarHeightResId > 0) {
            val currentLayoutParams = switch_club.layoutParams as ConstraintLayout.LayoutParams
            currentLayoutParams.topMargin = resources.getDimensionPixelSize(statusBarHeightResId)
            switch_club.layoutParams = currentLayoutParams
        }

        val sgsm = GridLayoutManager(activity, spanCount)

        sgsm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = adapter.items[position].getViewType()
                // Wide item types span all columns, small tiles take a single column
                if (itemViewType == CustomHomeScreenAdapterViewType.ViewTypeHeader) {
                    return spanCount
                } else if (itemViewType == CustomHomeScreenAdapterViewType.ViewTypeTile) {
                    return 1
                } else if (itemViewType == CustomHomeScreenAdapterViewType.ViewTypeBanner) {
                    return spanCount
                }
                // Any other view type falls back to one column.
                return 1
            }
        }

        list.layoutManager = sgsm
        adapter = CustomHomeScreenAdapter(object : CustomHomeScreenItemTileDelegateAdapter.Listener {
            override fun onItemClicked(item: CustomHomeScreenTileItem) {
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, item.title)
                builder.addParameter(AnalyticsParameterEvent.TARGET_LINK, item.link)
                presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_CHS_TILE_CLICK, builder)
                val link = item.link
                val name = item.name
                // Both checks need the http prefix plus a substring match anywhere in the link.
                val isPlatformLink = link.startsWith("http") && link.contains("fitplatform.example")
                val isMindvibeLink = link.startsWith("http") && link.contains("mindvibe.net")
                if (link.contains("/webshop") && isPlatformLink) {
                    // Open in Webshop
                    val shortLink = "/webshop${link.split("/webshop")[1]}"
                    presenter.analyticsInteractor.trackWebPage(shortLink)
                    // presenter.view is this fragment, so the call lands in openUrl below with
                    // autologin on, and the relative path is passed to the autologin generator.
                    presenter.view.openUrl(shortLink, true)
                } else if (isMindvibeLink) {
                    // Open in Mindvibe
                    presenter.navigator.openWebPage(autologinUrlGenerator.buildAutologinUrl(link), "Mindvibe")
                } else if (!TextUtils.isEmpty(name) || isPlatformLink) {
                    // This branch takes tiles with a non-empty name, and platform links that are
                    // not webshop links, and opens them as an in-app web page titled with the item
                    // title.
                    presenter.navigator.openWebPage(link, item.title)
                } else {
                    // Open in Browser
                    if (link.startsWith("http")) {
                        // Only unnamed, non-platform http links reach this branch. Anything
                        // without the http prefix is parsed as a URI and treated as a deep link.
                        presenter.deeplinkHandler.handleWebUrl(link, item.title)
                    } else {
                        // Deeplink
                        val url = Uri.parse(link)
                        presenter.deeplinkHandler.handleDeepLink(url, null)
                    }
                }
            }
        })
        list.adapter = adapter
        switch_club.setOnClickListener(ViewClickListener(this))
        // The presenter gets its view last, once list and adapter exist for its callbacks to use.
        presenter.view = this
    }

    override fun onPause() {
        super.onPause()
        // Clearing here pairs with the add in onResume, so each resume holds just one sync
        // subscription.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Example: a user with one club and the picker disabled never sees the button. With two
        // clubs it shows unless the account has the test flag.
        if (presenter.userMapper.currentUser.clubIds.size > 1 ||
                presenter.clubFeatures.isClubPickerEnabled()) {

            if (!presenter.userDetails.isAppleTestAccount) {
                presenter.view.showSwitchClub()
            } else {
                presenter.view.hideSwitchClub()
            }
        } else {
            presenter.view.hideSwitchClub()
        }

        if (presenter.view.isActive()) {
            presenter.loadCustomHomeScreen()
        }

        // The subscription is stored so that onPause can release it.
        val subscription = presenter.syncBus.subscribeSyncFinished(CustomHomeScreenPresenterSubscribeToSyncFinishedClosure(presenter))
        presenter.subscriptions.add(subscription)

        presenter.loadCustomHomeScreen()
    }

    override fun setBackgroundColor(color: Int) {
        screen_container.setBackgroundColor(color)
    }

    override fun setActionBarTitle(title: String) {}

    override fun setBackgroundImage(url: String) {
        screen_bg_image.visible()
        imageLoader.loadThumb(url, ImageQualityPath.IMAGE_ZOOM_THUMB_1280_1280).centerCrop()
                .into(screen_bg_image)
    }

    override fun setBackgroundResource(drawableResId: Int) {
        screen_bg_image.visible()
        // The !! throws if the shared picasso instance has not been set.
        ImageLoaderBuilder(ImageLoader.picasso!!.load(drawableResId))
                .centerCrop()
                .into(screen_bg_image)
    }

    override fun setBackgroundOverlay(color: Int, alpha: Float) {
        bg_overlay.visible()
        bg_overlay.setBackgroundColor(color);
        bg_overlay.alpha = alpha
    }

    override fun hideBackgroundOverlay() {
        bg_overlay.gone()
    }

    override fun clearBackgroundImage() {
        screen_bg_image.gone()
    }

    override fun showItems(items: List<ListItem>) {
        this.items = items
        adapter.setItems(items)
    }

    override fun refreshActionBar() {
        // The flag is set before the guard, so it is recorded even when the presenter cannot be
        // used yet.
        isActive = true
        (activity as BaseActivity?)?.setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // refreshActionBar can be called by bottom navigation before onCreate has injected the
        // presenter or before onViewCreated has set its view, so the presenter is only used once
        // both are done; onResume loads the screen once the view exists.
        if (::presenter.isInitialized && view != null) {
            presenter.loadCustomHomeScreen()
        }
    }

    override fun openUrl(url: String, autologin: Boolean) {
        var webUrl = url
        if (autologin) {
            // Only the autologin path rewrites the URL. Otherwise the given string goes to the
            // browser unchanged.
            webUrl = autologinUrlGenerator.buildAutologinUrl(url)
        }

        externalActionHandler.openInBrowser(webUrl)
    }

    override fun setItemsPerRow(newCount: Int) {
        // If the view is not created, list is null and the method returns without storing
        // newCount.
        val list = this.list ?: return
        spanCount = newCount
        val layoutManager = list.layoutManager as GridLayoutManager
        layoutManager.spanCount = spanCount
        list.invalidate()

        // Only the tile type takes one column, so only those tiles have their margin
        // recomputed. A tile not in the first column of its row gets a left margin. The column is
        // taken from the span lookup, so wide items placed before the tiles are accounted for.
        for (i in 0 until items.size) {
            val item = items[i]
            if (item.getViewType() != CustomHomeScreenAdapterViewType.ViewTypeTile) {
                continue
            }
            // Example: with 3 columns, a header at 0 and tiles at 1–4, the span indexes are 0, 1,
            // 2, 0. So tiles 2 and 3 get margins, and tiles 1 and 4 do not.
            val shouldHaveMargin = layoutManager.spanSizeLookup.getSpanIndex(i, newCount) != 0
            // The cast assumes every tile-type item is a CustomHomeScreenTileItem. An item is only
            // rebound when its flag actually changes.
            if ((item as CustomHomeScreenTileItem).hasMargin != shouldHaveMargin) {
                item.hasMargin = shouldHaveMargin
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun hide() {
        // Hiding the tab only resets the scroll. Nothing happens when the view is gone.
        list?.scrollToPosition(0)
    }

    private var isActive = false

    override fun isActive(): Boolean {
        return isActive
    }

    override fun clearBadge() {
        // This resets the flag that onResume checks before its extra load.
        isActive = false
    }

    companion object {}

    override fun showLoading() {
        // The loader is looked up on each call, and nothing happens once the view is destroyed.
        view?.findViewById<ProgressBar>(R.id.loader)?.visible()
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.loader)?.gone()
    }

    override fun showMessage(message: String, showFinishedState: Boolean) {
        // The Snackbar is anchored on the fragment's root view and is skipped when there is no
        // view.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    override fun showSwitchClub() {
        switch_club.visible()
    }

    override fun hideSwitchClub() {
        switch_club.gone()
    }

    override fun setInAnimation(inAnimation: Int) {

    }

    override fun setOutAnimation(outAnimation: Int) {

    }
}
