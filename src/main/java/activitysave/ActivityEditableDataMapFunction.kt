package activitysave

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import rx.functions.Func1

/**
 * Mapping step of ActivityEditableDataSaveInteractor.saveEditableData: mode 0 applies the edited
 * data to the activity loaded from the database and writes it back, giving the number of updated
 * rows. The write is waited for here, since the map step must hand on a plain count.
 */
class ActivityEditableDataMapFunction(
    private val interactor: ActivityEditableDataSaveInteractor,
    private val editableData: ActivityEditableData,
    private val mode: Int
) : Func1<Activity, Int> {

    override fun call(activity: Activity): Int = when (mode) {
        0 -> {
            val updated = interactor.applyEditableData(activity, editableData)!!
            interactor.activityDataMapper.updateActivity(updated).toBlocking().value()
        }
        else -> 0
    }
}
