/*
 * Routes a deeplink once an asynchronous lookup emits, acting as an RxJava onNext action. The
 * constructor's callbackType decides whether the emitted value is read as a plan definition or as
 * a club, and the handler's navigator then opens the matching screen.
 */
package app.deeplink

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.Club
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import rx.functions.Action1

/**
 * [callbackType] 0 handles a loaded plan definition, any other value handles a loaded club.
 */
class DeeplinkCallback(val handler: DeeplinkHandler, val callbackType: Int) : Action1<Any?> {
    override fun call(data: Any?) {
        when (callbackType) {
            0 -> {
                val definition = data as PlanDefinition?
                if (definition == null) {
                    // With no plan, the workout overview for the current time opens instead of a
                    // detail screen.
                    handler.navigator.openWorkoutOverview(Timestamp.now(), null)
                } else {
                    handler.navigator.openWorkoutDetail(definition.localId!!, Timestamp.now())
                }
            }
            else -> {
                val club = data as Club?
                var primaryClubGroupId = club?.portalGroupId ?: 0
                // A null club and a group id of 0 both fall back to the stored primary club group
                // id, which is 0 when none was saved; for example, a null club with 42 stored
                // opens group 42.
                if (primaryClubGroupId == 0) {
                    primaryClubGroupId = VelratoAppBase.prefs.getInt("primary_club.portal_group_id", 0)
                }
                handler.navigator.openGroupDetail(primaryClubGroupId)
            }
        }
    }
}
