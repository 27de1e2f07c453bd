package activity.link

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import rx.Observable
import rx.functions.Func1

/**
 * Maps each activity to the observable of its update, so it fits a flatMap; the variant chooses
 * whether the link flag is set or cleared.
 */
class ActivityLinkFlagMapper(
        val interactor: ActivityListItemLinkInteractor,
        val variant: Int
) : Func1<Activity, Observable<Activity>> {

    override fun call(activity: Activity): Observable<Activity> {
        // Variant 0 unlinks the activity from the next one in order, any other variant links it.
        activity.linkedToNextInOrder = variant != 0
        // Marking the activity modified before the update lets the changed link flag be persisted
        // as a change.
        activity.markModified()
        return interactor.activityDataMapper.updateActivity(activity).map { activity }.toObservable()
    }
}
