/*
 * Shows a user's profile screen with a header image, a paged list of items and a menu to block,
 * unblock or report the user. It is the view for UserProfilePresenter: onCreate injects
 * dependencies, gives the presenter three empty item lists and starts the initial profile load.
 * The presenter then calls back into methods such as showStreamItems and showBlockedUser. Those
 * callbacks set the can* flags and invalidate the menu, and onPrepareOptionsMenu reads the flags.
 * Bus subscriptions are added in onResume and all presenter subscriptions are cleared in onPause.
 * Picked images come back through onActivityResult, which resizes, uploads and publishes them.
 */
package velrato.android.virtuagym.presentation.screen.profile.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.subscribeWithCallback
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.BlockUserInteractorBlockUserClosure
import velrato.android.virtuagym.domain.reporting.BlockUserInteractorUnblockUserClosure
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus
import velrato.android.virtuagym.presentation.screen.profile.presenter.UserProfilePresenter
import velrato.android.virtuagym.presentation.screen.profile.presenter.UserProfilePresenterStartInitialLoadSubscriptionClosure
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.pro.sportgooi.R
import app.clicks.ViewClickListener
import app.profile.UserProfilePresenterAction
import dialogclick.DialogClickAction

import javax.inject.Inject

class UserProfileActivity : HeaderImageViewActivity(), UserProfilePresenter.View, ImagePickerController.ActivityStarter {

    /**
     * Set by the injection call in onCreate; reading any of these lateinit fields before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: UserProfilePresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var imagePickerController: ImagePickerController

    /**
     * Both are created in setupViews, which must have run before showStreamItems or
     * clearSocialUpdates is called.
     */
    lateinit var adapter: UserProfileAdapter
    lateinit var paginationHandler: RecyclerViewPaginationHandler

    /**
     * Only onPrepareOptionsMenu reads these flags. Block and unblock are always set as an opposite
     * pair, while report is only ever switched on.
     */
    var canBlockUser: Boolean = false
    var canUnblockUser: Boolean = false
    var canReportUser: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the presenter is touched on the next line.
        Injector.getActivityComponent(this).injectUserProfileActivity(this)

