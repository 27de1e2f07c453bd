/*
 * Turns a summary item into its option's technical name, giving each item a string identifier.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.presenter

import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryItem

class TrainingSummaryPresenterSendShareActionEventContentIdsClosure2 : (TrainingSummaryItem) -> String {
    override fun invoke(item: TrainingSummaryItem): String = item.option.technicalName
}
