package velrato.android.ui.activity.presentation.widget.activity.strength

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import javax.inject.Inject

/**
 * Every dependency is field-injected. Reading a lateinit field before injection throws
 * UninitializedPropertyAccessException.
 */
class ActivityStrengthDataPresenter @Inject constructor() {

    @Inject
    lateinit var dataBus: ActivityStrengthDataBus

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var playerViewBus: ActivityPlayerViewBus

    @Inject
    lateinit var navigator: NavigatorActivityUI

    /** Set by the view that shows the presenter's data. */
    lateinit var view: ActivityStrengthDataView

    /** The activity whose strength data is shown; set before the view is used. */
    lateinit var activityInfo: ActivityInfo
}
