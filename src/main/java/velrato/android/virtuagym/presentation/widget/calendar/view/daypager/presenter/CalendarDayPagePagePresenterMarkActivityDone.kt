/*
 * Marks one activity done from the calendar: it skips activities already done, logs an analytics
 * action with method "calendar", then sets the activity's done state and suspends until the
 * mapper's update finishes.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.RxJavaExtensionsUtils

internal suspend fun CalendarDayPagePagePresenter.markActivityDone(activity: Activity) {
    // Returning early keeps an already-done activity from logging a second analytics action.
    if (activity.isDone) return

    val eventParameters = AnalyticsParameterBuilder()
    eventParameters.addParameter(AnalyticsParameterEvent.METHOD, "calendar")
    analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ACTIVITY_DONE, eventParameters)

    activity.markDone()
    RxJavaExtensionsUtils.awaitSingle(
        activityDataMapper.updateActivity(activity)
    )
}