        presenter.view = this
        // Each key gets a fresh empty list before the initial load is started.
        presenter.listItemsByKey[UserProfilePresenter.MapKey.HEADER] = ArrayList()
        presenter.listItemsByKey[UserProfilePresenter.MapKey.STATS] = ArrayList()
        presenter.listItemsByKey[UserProfilePresenter.MapKey.MESSAGES] = ArrayList()
        val interactor = presenter.retrieveInteractor
        // presenter.view is this activity, so the user id comes from this activity's intent.
        val subscription = interactor.getUserProfile(presenter.view.getUserId())
            .subscribeWithCallback(UserProfilePresenterStartInitialLoadSubscriptionClosure(presenter))
        presenter.subscriptions.add(subscription)
    }

    override val dimensionRatio: DimensionRatio
        get() = DimensionRatio.TWO_BY_ONE

    override fun loadContent() {
        inflateButton(R.layout.user_profile_button_layout)

        // Hides the whole button container, not just single buttons, when the profile has no
        // buttons.
        if (!userDetails.hasProfileButtons) {
            findViewById<ConstraintLayout>(R.id.button_container).gone()
        }

        findViewById<BrandAwareFab>(R.id.fab_button).setOnClickListener(ViewClickListener(this))
    }

    override fun setupViews() {
        val layoutManager = LinearLayoutManager(this)

        listView.layoutManager = layoutManager

        adapter = UserProfileAdapter()
        listView.adapter = adapter

        // When the handler asks for another page, the page number it tracks is passed on to
        // presenter.loadNextPage.
        paginationHandler = RecyclerViewPaginationHandler(listView, layoutManager, 10).apply {
            this.nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
                override fun onNextPage(currentPage: Int) = presenter.loadNextPage(currentPage)
            }
        }
        // Scroll events reach the pagination handler only through this listener closure.
        listView.setOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler))
    }

    override fun getUserId(): Int {
        // If the intent has no user id extra, the id is 0.
        return intent.getIntExtra("extra_user_id", 0)
    }

    override fun setName(userDisplayname: String) {
        setToolbarTitle(userDisplayname)
    }

    override fun setCoverImage(imageId: String) {
        loadCoverImage(imageId, R.drawable.workout_fallback_image)
    }

    override fun showBlockedUser() {
        canUnblockUser = true
        canBlockUser = false

        // Makes the system call onPrepareOptionsMenu again, so the new flags change which items
        // are visible.
        invalidateOptionsMenu()
    }

    override fun showFollowOptions() {
        canBlockUser = true
        canUnblockUser = false

        invalidateOptionsMenu()
    }

    /**
     * Nothing in this class sets canReportUser back to false.
     */
    override fun showProfileOptions() {
        canReportUser = true
        invalidateOptionsMenu()
    }

    override fun showStreamItems(streamItems: List<ListItem>) {
        adapter.setItems(streamItems)
    }

    override fun clearSocialUpdates() {
        // Only the pagination state is reset; this method does not touch the adapter's items.
        paginationHandler.reset()
    }

    override fun finish() {
        super.finish()

        // The exit animation is set right after super.finish().
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Despite its name, this tells the user the profile image could not be uploaded.
     */
    override fun showProgress() {
        Toast.makeText(this, R.string.upload_profile_image_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Despite its name, this opens the gallery picker (second image pick option).
     */
    override fun hideProgress() {
        imagePickerController.pickImage(this)
    }

    /**
     * Despite its name, this shows the fab for an own or visible profile.
     */
    override fun hidePrivateProfile() {
        findViewById<BrandAwareFab>(R.id.fab_button).visible()
    }

    /**
     * Despite its name, this hides the fab for a private or blocked profile.
     */
    override fun showPrivateProfile() {
        findViewById<BrandAwareFab>(R.id.fab_button).hide()
    }

    /**
     * Despite its name, this offers the image pick options (own profile image tapped).
     */
    override fun showEmptyState() {
        // The order of entries in the string array resource decides each option's position in the
        // dialog.
        val options = ArrayList(resources.getStringArray(R.array.image_pick_options).toList())
        val dialog = dialogFactory.getListDialog(options, DialogClickAction(this), null)
        dialog.show()
    }

    /**
     * Despite its name, this starts the camera capture (first image pick option).
     */
    override fun showLoading() {
        imagePickerController.requestCameraCapture(this)
    }

    override fun onResume() {
        super.onResume()
        // These are added again on every resume because onPause clears them. Each bus is routed to
        // the presenter with its own action index.
        presenter.subscriptions.add(
            presenter.userProfileBus.subscribe(UserProfileBus.headerItemBus, UserProfilePresenterAction(presenter, 0))
        )
        presenter.subscriptions.add(
            presenter.userProfileBus.subscribe(UserProfileBus.headerItemUpdateBus, UserProfilePresenterAction(presenter, 1))
        )
        // Reloads on every resume, so the screen is refreshed after it returns from another
        // activity.
        presenter.reloadData()
    }

    override fun onPause() {
        super.onPause()
        // Clears every subscription held by the presenter, including any upload started from
        // onActivityResult.
        presenter.subscriptions.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_profile, menu)

        // All menu items are inflated here; onPrepareOptionsMenu then decides which ones are
        // visible.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 9 and 18 only trigger a reload. Other codes go to the image picker only if
        // it recognizes them, and the rest are ignored.
        if (requestCode == 9 || requestCode == 18) {
            presenter.reloadData()
        } else if (imagePickerController.isImageRequest(requestCode)) {
            imagePickerController.onActivityResult(requestCode, resultCode, data, object : ImagePickerController.Listener {
                override fun onImageReady(bitmap: Bitmap) {
                    // The picked image is resized with 500 by 500 targets before it is uploaded or
                    // published.
                    val resizedBitmap = presenter.bitmapResizer.resize(bitmap, 500f, 500f)
                    // Upload success and failure go to the presenter through action indexes 2 and
                    // 3. The error lambda passes the throwable on.
                    val onUploadSuccess = UserProfilePresenterAction(presenter, 2)
                    val onUploadError = UserProfilePresenterAction(presenter, 3)
                    val subscription = presenter.userProfileImageInteractor.uploadProfileImage(resizedBitmap)
                        .subscribe(onUploadSuccess, { onUploadError.call(it) })
                    presenter.subscriptions.add(subscription)
                    // Accessed for its initialization check before publishing
                    presenter.userProfileBus
                    // The resized bitmap is published as soon as the upload is started, without
                    // waiting for the upload to succeed.
                    UserProfileBus.bitmapBus.onNext(resizedBitmap)
                }

                override fun onImageError() {
                    // presenter.view is this activity, so this call ends up in showProgress.
                    presenter.view.showProgress()
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_block_user -> {
                val blockUserInteractor = presenter.blockUserInteractor
                val userId = presenter.userProfile.userId
                // The blocked id set is updated through a closure holding this user id. The reload
                // then brings the screen up to date with the change.
                blockUserInteractor.updateBlockedUserIds(BlockUserInteractorBlockUserClosure(userId))
                presenter.reloadData()
                true
            }
            R.id.menu_unblock_user -> {
                val blockUserInteractor = presenter.blockUserInteractor
                val userId = presenter.userProfile.userId
                blockUserInteractor.updateBlockedUserIds(BlockUserInteractorUnblockUserClosure(userId))
                presenter.reloadData()
                true
            }
            R.id.menu_report -> {
                // The report dialog takes a Long id, so the Int user id is widened.
                presenter.reportPresenter.showReportDialog(ReportPresenter.Type.USER, presenter.userProfile.userId.toLong())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_block_user).isVisible = canBlockUser
        menu.findItem(R.id.menu_unblock_user).isVisible = canUnblockUser
        // findItem needs all three ids to exist in menu_user_profile, or the result is null and
        // setting isVisible throws.
        menu.findItem(R.id.menu_report).isVisible = canReportUser

        return super.onPrepareOptionsMenu(menu)
    }

    companion object
}
