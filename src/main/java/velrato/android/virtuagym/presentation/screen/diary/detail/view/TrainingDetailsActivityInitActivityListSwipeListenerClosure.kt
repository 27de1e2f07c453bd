/*
 * Swipe listener for the training's activity list, which looks up each swiped row in
 * presenter.listItems by its position. A left swipe adds the item, single or linked, to the
 * selection and turns on SELECT action mode. A right swipe toggles a single item's done state
 * through the select interactor, or passes a linked group to addToSelection with its all-done
 * flag.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemSwipeTouchHelperCallback
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnActivityItemRightSwipedClosure

import rx.Single

class TrainingDetailsActivityInitActivityListSwipeListenerClosure(private val activity: TrainingDetailsActivity) : TrainingDetailsListItemSwipeTouchHelperCallback.OnSwipeListener {

    override fun onSwipeLeft(position: Int) {
        val presenter = activity.presenter
        // The position must be a valid index into presenter.listItems.
        val activityItem = presenter.listItems[position]

        if (activityItem is ActivityDiaryDayItem) {
            presenter.onItemSelected(activityItem)
        } else if (activityItem is LinkedActivitiesDiaryDayListItem) {
            presenter.onLinkedItemSelectionChanged(activityItem, true)
        }

        // The action mode switches to SELECT even when the item is of neither type.
        presenter.view.setActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
    }

    override fun onSwipeRight(position: Int) {
        val presenter = activity.presenter
        val activityItem = presenter.listItems[position]
        // A swipe changes the done state, so the screen reports changes when it closes.
        presenter.hasChanges = true

        if (activityItem is ActivityDiaryDayItem) {
            val observable: Single<ActivityDiaryDayItem> =
                    if (activityItem.isDone) {
                        presenter.selectInteractor.markAsUndone(activityItem)
                    } else {
                        // Only marking an item as done is tracked, with method "swipe"; undoing it
                        // is not tracked.
                        presenter.trackActionMethod("swipe")
                        presenter.selectInteractor.markAsDone(activityItem)
                    }
            // The subscription is added to presenter.subscriptions, and its result goes to the
            // right-swipe closure.
            RxJavaExtensionsUtils.subscribeAndAdd(presenter.subscriptions, observable, TrainingDetailsPresenterOnActivityItemRightSwipedClosure(presenter))
        }

        if (activityItem is LinkedActivitiesDiaryDayListItem) {
            // An empty group counts as all done, because all() returns true on an empty list.
            val allLinkedItemsDone = activityItem.items.all {
                it.isDone
            }
            presenter.addToSelection(activityItem, allLinkedItemsDone, "swipe")
        }
    }
}
