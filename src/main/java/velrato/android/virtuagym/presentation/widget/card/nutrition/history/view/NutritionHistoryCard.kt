/*
 * Shows the nutrition history card for coaches who have a selected client, or for other users when
 * the club has nutrition enabled. updateContent fetches items through the presenter's interactor.
 * It sends results to PresenterItemsAction and errors to ActionDispatcher, and these then call the
 * View methods below. Each item becomes one equal-width NutritionHistoryItemView in the container,
 * and the error texts are shown or hidden by visibility.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.click.ViewClickHandler
import app.presentation.dispatch.ActionDispatcher
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import action.PresenterItemsAction
import javax.inject.Inject
import rx.functions.Action1

class NutritionHistoryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), NutritionHistoryCardPresenter.View {

    @Inject
    lateinit var presenter: NutritionHistoryCardPresenter
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures

    override fun shouldShowCard(): Boolean {
        // For example, a coach with no client selected gets no card even if the club has nutrition
        // enabled.
        return (userDetails.hasCoachingFeatures() && userDetails.hasSelectedCoachClient) || (userDetails.hasCoachingFeatures().not() && clubFeatures.isNutritionEnabled())
    }

    /**
     * The host screen is left: the card's loads and reloads stop (its host's onPause calls this).
     */
    fun onPause() {
        presenter.subscriptions.clear()
    }

    override fun initViews() {
        // shouldShowCard and updateContent read lateinit fields, so they need this injection to
        // have run first.
        Injector.getViewComponent(this).injectNutritionHistoryCard(this)
    }

    override fun updateContent() {
        // The dispatcher takes any value; here it only ever receives the fetch error.
        @Suppress("UNCHECKED_CAST")
        val onError = ActionDispatcher(presenter) as Action1<Throwable>
        // Each call adds one more subscription to the presenter's composite, and all of them stay
        // there until onPause clears it.
        val subscription = presenter.retrieveInteractor.getItems()
                .subscribe(
                        PresenterItemsAction(presenter, shouldDelayAnimation = false),
                        onError
                )
        presenter.subscriptions.add(subscription)
    }

    override fun onContentShown() {
        setContentView(inflate(context, R.layout.widget_nutrition_history_card, null))

        setTitle(resources.getString(R.string.nutrition_history_card_title))
        setTopAction(resources.getString(R.string.nutrition_plan_card_log_food), ViewClickHandler(this))

        // Results that reach the presenter before this assignment would find view still unset.
        presenter.view = this

        // For coaching users, showContent hides the log-food top action set just above. Other
        // users keep it.
        if (presenter.userDetails.hasCoachingFeatures()) {
            showContent()
        }
    }

    override fun showItems(items: List<NutritionHistoryItemJsonModel>, shouldDelayAnimation: Boolean) {
        val container = findViewById<NutritionHistoryItemContainer>(R.id.container)
        // Clearing first means a repeated update replaces the bars instead of adding to them.
        container.removeAllViews()
        // Each item view has weight 1, so each takes an equal share of the width; for example,
        // seven items each take one seventh.
        container.weightSum = items.size.toFloat()
        for (item in items) {
            container.addView(NutritionHistoryItemView(container.context, item, shouldDelayAnimation))
        }
    }

    override fun showDataError() {
        findViewById<TextView>(R.id.data_error_text).visibility = View.VISIBLE
    }

    override fun showNoInternet() {
        findViewById<TextView>(R.id.no_internet_text).visibility = View.VISIBLE
    }

    override fun hideDataError() {
        findViewById<TextView>(R.id.data_error_text).visibility = View.GONE
    }

    override fun hideNoInternet() {
        findViewById<TextView>(R.id.no_internet_text).visibility = View.GONE
    }

    /**
     * Only the top action is affected here; the content view set in onContentShown stays as it is.
     */
    override fun showContent() {
        hideTopAction()
    }
}
