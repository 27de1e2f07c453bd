/*
 * Routes checkbox and switch changes from ten screens and list rows through one CompoundButton
 * listener class. Each constructor records the owner together with a type code from 0 to 9.
 * onCheckedChanged switches on that code, casts the owner back to its class and passes the new
 * checked state to that owner's callback, presenter or views. Only the constructors set the pair,
 * so each code's cast matches its owner. Code 9, TrainingSummaryListItemView, is handled by the
 * else arm.
 */
package listeners

import android.widget.CompoundButton
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader.PlanHeaderViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItemViewHolder
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryListItemView
import velrato.android.virtuagym.pro.sportgooi.R

class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; codes 0 to 9 follow the order of the constructors
     * below.
     */
    val type: Int
    val owner: Any

    constructor(owner: TrainingDetailsActivityItemViewHolder) {
        this.type = 0
        this.owner = owner
    }

    constructor(owner: PlanHeaderViewHolder) {
        this.type = 1
        this.owner = owner
    }

    constructor(owner: ActivityListItemViewHolder) {
        this.type = 2
        this.owner = owner
    }

    constructor(owner: CanSelectLinkedActivitiesItemViewHolder<*, *>) {
        this.type = 3
        this.owner = owner
    }

    constructor(owner: ClubFinderSearchServiceItemViewHolder) {
        this.type = 4
        this.owner = owner
    }

    constructor(owner: EditIntakeActivity) {
        this.type = 5
        this.owner = owner
    }

    constructor(owner: ClubMemberProDetailActivity) {
        this.type = 6
        this.owner = owner
    }

    constructor(owner: TrainingDetailsActivity) {
        this.type = 7
        this.owner = owner
    }

    constructor(owner: CovidConfirmationActivity) {
        this.type = 8
        this.owner = owner
    }

    constructor(owner: TrainingSummaryListItemView) {
        this.type = 9
        this.owner = owner
    }

    @Override
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        var currentType = type
        when (currentType) {
            0 -> {
                var self = owner as TrainingDetailsActivityItemViewHolder
                // Safe call: if no checkBoxChangedListener is set, the change is dropped.
                // Otherwise the holder's item is passed on with the new state.
                self.checkBoxChangedListener?.onCheckedChanged(self.item, isChecked)
            }
            1 -> {
                var self = owner as PlanHeaderViewHolder
                // Ignores isChecked; the holder's toggleSelection decides the new state.
                self.toggleSelection()
            }
            2 -> {
                var self = owner as ActivityListItemViewHolder
                // item is asserted non-null, so a change while the holder has no item throws
                // NullPointerException. The listener itself is optional.
                self.onCheckBoxChangedListener?.onCheckedChanged(self.item!!, isChecked)
            }
            3 -> {
                // The star-projected owner is cast to concrete type arguments so its listener can
                // accept item. Because of erasure, the cast is unchecked at runtime.
                @Suppress("UNCHECKED_CAST")
                var self = owner as CanSelectLinkedActivitiesItemViewHolder<LinkableActivityListItem, LinkedActivitiesListItem<LinkableActivityListItem>>
                self.listener.onCheckBoxChanged(self.item, isChecked)
            }
            4 -> {
                var self = owner as ClubFinderSearchServiceItemViewHolder
                // No direct callback here: the change goes out through onNext on
                // ClubFinderBus.serviceCheckChanged. It is tagged with the row's adapter position
                // so receivers can tell which service row changed.
                ClubFinderBus.serviceCheckChanged.onNext(self.ServiceCheckChanged(self.getAdapterPosition(), isChecked))
            }
            5 -> {
                var self = owner as EditIntakeActivity
                self.presenter.mainGoalLoaded = isChecked
            }
            6 -> {
                var self = owner as ClubMemberProDetailActivity
                val presenter = self.presenter
                // proActive is updated before either branch, so the presenter already holds the
                // new state when the view calls below run.
                presenter.proActive = isChecked
                if (isChecked) {
                    presenter.view.showRemoveConfirmation()
                    presenter.view.hideLoading()
                } else {
                    presenter.view.showGenericError()
                    presenter.view.showLoading()
                }
            }
            7 -> {
                var self = owner as TrainingDetailsActivity
                val presenter = self.presenter
                // A tick always selects every item, whether it came from the user or from the
                // screen; unticks are filtered below.
                if (isChecked) {
                    presenter.selectAllItems()
                } else if (buttonView.isPressed) {
                    // A user's untick of the select-all box clears the selection; the box unticked
                    // by the screen (a row unticked) leaves the other rows selected.
                    presenter.deselectAllItems()
                }
            }
            8 -> {
                var self = owner as CovidConfirmationActivity
                if (isChecked) {
                    // The action button is enabled and tinted with the screen's accent colour only
                    // while the box is ticked, and disabled again when it is unticked.
                    UIExtensionsUtils.enableWithColor(self.findViewById<BrandAwareRoundedButton>(R.id.action_button), self.accentColor.getColorValue())
                } else {
                    UIExtensionsUtils.disable(self.findViewById<BrandAwareRoundedButton>(R.id.action_button))
                }
            }
            else -> {
                var self = owner as TrainingSummaryListItemView
                // The item is marked before onCheckAction runs, so the callback receives it with
                // highlighted already equal to the box's state.
                self.item.highlighted = isChecked
                self.onCheckAction.invoke(self.item)
            }
        }

    }
}
