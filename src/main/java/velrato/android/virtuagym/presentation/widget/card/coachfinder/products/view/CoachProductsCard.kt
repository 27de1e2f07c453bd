/*
 * Draws a coach's products as a collapsible card and serves as the view side of
 * CoachProductsCardPresenter. initViews injects the presenter. onContentShown inflates the layout,
 * sends card clicks to toggleExpanded and hands this card to the presenter as its view.
 * updateContent points the presenter's subscription set at the coach-details bus. Height changes
 * from the presenter arrive in animateHeight as a value animation on the products container, and
 * onDestroy ends the bus subscription.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import app.ui.animation.ViewAnimatorUpdateListener
import app.click.ViewClickHandler
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter.CoachProductsCardPresenter
import velrato.android.virtuagym.presentation.widget.coachproduct.CoachProductItemView
import velrato.android.virtuagym.pro.sportgooi.R
import subscription.CoachProfileLoadedAction
import javax.inject.Inject

class CoachProductsCard(
        context: Context,
        attrs: AttributeSet): BaseCardView(context, attrs), CoachProductsCardPresenter.View {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject lateinit var presenter: CoachProductsCardPresenter

    override fun initViews() {
        Injector.getViewComponent(this).injectCoachProductsCard(this)
    }

    override fun shouldShowCard(): Boolean {
        return true
    }

    /**
     * Empties the container before adding one item view per product in list order, so a repeated
     * call replaces the rows instead of appending; an empty list leaves the container empty.
     */
    override fun showProducts(coachProducts: List<CoachProfileProduct>) {
        findViewById<LinearLayout>(R.id.products_container).removeAllViews()
        for (product in coachProducts) {
            val productView = CoachProductItemView(context, product, null)

            findViewById<LinearLayout>(R.id.products_container).addView(productView)
        }
    }

    override fun updateContent() {
        // Each call clears the presenter's set first, so repeated content updates keep one
        // listener.
        presenter.subscriptions.clear()
        presenter.subscriptions.add(presenter.coachDetailsBus.subscribeToCoachProfileLoaded(CoachProfileLoadedAction(presenter)))
    }

    /**
     * The presenter gets its view only here, after the click listener is set, so toggleExpanded
     * and collapsedHeight can read the item height by the time a click arrives.
     */
    override fun onContentShown() {
        val cardContent = View.inflate(context, R.layout.widget_coach_products_card, null)
        setContentView(cardContent)
        setCardClickListener {
            presenter.toggleExpanded()
        }
        presenter.view = this
    }

    override fun hide() {
        this.gone()
    }

    override fun show() {
        this.visible()
    }

    /**
     * Read from the dimension resource in pixels on each access; the presenter truncates it to Int
     * before multiplying.
     */
    override val productItemHeight: Float
        get() = resources.getDimension(R.dimen.coach_product_item_height)

    override fun refresh() {
        hideTopAction()
    }

    override fun animateHeight(height: Int, duration: Long) {
        // The animation starts from the container's current laid-out height, so a toggle that
        // fires mid-animation continues from wherever the height is at that moment.
        val heightAnimator = ValueAnimator.ofInt(findViewById<LinearLayout>(R.id.products_container).height, height)
        heightAnimator.interpolator = DecelerateInterpolator(2f)
        heightAnimator.duration = duration
        // The decelerate factor of 2 makes the motion slow down more sharply toward the end than
        // the default factor of 1.
        heightAnimator.addUpdateListener(ViewAnimatorUpdateListener(this))
        heightAnimator.start()
    }

    /**
     * Enabling sets the same toggleExpanded handler that onContentShown installs; disabling
     * removes it, so card taps no longer resize.
     */
    override fun setCardClickablity(isClickable: Boolean) {
        if (isClickable) {
            setCardClickListener { presenter.toggleExpanded() }
        } else {
            clearCardClickListener()
        }
    }

    override fun setCardTitle(title: String) {
        setTitle(title)
    }

    override fun setTopActionTitle(isCollapsed: Boolean) {
        // True shows the show_more label and false the show_less label; the presenter passes true
        // right after it shrinks the list.
        getTopActionTextView().text = if(isCollapsed) resources.getString(R.string.show_more) else resources.getString(R.string.show_less)
    }

    override fun setTopActionTitleAndListener(title: String) {
        // The given title goes on the top action, and taps on it go to a ViewClickHandler built
        // with this card.
        setTopAction(title, ViewClickHandler(this))
    }

    /**
     * The host screen tears the card down when it pauses: the presenter's subscriptions end here.
     */
    fun onDestroy() {
        presenter.subscriptions.clear()
    }
}
