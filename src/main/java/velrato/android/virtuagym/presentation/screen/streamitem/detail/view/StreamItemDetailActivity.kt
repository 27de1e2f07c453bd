/*
 * Shows one stream item's comments with a comment input, and acts as the view for
 * StreamItemDetailPresenter. onCreate injects dependencies and sets up the toolbar,
 * pull-to-refresh and the list, then hands itself to the presenter and starts loading. The
 * presenter reads the item type, id and optional JSON item from the launching intent through this
 * view's properties. It pushes results back through the show and hide callbacks. Back navigation
 * is routed to the presenter, and the screen closes when showStreamItem returns the item as the
 * activity result.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import app.clicks.ViewClickListener

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.updateBrandColors
import velrato.android.common.extensions.updateWithLpOnToolbar
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_stream_item_detail.*

class StreamItemDetailActivity : BaseActivity(), StreamItemDetailPresenter.View {

    @Inject lateinit var presenter: StreamItemDetailPresenter
    @Inject lateinit var softKeyboardController: SoftKeyboardController
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper
    // Assigned in onCreate before presenter.init, and read by showItems and showRetry, so the
    // presenter must not call those earlier.
    lateinit var adapter: StreamItemDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_stream_item_detail)
        // Injection runs after setContentView and before any injected field is touched;
        // keyboardHelper.attach on the next line would fail on an uninitialised lateinit otherwise.
        Injector.getActivityComponent(this).injectStreamItemDetailActivity(this)
        keyboardHelper.attach(this)

        // Init toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        displayBackArrow(toolbar)
        toolbar.updateBrandColors()
        list.updateWithLpOnToolbar(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        swipe_refresh.setOnRefreshListener { presenter.onRefresh() }

        // Init list
        list.layoutManager = LinearLayoutManager(this)
        // getDimension gives pixels as a float and toInt truncates, so 12.75 px becomes 12.
        val spacing = resources.getDimension(R.dimen.community_comment_item_spacing).toInt()
        list.addItemDecoration(VerticalSpaceItemDecoration(spacing))

        // Likes and unlikes go to the presenter, while a user tap opens that user's profile
        // through the presenter's navigator.
        val adapterListener = object : StreamItemDetailAdapter.Listener {
            override fun onLikeClicked(item: StreamItemDetailCommentItem) {
                presenter.setCommentToLike(item)
            }

            override fun onUnlikeClicked(item: StreamItemDetailCommentItem) {
                presenter.setCommentToUnlike(item)
            }

            override fun onUserClicked(userId: Int) {
                presenter.navigator.openUserProfile(userId)
            }
        }

        adapter = StreamItemDetailAdapter(adapterListener)
        list.adapter = adapter

        send_comment_button.setOnClickListener(ViewClickListener(this))

        // init must run before loadStreamItem so the presenter already holds this view when
        // results arrive.
        presenter.init(this)
        presenter.loadStreamItem()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()

        presenter.resume()
    }

    // Only hides the keyboard; the typed text is cleared separately by showCommentSent.
    override fun clearCommentInput() {
        softKeyboardController.hideKeyboard(send_comment_text.windowToken)
    }

    override val commentText: String
        get() = send_comment_text.text.toString()

    override fun showCommentSent() {
        send_comment_text.setText("")
    }

    override fun showSendError() {
        Toast.makeText(this, getString(R.string.social_error_cant_comment), Toast.LENGTH_SHORT).show()
    }

    // The extra must be present, because a missing value casts null to a non-null type and throws.
    override val itemType: StreamItem.Type
        get() = intent.getSerializableExtra("extra_entity_type") as StreamItem.Type

    // Falls back to 0 when the intent carries no id.
    override val socialUpdateId: Int
        get() = intent.getIntExtra("extra_entity_id", 0)

    // Parses the JSON again on every read; a missing or empty extra yields null and Gson is not
    // called.
    override val streamItem: StreamItem?
        get() {
            val json = intent.getStringExtra("extra_entity_json")
            if (!TextUtils.isEmpty(json)) {
                return Gson().fromJson(json, StreamItem::class.java)
            } else {
                return null
            }

        }

    // Returns the item to the caller inside the launching intent, then closes through
    // super.finish, which bypasses the override below.
    override fun showStreamItem(streamItem: StreamItem?) {
        intent.putExtra("extra_stream_item", streamItem)
        setResult(RESULT_OK, intent)
        super.finish()
    }
    override fun showComments() {
        send_comment_container.visible()
    }

    override fun showItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun showEmptyState() {
        Toast.makeText(this, R.string.error_action_requires_network, Toast.LENGTH_SHORT).show()
    }

    // Calls to finish reach the presenter instead of closing the screen; the actual close happens
    // in showStreamItem.
    override fun finish() {
        presenter.goBack()
    }

    // Blocks sending while loading and dims the button by tinting it with the accent colour at 75
    // percent alpha.
    override fun showLoading() {
        val cSendBtn = this@StreamItemDetailActivity.send_comment_button
        cSendBtn.isClickable = false
        cSendBtn.setColorFilter(ColorConverter.withAlphaPercent(cSendBtn.accentColor.getColor(), 75), PorterDuff.Mode.SRC_ATOP)
    }

    override fun hideLoading() {
        swipe_refresh.isRefreshing = false
        // Loading started with showLoading, which also blocked the send button.
        hideSendProgress()
    }

    // Undoes showLoading by allowing clicks again and restoring the tint to the full accent
    // colour.
    override fun hideSendProgress() {
        val cSendBtn = this@StreamItemDetailActivity.send_comment_button
        cSendBtn.isClickable = true
        cSendBtn.setColorFilter(cSendBtn.accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
    }

    // Scrolls to the last adapter position, so with 5 items it scrolls to position 4.
    override fun showRetry() {
        list.scrollToPosition(adapter.itemCount - 1)
    }

    // Hides the whole comment input, the reverse of showComments.
    override fun showBlockedMessage() {
        send_comment_container.gone()
    }

    companion object
}
