/*
 * Holds twelve shared Func1 instances in the companion, each fixed to one mode, and call casts its
 * untyped input to whatever that mode expects. Modes 0 to 2 ignore the input and return true,
 * while the rest test, reshape or read API and domain values. Any mode above 10 treats the input
 * as a list of challenges and wraps each one in a ChallengeItem with false.
 */
package rxfuncs

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.message.Message
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModelGetItemsForPageClosure1x1
import org.json.JSONObject
import rx.functions.Func1

// Shared Func1 mappers, each instance selected by its mode.
class ApiResultMapper(val mode: Int) : Func1<Any?, Any?> {
    companion object {
    /**
     * ALWAYS_TRUE_A, B and C behave identically and differ only as separate instances.
     */
    @kotlin.jvm.JvmField val ALWAYS_TRUE_A = ApiResultMapper(0)
    @kotlin.jvm.JvmField val ALWAYS_TRUE_B = ApiResultMapper(1)
    @kotlin.jvm.JvmField val ALWAYS_TRUE_C = ApiResultMapper(2)
    @kotlin.jvm.JvmField val CLIENTS_TO_PAGE_ITEMS = ApiResultMapper(3)
    @kotlin.jvm.JvmField val HAS_ACTIVITY = ApiResultMapper(4)
    @kotlin.jvm.JvmField val SET_ACTIVITY_DURATION = ApiResultMapper(5)
    @kotlin.jvm.JvmField val SET_ACTIVITY_DURATION_ALT = ApiResultMapper(6)
    @kotlin.jvm.JvmField val FIRST_SCHEDULE_EVENT = ApiResultMapper(7)
    @kotlin.jvm.JvmField val MESSAGE_WITH_FLAG = ApiResultMapper(8)
    @kotlin.jvm.JvmField val ACTIVITY_TO_LIST = ApiResultMapper(9)
    @kotlin.jvm.JvmField val INVITE_CODE = ApiResultMapper(10)
    @kotlin.jvm.JvmField val CHALLENGE_ITEMS = ApiResultMapper(11)
    }

    /**
     * Every cast is unchecked, so input of a type its mode does not expect throws
     * ClassCastException.
     */
    override fun call(value: Any?): Any? {
        return when (mode) {
            0 -> true
            1 -> true
            2 -> true
            3 -> { // Maps the clients to the items of a page.
                val clients = value as List<CoachClient>
                return clients.asSequence().map(CoachClientListModelGetItemsForPageClosure1x1.INSTANCE).toList()
            }
            // True exactly when value is non-null.
            4 -> (value as Activity?) != null
            // Modes 5 and 6 change the given ActivityInfo in place and return that same object. A
            // null activity throws NullPointerException.
            5 -> (value as ActivityInfo).apply { activity!!.duration = Duration.ZERO }
            6 -> (value as ActivityInfo).apply { activity!!.duration = Duration.ZERO }
            // Yields null both for an empty list and for a null first element.
            7 -> (value as List<ScheduleEvent?>).firstOrNull()
            8 -> (value as Message?)?.toSocialUpdate(true)
            // A null activity still gives a one-element list containing null.
            9 -> listOf(value as Activity?)
            // Reads the invite code from the response body's "result" object.
            10 -> JSONObject((value as ApiResponse?)?.responseBody).getJSONObject("result").getString("invite_code")
            else -> (value as List<Challenge>).map { ChallengeItem(it, false) }
        }
    }
}
