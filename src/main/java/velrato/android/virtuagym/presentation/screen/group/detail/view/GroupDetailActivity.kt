/*
 * Hosts one group's screen and acts as the View of the injected GroupDetailPresenter. User input
 * is forwarded to the presenter, and the presenter answers through the View overrides below.
 * onCreate injects the fields and wires the paged list and the buttons. It then attaches itself as
 * the presenter's view and starts a remote load. onResume and onPause add and clear the bus
 * subscriptions. Button visibility goes through showOnlyButtons. The isMember flag, set by the
 * member and non-member state calls, decides whether the menu's leave item is shown.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenter
import velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenterOnLoadNextPageClosure
import velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenterSubscribeToSyncFinishedClosure
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.ClickDispatcher
import app.dispatch.ActionDispatcher
import velrato.android.virtuagym.presentation.screen.group.detail.GroupDetailBus
import dialogdismiss.DialogDismissListener
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Detail screen of a community group (opened with the int extra "extra_group_id"): the group's
 * image, its members header and its messages, with buttons to join, leave or post to the group.
 */
class GroupDetailActivity : BaseActivity(), GroupDetailPresenter.View {

    /**
     * Injected in onCreate; the click listeners, the page listener and the lifecycle hooks below
     * all reach the presenter through this field.
     */
    @Inject
    lateinit var presenter: GroupDetailPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Both are assigned in onCreate before presenter.view is set, so presenter callbacks such as
     * showItems or clearItems find the adapter ready.
     */
    lateinit var adapter: GroupDetailAdapter
    lateinit var paginationHandler: RecyclerViewPaginationHandler

    /**
     * Holds the bus subscriptions made in onResume; onPause empties it.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Read by onPrepareOptionsMenu. Only showMemberState and showNonMemberState change it, and
     * each then calls invalidateOptionsMenu so the leave item's visibility is recomputed.
     */
    private var isMember = false

