/*
 * Holds a field-injected ActivityDataMapper for activity info use and defines no methods yet.
 */
package velrato.android.ui.activity.domain.repository

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import javax.inject.Inject

/**
 * Provide Interactions for the ActivityInfo data.
 */
class ActivityInfoInteractor @Inject constructor() {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

}
