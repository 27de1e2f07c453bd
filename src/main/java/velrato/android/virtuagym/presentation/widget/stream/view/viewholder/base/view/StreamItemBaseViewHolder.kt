/*
 * Binds one social stream update into a recycler row: author name and avatar, relative post time,
 * staff badge, report menu, main text with an optional tappable highlighted part, like and comment
 * counters, and tap handlers. Dependencies are injected when the holder is built. bind fills the
 * row and then hands the presenter this holder and the item. The presenter calls back through the
 * show* and likers methods, which replace streamItem and refresh the like icon, count and likers
 * button. streamItem must be set, by bind or a show* callback, before any update* method runs,
 * because it is lateinit.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view

import app.streamitem.listeners.StreamItemClickListener
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MenuInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.applyMaxLines
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter.StreamItemBasePresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

open class StreamItemBaseViewHolder(view: View) : RecyclerView.ViewHolder(view), StreamItemBasePresenter.View {

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var presenter: StreamItemBasePresenter

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var reportPresenter: ReportPresenter

    lateinit var streamItem: StreamItem

    init {
        Injector.getViewComponent(view).injectStreamItemBaseViewHolder(this)
    }

    /**
     * Shrinks the liked marker to zero scale. AccelerateInterpolator(1.2f) starts slowly and
     * speeds up. A duration of 0 snaps it to its final state.
     */
    fun animateLikeOut(duration: Long) {
        itemView.findViewById<BrandAwareImageView>(R.id.state_liked).clearAnimation()
        itemView.findViewById<BrandAwareImageView>(R.id.state_liked).animate()
            .setInterpolator(AccelerateInterpolator(1.2f)).scaleX(0.0f).scaleY(0.0f).setDuration(duration)
    }

    /**
     * Grows the liked marker back to full scale. OvershootInterpolator(4.0f) goes past 1.0 and
     * then settles, which gives a pop.
     */
    fun animateLikeIn(duration: Long) {
        itemView.findViewById<BrandAwareImageView>(R.id.state_liked).clearAnimation()
        itemView.findViewById<BrandAwareImageView>(R.id.state_liked).animate()
            .setInterpolator(OvershootInterpolator(4.0f)).scaleX(1.0f).scaleY(1.0f).setDuration(duration)
    }

    override fun setLikersText(text: String) {
        itemView.findViewById<TextView>(R.id.likers_button).text = text
    }

    /**
     * Makes the likers button visible; it does not clear its text.
     */
    override fun clearLikers() {
        itemView.findViewById<TextView>(R.id.likers_button).show()
    }

    override fun showLikeState(streamItem: StreamItem) {
        this.streamItem = streamItem
        updateLikeState()
        presenter.updateLikersButton()
    }

    /**
     * Uses a 160 ms shrink of the liked marker rather than updateLikeState, so the marker animates
     * instead of jumping.
     */
    override fun showCommentState(streamItem: StreamItem) {
        this.streamItem = streamItem
        animateLikeOut(160)
        updateLikeCount()
        presenter.updateLikersButton()
    }

    /**
     * Shows the "can't unlike" message as a short toast.
     */
    override fun showLoading() {
        Toast.makeText(itemView.context, R.string.social_error_cant_unlike, Toast.LENGTH_SHORT).show()
    }

    override fun showShareState(streamItem: StreamItem) {
        this.streamItem = streamItem
        updateLikeState()
        presenter.updateLikersButton()
    }

    override fun hideLikersButton() {
        itemView.findViewById<TextView>(R.id.likers_button).hide()
    }

    /**
     * Mirrors showCommentState but grows the liked marker over 160 ms.
     */
    override fun showDeleteState(streamItem: StreamItem) {
        this.streamItem = streamItem
        animateLikeIn(160)
        updateLikeCount()
        presenter.updateLikersButton()
    }

    /**
     * Shows the "can't like" message as a short toast.
     */
    override fun hideLoading() {
        Toast.makeText(itemView.context, R.string.social_error_cant_like, Toast.LENGTH_SHORT).show()
    }

    /**
     * Writes the given text into the posted-time field; bind uses it for the relative timestamp.
     */
    override fun showError(postedTimeText: String) {
        itemView.findViewById<TextView>(R.id.posted_time).text = postedTimeText
    }

    /**
     * Old children are removed first, so a reused holder keeps only the newest content view.
     */
    fun setContentView(view: View) {
        itemView.findViewById<FrameLayout>(androidx.mediarouter.R.id.content).removeAllViews()
        itemView.findViewById<FrameLayout>(androidx.mediarouter.R.id.content).addView(view)
    }

    open fun bind(streamItem: StreamItem) {
        this.streamItem = streamItem

        loadProfileImage()
        var username = streamItem.socialUpdate.userDisplayname
        // A blank display name is shown as "-" so the name row never appears empty.
        if (username.isEmpty()) {
            username = "-"
        }
        itemView.findViewById<TextView>(R.id.username).text = username
        // The update timestamp is in seconds and is scaled to milliseconds; 1,700,000,000 s
        // becomes 1,700,000,000,000 ms. The result is then rendered as abbreviated relative text
        // against the current time.
        showError(DateUtils.getRelativeTimeSpanString(streamItem.socialUpdate.timestamp * 1000L, System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_ALL).toString())
        if (streamItem.socialUpdate.isPostedByEmployee) {
            var accentColorValue = accentColor.colorValue
            val drawable = ColorDrawable(accentColorValue)
            // An alpha of 50 out of 255 leaves the staff badge tint at roughly a fifth of the
            // accent's opacity.
            drawable.alpha = 50
            itemView.findViewById<BrandAwareTextView>(R.id.staff).setBackgroundTintList(ColorStateList.valueOf(drawable.getColor()))
            itemView.findViewById<BrandAwareTextView>(R.id.staff).show()
        } else {
            itemView.findViewById<BrandAwareTextView>(R.id.staff).hide()
        }

        // The report menu appears only on other users' posts and only when the item allows
        // reporting.
        if (streamItem.socialUpdate.userId != userDetails.userId && streamItem.enableReportAction) {
            itemView.findViewById<ImageView>(R.id.menu_icon).show()
            itemView.findViewById<ImageView>(R.id.menu_icon).onClick {
                val menu: PopupMenu = PopupMenu(itemView.context, itemView.findViewById<ImageView>(R.id.menu_icon))
                val inflater: MenuInflater = menu.menuInflater
                inflater.inflate(R.menu.menu_report_item, menu.menu)
                menu.menu.findItem(R.id.menu_report).isVisible = true
                menu.setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.menu_report) {
                        // This reads the streamItem field at tap time, so it reports whichever
                        // item the holder shows when the menu is used.
                        reportPresenter.showReportDialog(ReportPresenter.Type.UPDATE, this.streamItem.socialUpdate.remoteId.toLong())
                    }
                    true
                }
                menu.show()
            }
        } else {
            itemView.findViewById<ImageView>(R.id.menu_icon).hide()
        }

        // The main text is set before the highlight spans below, because the spans are applied to
        // the text already in the view.
        updateMainText()

        // Make the highlighted text clickable when the app link is a deeplink
        var highlightText = streamItem.socialUpdate.highlightedMsgText ?: ""
        val appLink = streamItem.socialUpdate.appLink
        // The highlight becomes tappable only when the app link parses as a deeplink and the user
        // lacks coaching features.
        if (DeeplinkHandler.Companion.isDeeplink(Uri.parse(appLink)) && !userDetails.hasCoachingFeatures()) {
            val spanClickListener: ClickSpan.OnClickListener = object : ClickSpan.OnClickListener {
                override fun onSpanClicked() {
                    deeplinkHandler.handleDeepLink(Uri.parse(appLink), null)
                }
            }

            val textView: TextView = itemView.findViewById(R.id.stream_main_text)
            val textViewTextColorValue: Int = accentColor.colorValue
            val text: CharSequence? = textView.text

            val textViewText: String = text.toString()
            val clickSpan = ClickSpan(spanClickListener)

            // Range of the highlighted text within the main text
            val startIndex: Int = textViewText.indexOf(highlightText, startIndex = 0, ignoreCase = false)
            // Only the first match is spanned. For main text "Alice joined Yoga" and highlight
            // "Yoga", start is 13 and end is 17.
            val endIndex: Int = startIndex + highlightText.length

            if (startIndex != -1) {
                // Text that is already Spannable is changed in place. Otherwise it is copied into
                // a SpannableString and reassigned, so the spans take effect.
                if (text is Spannable) {
                    val s: Spannable = text
                    s.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    s.setSpan(ForegroundColorSpan(textViewTextColorValue), startIndex, endIndex, 0)
                } else {
                    val s: Spannable = text?.let { SpannableString.valueOf(it)}!!
                    s.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    s.setSpan(ForegroundColorSpan(textViewTextColorValue), startIndex, endIndex, 0)
                    textView.text = s
                }
                // LinkMovementMethod lets clickable spans receive taps. It is set only when
                // missing, so an existing instance is not replaced.
                if (textView.movementMethod !is LinkMovementMethod) {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        updateLikeState()

        // The comment icon, touch area and count show only when comments exist and the item is not
        // in likers mode.
        if (streamItem.socialUpdate.nrComments > 0 && !streamItem.showLikers) {
            itemView.findViewById<ImageView>(R.id.comment_icon).show()
            itemView.findViewById<View>(R.id.comment_touch_area).show()
            itemView.findViewById<TextView>(R.id.number_of_comments).show()
            itemView.findViewById<TextView>(R.id.number_of_comments).text = streamItem.socialUpdate.nrComments.toString()
        } else {
            itemView.findViewById<ImageView>(R.id.comment_icon).hide()
            itemView.findViewById<View>(R.id.comment_touch_area).hide()
            itemView.findViewById<TextView>(R.id.number_of_comments).hide()
        }

        if (!streamItem.enableItemClick) {
            itemView.findViewById<Space>(R.id.bottom_spacing).hide()
        } else {
            itemView.findViewById<Space>(R.id.bottom_spacing).show()
        }

        // A disabled card gets no new listener; any earlier listener stays attached but does not
        // fire while the card is disabled.
        if (streamItem.enableItemClick) {
            itemView.findViewById<View>(R.id.card).isEnabled = true
            itemView.findViewById<View>(R.id.card).setOnClickListener(StreamItemClickListener(this, 1))
        } else {
            itemView.findViewById<View>(R.id.card).isEnabled = false
        }

        // The like and comment touch areas are rewired on every bind. The comment area still has a
        // listener while hidden, but a hidden view gets no taps.
        itemView.findViewById<View>(R.id.like_touch_area).setOnClickListener(StreamItemClickListener(this, 0))
        itemView.findViewById<View>(R.id.comment_touch_area).setOnClickListener(StreamItemClickListener(this, 2))

        var enableProfileClick: Boolean = !userDetails.hasCoachingFeatures() &&
                !clubFeatures.isNonFitnessClub() &&
                streamItem.enableProfileClick
        // These listeners are cleared when enableProfileClick is false, so a recycled holder does
        // not keep profile and likers clicks from an earlier item, and taps reach the card again.
        if (enableProfileClick) {
            itemView.findViewById<RoundedImageView>(R.id.user_profile_image).setOnClickListener(StreamItemClickListener(this, 3))
            itemView.findViewById<TextView>(R.id.username).setOnClickListener(StreamItemClickListener(this, 4))
            itemView.findViewById<TextView>(R.id.likers_button).setOnClickListener(StreamItemClickListener(this, 5))
        } else {
            itemView.findViewById<RoundedImageView>(R.id.user_profile_image).apply { setOnClickListener(null); isClickable = false }
            itemView.findViewById<TextView>(R.id.username).apply { setOnClickListener(null); isClickable = false }
            itemView.findViewById<TextView>(R.id.likers_button).apply { setOnClickListener(null); isClickable = false }
        }

        // The presenter gets this holder and item last, after the views are filled. Reassigning
        // both on each bind keeps its callbacks on the current item.
        presenter.view = this
        presenter.streamItem = streamItem
        presenter.updateLikersButton()
    }

    open fun updateBottomShadow(count: Int) {
        // Only the row at the last adapter position hides its shadow; with count 5, position 4
        // hides it and positions 0 to 3 show it.
        if (adapterPosition == count - 1) {
            itemView.findViewById<View>(R.id.bottom_shadow).hide()
        } else {
            itemView.findViewById<View>(R.id.bottom_shadow).show()
        }
    }

    /**
     * Uses zero-length animations so a bound or recycled row shows the current like state at once.
     * The like count is then refreshed from the same item.
     */
    fun updateLikeState() {
        if (streamItem.socialUpdate.userLiked) {
            animateLikeIn(0)
        } else {
            animateLikeOut(0)
        }
        updateLikeCount()
    }

    open fun updateMainText() {
        val mainText = streamItem.socialUpdate.message
        val labelTextView: TextView = itemView.findViewById(R.id.stream_main_text)
        labelTextView.applyMaxLines(0)
        if (mainText.isNotEmpty()) {
            labelTextView.show()
            labelTextView.text = mainText
        } else {
            // An empty message hides the text view, so no blank line takes up space.
            labelTextView.hide()
        }
    }

    fun updateLikeCount() {
        itemView.findViewById<TextView>(R.id.number_of_likes).text = streamItem.socialUpdate.nrLikes.toString()
    }

    open fun loadProfileImage() {
        // Loads the author's avatar at the 64x64 thumbnail quality, center-cropped into the
        // rounded profile image.
        val builder = imageLoader.loadThumb(streamItem.socialUpdate.userAvatar, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64)
        builder.centerCrop()
        builder.into(itemView.findViewById<RoundedImageView>(R.id.user_profile_image))
    }

    companion object
}