    override val groupId: Int
        // A missing extra gives group id 0, which the remote answers with "not found".
        get() = intent.getIntExtra(EXTRA_GROUP_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_detail)
        // Injection happens here, before the listeners and the presenter.view assignment below use
        // the injected fields.
        Injector.getActivityComponent(this).injectGroupDetailActivity(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        val listView = findViewById<RecyclerView>(R.id.list)
        val layoutManager = LinearLayoutManager(this)
        listView.layoutManager = layoutManager
        adapter = GroupDetailAdapter()
        listView.adapter = adapter

        // Page 1 comes with the group itself; the handler asks for the following pages.
        paginationHandler = RecyclerViewPaginationHandler(listView, layoutManager, 10).apply {
            this.nextPageListener = object : RecyclerViewPaginationHandler.NextPageListener {
                override fun onNextPage(currentPage: Int) {
                    // The page number from the handler goes straight to the presenter's next-page
                    // load, which is launched in the presenter's own coroutine scope.
                    presenter.scope.launch(block = GroupDetailPresenterOnLoadNextPageClosure(presenter, currentPage))
                }
            }
        }
        // setOnScrollListener replaces any scroll listener set before, so the pagination handler's
        // closure is the one listener set through it.
        listView.setOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler))

        // Join goes straight to the presenter. Leave goes through leaveGroup, which also updates
        // the screen. Post is handled by a ClickDispatcher holding this activity.
        findViewById<Button>(R.id.group_join_button).setOnClickListener { presenter.joinGroup() }
        findViewById<Button>(R.id.group_leave_button).setOnClickListener { leaveGroup() }
        findViewById<Button>(R.id.group_post_button).setOnClickListener(ClickDispatcher(this))

        // The view is attached before the load starts so the presenter's callbacks have a target.
        // The loader stays up until onDataLoaded, showError or showErrorMessage hides it.
        presenter.view = this
        showLoader()
        presenter.reloadDataFromRemote()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing on each resume and clearing on each pause means sync-finished events and
        // header taps only reach the presenter while the screen is in the foreground.
        subscriptions.add(presenter.syncBus.subscribeSyncFinished(GroupDetailPresenterSubscribeToSyncFinishedClosure(presenter)))
        // Taps on the header's member count or avatars are published on this subject by the header
        // delegate and dispatched to the presenter here.
        subscriptions.add(presenter.groupDetailBus.subscribe(GroupDetailBus.headerSubject, ActionDispatcher(presenter)))
        presenter.trackScreen()
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than unsubscribe() keeps the CompositeSubscription usable, so the next
        // onResume can add to it again.
        subscriptions.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9: a message was posted to this group, so the messages are reloaded.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            // Any other request code or result, including a cancel, leaves the list as it is.
            presenter.reloadDataFromRemote()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_detail, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // findItem can return null, in which case nothing changes; otherwise the item is visible
        // exactly when isMember is true.
        menu.findItem(R.id.menu_leave_group)?.isVisible = isMember
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_leave_group) {
            leaveGroup()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The leave button and the menu's leave item: the user leaves, and the screen shows the group as to a non-member. */
    private fun leaveGroup() {
        // The screen switches to the non-member look right after asking the presenter to leave,
        // without waiting for any result from it.
        presenter.leaveGroup()
        showNonMemberState()
        showJoinButton()
    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish(), so every call to finish() on this activity
        // plays the slide-out-to-right animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showLoader() {
        findViewById<ProgressBar>(R.id.progress_bar).show()
    }

    override fun hideLoader() {
        findViewById<ProgressBar>(R.id.progress_bar).gone()
    }

    /**
     * Shows the buttons whose ids are passed and hides the rest of the four action buttons. For
     * example, showAdminButtons shows post and hides join, request and leave.
     */
    private fun showOnlyButtons(vararg ids: Int) {
        listOf(R.id.group_join_button, R.id.group_request_button, R.id.group_post_button, R.id.group_leave_button).forEach { id ->
            val button = findViewById<View>(id)
            if (id in ids) button.show() else button.gone()
        }
    }

    override fun showJoinButton() = showOnlyButtons(R.id.group_join_button)

    override fun showRequestButton() = showOnlyButtons(R.id.group_request_button)

    override fun showMemberButtons() = showOnlyButtons(R.id.group_post_button, R.id.group_leave_button)

    /**
     * Admins get the post button but no leave button, unlike showMemberButtons.
     */
    override fun showAdminButtons() = showOnlyButtons(R.id.group_post_button)

    override fun showNonMemberState() {
        isMember = false
        invalidateOptionsMenu()
    }

    override fun showMemberState() {
        isMember = true
        invalidateOptionsMenu()
    }

    override fun showNoDescription() {
        findViewById<ImageView>(R.id.group_image).setImageResource(R.drawable.workout_fallback_image)
    }

    override fun showDescription(description: String) {
        // The presenter hands over the group's image id here.
        imageLoader.loadThumb(description, ImageQualityPath.IMAGE_1280_720)
            .centerCrop()
            .error(R.drawable.workout_fallback_image)
            .into(findViewById<ImageView>(R.id.group_image))
    }

    /**
     * Only shown here; showItems hides it again once items arrive.
     */
    override fun showEmptyView() {
        findViewById<TextView>(R.id.empty_view).show()
    }

    override fun showItems(items: List<ListItem>) {
        findViewById<TextView>(R.id.empty_view).gone()
        adapter.setItems(items)
    }

    override fun setMemberCount(memberCount: Int) {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        supportActionBar?.subtitle = resources.getQuantityString(R.plurals.group_member_count, memberCount, memberCount)
    }

    override fun clearItems() {
        // The empty view is left as it is here; onDataLoaded shows it if the adapter is still
        // empty after loading.
        adapter.setItems(emptyList())
    }

    override fun showProgress() {
        showLoader()
    }

    override fun showError() {
        hideLoader()
        // Unlike showErrorMessage, no dismiss listener is attached, so closing this dialog only
        // closes the dialog.
        dialogFactory.getMessageDialogFromResource(R.string.error_action_requires_network).show()
    }

    override fun showErrorMessage(errorMessage: String) {
        hideLoader()
        // A group that cannot be shown leaves nothing to do here: closing the message closes the
        // screen.
        val dialog = dialogFactory.getMessageDialogFromText(errorMessage)
        dialog.setOnDismissListener(DialogDismissListener(this))
        dialog.show()
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onDataLoaded() {
        hideLoader()
        // A non-empty adapter relies on showItems having already hidden the empty view.
        if (adapter.itemCount == 0) {
            showEmptyView()
        }
    }

    override fun showAdminBadge() {
        findViewById<TextView>(R.id.group_admin_badge).show()
    }

    override fun hideAdminBadge() {
        findViewById<TextView>(R.id.group_admin_badge).gone()
    }

    companion object {
        /**
         * Key under which the caller puts the group id; read by groupId.
         */
        const val EXTRA_GROUP_ID = "extra_group_id"
    }
}
