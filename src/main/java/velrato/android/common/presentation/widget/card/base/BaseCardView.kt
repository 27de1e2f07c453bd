/*
 * An abstract card container that inflates a shared layout with title, top action, overflow menu
 * and content area. Subclasses decide visibility and content through shouldShowCard, initViews and
 * updateContent. Construction inflates, injects and calls initViews, then either hides the card or
 * calls onContentShown; refreshCardVisibility repeats that decision later and also refreshes
 * content. A promotion panel, inflated lazily from a stub, replaces the card body and top action
 * until hidePromotion2 restores them. Bottom action cards are optional add-ons kept in lateinit
 * fields that read as null until set.
 */
package velrato.android.common.presentation.widget.card.base

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.show
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_base_card.view.*
import javax.inject.Inject

/**
 * Can also contain a special card format with one action stretching over the full width at the bottom of the card.
 */
abstract class BaseCardView : ConstraintLayout {
    @Inject lateinit var accentColor: AccentColor

    /**
     * Inflated once from promotion_stub on the first showPromotion call; promotionHolder being
     * initialised means the next three fields are set too.
     */
    private lateinit var promotionHolder: View
    private lateinit var promotionImage: ImageView
    private lateinit var promotionText: TextView
    /**
     * Bottom padding read from the inflated layout, restored whenever a promotion gets a click
     * listener.
     */
    private var promotionTextBottomPadding = 0
    private lateinit var actionCard: ActionCard
    private lateinit var doubleButtonActionCard: DoubleButtonActionCard

    /**
     * Null until showBottomActionCard creates the card.
     */
    val bottomActionCard: ActionCard?
        get() = if (::actionCard.isInitialized) actionCard else null

    /**
     * This class never creates one: it stays null until a non-null value is assigned, and
     * assigning null keeps the current card.
     */
    var doubleButtonBottomActionCard: DoubleButtonActionCard?
        get() = if (::doubleButtonActionCard.isInitialized) doubleButtonActionCard else null
        set(value) {
            if (value != null) {
                doubleButtonActionCard = value
            }
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    /**
     * Inflation comes before injection and initViews so the synthetic views exist. These abstract
     * hooks run from the superclass constructor, before any subclass property initialisers.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_base_card, this, true)
        CommonInjector.getViewComponent(this).injectBaseCardView(this)
        initViews()
        card.isClickable = false
        // Children of content are clipped to the outline of the content view.
        content.clipToOutline = true

        if (!shouldShowCard()) {
            gone()
        } else {
            onContentShown()
        }
    }

    abstract fun shouldShowCard(): Boolean

    abstract fun initViews()

    abstract fun updateContent()

    /** This is hook method for classes that extend BaseCardView so that they can do something
     * after they content has been shown, e.g. start an animation. */
    open fun onContentShown() {
        // Leave default implementation empty.
    }

    /**
     * Only a change to visible shows the card and calls onContentShown, so the hook does not
     * repeat on each refresh; INVISIBLE counts as not visible. Unlike construction, this path also
     * calls updateContent every time the card should be shown.
     */
    fun refreshCardVisibility() {
        if (shouldShowCard()) {
            if (visibility != View.VISIBLE) {
                show()
                onContentShown()
            }
            updateContent()
        } else {
            if (visibility == View.VISIBLE) {
                gone()
            }
        }
    }

    fun hideTopAction() {
        top_action_text.gone()
        top_button.gone()
    }

    fun clearCardClickListener() {
        card.setOnClickListener(null)
        card.isClickable = false
    }

    fun setOverflowMenu(menuItems: Array<out String>?, listener: OnOverflowClickedListener) {
        // A null or empty array makes the button invisible rather than gone, so it keeps its
        // layout space.
        if (menuItems?.isNotEmpty() == true) {
            overflow_menu.show()
            overflow_menu.setOnClickListener(OnOverflowClickListener(menuItems, listener))
        } else {
            overflow_menu.invisible()
        }
    }

    /**
     * Shows a promotion in place of the card body; imageId is a drawable resource and textId a
     * string resource.
     */
    fun showPromotion(imageId: Int, textId: Int, onPromotionListener: OnClickListener?) {
        // A ViewStub can be inflated only once, so the holder is kept and reused on later calls.
        if (!::promotionHolder.isInitialized) {
            val holder = promotion_stub.inflate()
            promotionHolder = holder
            promotionImage = promotionHolder.findViewById(R.id.promotion_content_image)
            promotionText = promotionHolder.findViewById(R.id.promotion_content_text)
            promotionTextBottomPadding = promotionText.paddingBottom
        }

        promotionImage.setImageDrawable(ContextCompat.getDrawable(context, imageId))

        promotionText.setText(textId)

        // With a listener the original bottom padding comes back; without one the holder is made
        // non-clickable and its text gets keyline1 bottom padding. Each call sets the padding
        // again, so switching between the two cases gives the right result.
        if (onPromotionListener != null) {
            promotionHolder.setOnClickListener(onPromotionListener)
            promotionText.setPadding(promotionText.paddingLeft, promotionText.paddingTop, promotionText.paddingRight, promotionTextBottomPadding)
        } else {
            promotionHolder.setOnClickListener(null)
            promotionHolder.isClickable = false
            promotionText.setPadding(promotionText.paddingLeft, promotionText.paddingTop, promotionText.paddingRight, resources.getDimension(R.dimen.keyline1).toInt())
        }

        // Pins the panel below card_title and across the parent, with keyline1 margins on the
        // left, right and bottom.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.apply {
            topToBottom = card_title.id
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            val margin = resources.getDimensionPixelSize(R.dimen.keyline1)
            setMargins(margin, 0, margin, margin)
        }
        promotionHolder.layoutParams = params
        promotionHolder.show()
        // Leaves only the title and the promotion visible; hidePromotion2 reverses this.
        card.gone()
        hideTopAction()
    }

