/*
 * A presenter for an activity's history detail that gets its collaborators by field injection and
 * reaches its screen through a nullable view; the nested View interface lists the display calls it
 * can make.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import androidx.annotation.StringRes
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityHistoryFilterType
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import javax.inject.Inject

class ActivityDetailHistoryPresenter @Inject constructor() : Presenter() {

    /**
     * Being lateinit, reading this before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var historyInteractor: ActivityHistoryInteractor

    @Inject
    lateinit var navigator: NavigatorActivityUI

    var view: View? = null

    /**
     * Starts null, and nothing shown here sets it.
     */
    var editableData: ActivityEditableData? = null

    companion object

    interface View {
        fun showCurrentValue(activityHistoryFilter: ActivityHistoryFilterType, currentValue: Float)
        /**
         * Takes a string resource id rather than text, so the view resolves it.
         */
        fun showFilterTitle(@StringRes filterTypeId: Int)
        fun showBars(bars: List<Float>)
    }
}
