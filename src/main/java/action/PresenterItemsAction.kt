package action

import rx.functions.Action1
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter

/**
 * Shows fetched nutrition history items on the card and clears the error states that a failed
 * fetch may have left.
 */
class PresenterItemsAction(
    private val presenter: NutritionHistoryCardPresenter,
    private val shouldDelayAnimation: Boolean
) : Action1<List<NutritionHistoryItemJsonModel>> {
    override fun call(items: List<NutritionHistoryItemJsonModel>) {
        presenter.view.hideNoInternet()
        presenter.view.hideDataError()
        presenter.view.showItems(items, shouldDelayAnimation)
    }
}