    fun setTopAction(text: String, listener: OnClickListener) {
        top_action_text.text = text
        top_button.setOnClickListener(listener)
        showTopAction()
    }

    /**
     * The first call creates the ActionCard, shifts it by a dimension and places it below card;
     * later calls only show it again.
     */
    fun showBottomActionCard() {
        if (::actionCard.isInitialized) {
            actionCard.show()
        } else {
            actionCard = ActionCard(context)
            actionCard.translationY = resources.getDimension(R.dimen.base_card_action_card_tanslation_y)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.topToBottom = card.id
            root_view.addView(actionCard, params)
        }
    }

    fun showTopAction() {
        top_action_text.show()
        top_button.show()
    }

    fun hidePromotion2() {
        if (::promotionHolder.isInitialized) {
            promotionHolder.gone()
        }
        card.show()
        // The top action comes back only if top_button still has a listener, as it does after
        // setTopAction.
        if (top_button.hasOnClickListeners()) {
            showTopAction()
        } else {
            hideTopAction()
        }
    }

    fun getTopActionTextView(): BrandAwareTextView {
        return top_action_text
    }

    fun setCardClickListener(listener: (View) -> Unit) {
        card.onClick(listener)
        card.isClickable = true
    }

    fun setContentView(contentView: View) {
        content.apply {
            removeAllViews()
            addView(contentView)
        }
    }

    /**
     * A non-null title, even an empty one, shows card_title and shifts the card up by
     * content_spacing; null hides the title and removes the shift.
     */
    fun setTitle(title: String?) {
        card_title.text = title
        if (title != null) {
            card.translationY = -resources.getDimension(R.dimen.content_spacing)
            card_title.show()
        } else {
            card.translationY = 0f
            card_title.gone()
        }
    }

    /**
     * Each click builds a new AlertDialog listing menuItems and passes the tapped item's index to
     * the listener.
     */
    inner class OnOverflowClickListener(val menuItems: Array<out String>, val listener: OnOverflowClickedListener) : OnClickListener {
        override fun onClick(v: View) {
            AlertDialog.Builder(this@BaseCardView.context).apply {
                this.setItems(menuItems) { _, clickedOption ->
                    this@OnOverflowClickListener.listener.onItemClicked(clickedOption)
                }
                show()
            }
        }
    }

    interface OnOverflowClickedListener {
        /**
         * position is the index of the chosen entry in menuItems.
         */
        fun onItemClicked(position: Int)
    }


}
