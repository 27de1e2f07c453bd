/*
 * Shows the "me" tab and acts as the view for its presenter. onCreate injects, and onViewCreated
 * wires the toolbar and pull-to-refresh, registers itself as the presenter's view and draws the
 * cards. onResume subscribes to picker events and onPause clears every subscription that the
 * presenter and the child cards hold. The resumed flag follows bottom-navigation callbacks rather
 * than the lifecycle, and it gates analytics and refreshes. Picked images come back through
 * onActivityResult, where they are resized, uploaded and published on the picker bus.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import dialogclick.DialogClickAction
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.me.presenter.HomeMePresenter
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.home.me.view.pro.ProPromotionCard
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.sportgooi.R
import home.me.HomeMeAccountAction
import refreshlisteners.HomeMeRefreshListener
import javax.inject.Inject

class HomeMeFragment : Fragment(), HomeMePresenter.HomeAccountView, BottomNavigationItem.BottomNavItemView {

    @Inject lateinit var presenter: HomeMePresenter
    @Inject lateinit var dialogFactory: DialogFactory
    /**
     * Set true only by refreshActionBar and false only by clearBadge, and read through
     * isFragmentResumed. Starting false means no analytics and no onResume refresh until
     * refreshActionBar has run.
     */
    private var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the options menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        // The injected fields are lateinit, so every later callback that reaches presenter or
        // dialogFactory depends on this running first.
        Injector.getFragmentComponent(this).injectHomeMeFragment(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates into the layout's toolbar, not into the menu passed in, and requireView throws
        // if this runs before the view exists.
        requireView().findViewById<BrandAwareToolbar>(R.id.toolbar).inflateMenu(R.menu.menu_settings)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_me, container, false)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The settings item is consumed here, and every other item falls through to the default
        // handling.
        if (menuItem.itemId == R.id.settings) {
            presenter.navigator.openSettings()
            return true
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPause() {
        super.onPause()

        // This pairs with the add in onResume, so repeated pause and resume does not stack
        // picker-bus subscriptions, and it also drops a profile image upload that is still in
        // flight.
        presenter.subscriptions.clear()
        presenter.view.hideRefreshing()

        // Each child card's presenter owns its own composite, which is cleared here; for the
        // progress card it is the body metric dialog presenter's composite.
        requireView().findViewById<AccountClubView>(R.id.club_account_view).presenter.subscriptions.clear()
        requireView().findViewById<BodyCompositionCard>(R.id.body_composition_view).presenter.compositeSubscription.clear()
        requireView().findViewById<HistoryCard>(R.id.history_card).presenter.subscriptions.clear()
        requireView().findViewById<HomeMeHeaderView>(R.id.me_profile_header).presenter.subscriptions.clear()
        requireView().findViewById<ProgressCard>(R.id.progress_card).presenter.bodyMetricDialogPresenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // HomeMeAccountAction receives events on the main thread, and keeping the subscription in
        // the presenter's composite lets onPause end it.
        presenter.subscriptions.add(
            presenter.profilePickerBus.subscribeOnMainThread(
                ProfilePickerBus.pickerEvents,
                HomeMeAccountAction(presenter, 2)
            )
        )

        // Both calls act only while the tab flag is true, so resuming with the flag false sends no
        // event and skips the refresh.
        presenter.trackHomeMeScreen()
        if (presenter.view.isFragmentResumed()) {
            presenter.view.refreshCards()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists at this point, so the guard inside setupToolbar passes.
        setupToolbar()

        requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(HomeMeRefreshListener(this))
        requireView().findViewById<ProgressCard>(R.id.progress_card).setTargetDestination(ProgressCard.Destination.PROGRESS_OVERVIEW)

        // Must come before refreshCards and any presenter path that calls back through view,
        // because presenter.view is lateinit.
        presenter.view = this

        // This first render runs whatever the tab flag holds, unlike the refresh in onResume.
        refreshCards()
    }

    override fun refreshProfileHeader() {
        // Unlike refreshProducts and hideRefreshing, this throws if the view has already been
        // destroyed.
        requireView().findViewById<HomeMeHeaderView>(R.id.me_profile_header).refreshCardVisibility()
    }

    override fun refreshProducts() {
        // The null-safe lookup makes a late call, such as the sync-completion callback after the
        // view is gone, do nothing.
        view?.findViewById<HomeMeProductsCard>(R.id.my_products_view)?.refreshCardVisibility()
    }

    override fun showUploadImageError() {
        Toast.makeText(activity, R.string.upload_profile_image_error, Toast.LENGTH_SHORT).show()
    }

    override fun hideRefreshing() {
        view?.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
    }

    override fun isFragmentResumed(): Boolean {
        return resumed
    }

    override fun showImagePickerDialog() {
        // The spread copies the string array into an ArrayList for the list dialog, and
        // DialogClickAction handles the chosen option.
        val options = arrayListOf(*resources.getStringArray(R.array.image_pick_options))
        dialogFactory.getListDialog(options, DialogClickAction(this), null)
            .show()
    }

    override fun clearBadge() {
        // Clearing the flag stops screen tracking and the onResume card refresh until
        // refreshActionBar sets it again.
        resumed = false
    }

    override fun refreshCards() {
        // If the view is gone or has no club view, nothing is refreshed; otherwise all seven cards
        // are looked up with requireView.
        if (view?.findViewById<AccountClubView>(R.id.club_account_view) != null) {
            requireView().findViewById<AccountClubView>(R.id.club_account_view).refreshCardVisibility()
            requireView().findViewById<HomeMeHeaderView>(R.id.me_profile_header).refreshCardVisibility()
            requireView().findViewById<BodyCompositionCard>(R.id.body_composition_view).refreshCardVisibility()
            requireView().findViewById<HistoryCard>(R.id.history_card).refreshCardVisibility()
            requireView().findViewById<AchievementCard>(R.id.achievement_card).refreshCardVisibility()
            requireView().findViewById<ProgressCard>(R.id.progress_card).refreshCardVisibility()
            requireView().findViewById<ProPromotionCard>(R.id.pro_promotion_card).refreshCardVisibility()
        }
    }

    override fun refreshActionBar() {
        setupToolbar()

        (activity as BaseActivity?)?.setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // Set before the readiness check, so if the tab is selected early, the later onResume
        // still sees true and refreshes the cards.
        resumed = true
        // The tab can be selected before onCreate has injected the presenter or before
        // onViewCreated has set its view; onResume refreshes once the view exists.
        if (::presenter.isInitialized && view != null) {
            presenter.view.refreshCards()
            presenter.view.refreshProducts()
            presenter.trackHomeMeScreen()
        }
    }

    override fun hide() {
        // The guard makes this a no-op without a view; otherwise it jumps to the top, and the
        // negative velocity flings upward.
        if (view?.findViewById<NestedScrollView>(R.id.scroll_view) != null) {
            requireView().findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, 0)
            requireView().findViewById<NestedScrollView>(R.id.scroll_view).fling(-5000)
        }
    }

    /**
     * The bottom-navigation title and animation requests have no effect on this screen.
     */
    override fun setActionBarTitle(title: String) {}

    override fun setInAnimation(resInAnimation: Int) {}

    override fun setOutAnimation(resOutAnimation: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Requests the picker controller does not recognise are ignored, with no call to the
        // default handler.
        if (presenter.imagePickerController.isImageRequest(requestCode)) {
            presenter.imagePickerController.onActivityResult(requestCode, resultCode, data,  object : ImagePickerController.Listener {
                override fun onImageReady(bitmap: Bitmap) {
                    // Both the upload and the bus below get the resized bitmap, bounded by 500 by
                    // 500.
                    val resizedBitmap = presenter.bitmapResizer.resize(bitmap, 500f, 500f)
                    // Kept in the presenter's composite, so onPause cancels an unfinished upload;
                    // the action built with 0 handles success and the one built with 1 handles
                    // errors.
                    presenter.subscriptions.add(
                        presenter.userProfileImageInteractor.uploadProfileImage(resizedBitmap).subscribe(
                            HomeMeAccountAction(presenter, 0),
                            HomeMeAccountAction(presenter, 1)::call
                        )
                    )
                    // Published as soon as the upload starts rather than when it succeeds, so
                    // pickedBitmaps subscribers get the new image even if the upload later fails.
                    ProfilePickerBus.pickedBitmaps.onNext(resizedBitmap)
                }

                override fun onImageError() {
                    // A picker failure shows the same toast as an upload failure.
                    presenter.view.showUploadImageError()
                }
            })
        }
    }

    fun setupToolbar() {
        // Skipped while detached or before the view exists, because the toolbar setup needs the
        // hosting activity and the layout's toolbar.
        if (activity != null && view != null) {
            (activity as AppCompatActivity).setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))

            (activity as AppCompatActivity?)?.supportActionBar?.setTitle(R.string.me)
            // The style is applied to the same toolbar that was just made the support action bar.
            UIExtensionsUtils.applyToolbarStyle(requireView().findViewById<Toolbar>(R.id.toolbar))
        }
    }

    companion object {}
}
