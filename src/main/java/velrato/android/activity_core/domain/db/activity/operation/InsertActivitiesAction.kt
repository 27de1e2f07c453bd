/*
 * Wraps the injected data mapper's insertActivities as an RxJava Func1, so a list of activities in
 * a stream can be inserted in a map step; call returns whatever that method returns.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

import rx.functions.Func1

public class InsertActivitiesAction : Func1<List<Activity>, Any?> {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent()).build().inject(this)
    }

    override fun call(activities: List<Activity>): Any? {
        return activityDataMapper.insertActivities(activities)
    }
}
