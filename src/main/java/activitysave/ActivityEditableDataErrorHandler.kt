package activitysave

import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import rx.functions.Func1

/**
 * Error step of ActivityEditableDataSaveInteractor.saveEditableData: mode 0 records the failure
 * and turns it into 0 updated rows, so the save never fails its Single.
 */
class ActivityEditableDataErrorHandler(
    private val interactor: ActivityEditableDataSaveInteractor,
    private val mode: Int
) : Func1<Throwable, Int> {

    override fun call(throwable: Throwable): Int {
        Logger.recordThrowable(throwable)
        return 0
    }
}
