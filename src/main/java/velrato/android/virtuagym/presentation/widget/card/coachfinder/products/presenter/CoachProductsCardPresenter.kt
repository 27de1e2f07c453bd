/*
 * Keeps the state behind the coach products card: the profile, the product list, an expand flag
 * and the subscription set that the card view refills and clears. The card assigns itself to view
 * before a click can reach toggleExpanded, which, like collapsedHeight, reads the item height from
 * that view. Until products is filled it stays empty, so toggling does nothing.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailsBus
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachProductsCardPresenter
@Inject constructor() : Presenter() {

    companion object

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var coachDetailsBus: CoachDetailsBus

    lateinit var view: View

    lateinit var coachProfile: CoachProfile

    var expanded = false
    var products: List<CoachProfileProduct> = ArrayList()
    val subscriptions = CompositeSubscription()

    // Three item heights, with the pixel height truncated first: 48.7 gives 48 * 3 = 144.
    val collapsedHeight: Int
        get() = view.productItemHeight.toInt() * 3

    // Only lists with more than five products can be collapsed and expanded.
    fun toggleExpanded(){
        if (products.size > 5) {
            // A true flag leads to the full height, item height times product count, and clears
            // the flag; otherwise the card shrinks to collapsedHeight and sets the flag. With
            // seven 48-pixel items the container moves between 336 and 144 over 200 ms.
            if (expanded) {
                view.animateHeight(view.productItemHeight.toInt() * products.size, 200L)
                expanded = false
                view.setTopActionTitle(false)
            } else {
                view.animateHeight(collapsedHeight, 200L)
                expanded = true
                view.setTopActionTitle(true)
            }
        }
    }

    interface View {
        fun setCardTitle(title: String)
        fun show()
        fun hide()
        fun setCardClickablity(isClickable: Boolean)
        fun showProducts(products: List<CoachProfileProduct>)
        fun setTopActionTitleAndListener(title: String)
        fun setTopActionTitle(isCollapsed: Boolean)
        fun refresh()
        fun animateHeight(height: Int, duration: Long)
        val productItemHeight: Float
    }
}
