/*
 * A base card that inflates a shared layout with a title, an optional top action, a content frame
 * and a promotion area inflated lazily from a ViewStub. The constructor runs init: inflate,
 * inject, initViews, then shouldShow decides whether the card is hidden or gets onVisible.
 * Afterwards refresh re-checks shouldShow and calls onContentShown. The content frame and the
 * promotion swap with each other: setPromotion hides the frame, and showContent hides the
 * promotion and restores the top action if it has a click listener.
 */
package velrato.android.common.presentation.widget.contentwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

abstract class ContentBaseWidget : ConstraintLayout {
    @Inject
    lateinit var accentColor: AccentColor

    /**
     * These three are set together on the first setPromotion; the isInitialized checks tell
     * whether a promotion was ever shown.
     */
    private lateinit var promotionHolder: View
    private lateinit var promotionImage: ImageView
    private lateinit var promotionText: TextView

    /**
     * setAttributes and init are called from this constructor, so subclass overrides run before
     * the subclass's own property initializers have run.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setAttributes(attrs)
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    open fun setAttributes(attrs: AttributeSet) {}

    /**
     * accentColor is injected before initViews, so subclasses may use it there; a hidden card
     * skips onVisible until refresh shows it.
     */
    open fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_content_base, this, true)

        CommonInjector.getViewComponent(this).injectContentBaseWidget(this)

        initViews()

        if (!shouldShow()) {
            UIExtensionsUtils.hide(this)
            return
        }

        onVisible()
    }

    open fun onVisible() {
    }

    abstract fun shouldShow(): Boolean

    abstract fun onContentShown()

    abstract fun initViews()

    /**
     * onVisible runs only when a not-visible card becomes visible, while onContentShown runs on
     * every refresh where shouldShow is true. When shouldShow is false the card is left as it is,
     * not hidden.
     */
    fun refresh() {
        if (shouldShow()) {
            if (visibility != View.VISIBLE) {
                UIExtensionsUtils.show(this)
                onVisible()
            }
            onContentShown()
        }
    }

    fun clearContentPadding() {
        findViewById<FrameLayout>(androidx.mediarouter.R.id.content).setPadding(0, 0, 0, 0)
    }

    fun setPromotion(imageRes: Int, textRes: Int, listener: OnClickListener?, keepTopAction: Boolean) {
        // The stub can be inflated only once, so later calls reuse the views it inflated.
        if (!::promotionHolder.isInitialized) {
            promotionHolder = findViewById<ViewStub>(R.id.promotion_stub).inflate()
            promotionImage = promotionHolder.findViewById<ImageView>(R.id.promotion_content_image)
            promotionText = promotionHolder.findViewById<TextView>(R.id.promotion_content_text)
        }


        promotionImage.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
        promotionText.setText(textRes)

        // With a listener the whole promotion is clickable; without one, the text gets a keyline1
        // bottom padding instead.
        if (listener != null) {
            promotionHolder.setOnClickListener(listener)
        } else {
            promotionText.setPadding(
                promotionText.paddingLeft, promotionText.paddingTop,
                promotionText.paddingRight,
                resources.getDimension(R.dimen.keyline1).toInt()
            )
        }

        // Places the promotion under the title, full width, pinned to the bottom, with keyline1
        // margins at the sides and bottom.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topToBottom = findViewById<TextView>(R.id.content_title).id
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        val margin: Int = resources.getDimensionPixelSize(R.dimen.keyline1)
        layoutParams.setMargins(margin, 0, margin, margin)
        promotionHolder.layoutParams = layoutParams

        if (::promotionHolder.isInitialized) {
            UIExtensionsUtils.show(promotionHolder)
        }

        // The promotion takes the place of the content until showContent is called.
        UIExtensionsUtils.hide(findViewById<FrameLayout>(androidx.mediarouter.R.id.content))

        if (!keepTopAction) {
            hideTopAction()
        }
    }

    fun hideTopAction() {
        UIExtensionsUtils.hide(findViewById<BrandAwareTextView>(R.id.top_action_text))
        UIExtensionsUtils.hide(findViewById<View>(R.id.top_button))
    }

    fun setTopActionResource(@StringRes i: Int, listener: OnClickListener) {
        findViewById<BrandAwareTextView>(R.id.top_action_text).setText(i)
        findViewById<View>(R.id.top_button).setOnClickListener(listener)

        UIExtensionsUtils.show(findViewById<BrandAwareTextView>(R.id.top_action_text))
        UIExtensionsUtils.show(findViewById<View>(R.id.top_button))
    }

    fun setTopActionText(s: String, listener: OnClickListener) {
        findViewById<BrandAwareTextView>(R.id.top_action_text).setText(s)
        findViewById<View>(R.id.top_button).setOnClickListener(listener)

        UIExtensionsUtils.show(findViewById<BrandAwareTextView>(R.id.top_action_text))
        UIExtensionsUtils.show(findViewById<View>(R.id.top_button))
    }

    fun showContent() {
        if (::promotionHolder.isInitialized) {
            UIExtensionsUtils.hide(promotionHolder)
        }

        UIExtensionsUtils.show(findViewById<FrameLayout>(androidx.mediarouter.R.id.content))

        // The top action returns only if setTopActionResource or setTopActionText gave the button
        // a listener.
        if (findViewById<View>(R.id.top_button).hasOnClickListeners()) {
            UIExtensionsUtils.show(findViewById<BrandAwareTextView>(R.id.top_action_text))
            UIExtensionsUtils.show(findViewById<View>(R.id.top_button))
        } else {
            hideTopAction()
        }
    }

    /**
     * Replaces whatever content view was there before.
     */
    fun setContentView(contentView: View) {
        findViewById<FrameLayout>(androidx.mediarouter.R.id.content).removeAllViews()
        findViewById<FrameLayout>(androidx.mediarouter.R.id.content).addView(contentView)
    }

    fun setTitle(@StringRes titleId: Int) {
        findViewById<TextView>(R.id.content_title).setText(titleId)
        UIExtensionsUtils.show(findViewById<TextView>(R.id.content_title))
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.content_title).setText(title)
        UIExtensionsUtils.show(findViewById<TextView>(R.id.content_title))
    }

    /**
     * Receives the position of the clicked image menu item.
     */
    fun interface OnImageMenuClickedListener {
        fun onImageMenuClicked(position: Int)
    }
}
