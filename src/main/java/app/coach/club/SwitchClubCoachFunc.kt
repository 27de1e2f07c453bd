/*
 * Picks one sync task on the switch coach by mode: 0 syncs clubs, 1 syncs coach clients, and any
 * other value syncs member permissions. The input is ignored.
 */
package app.coach.club

import velrato.android.virtuagym.domain.coach.SwitchClubCoach
import rx.functions.Func1

class SwitchClubCoachFunc(
        val switchClubCoach: SwitchClubCoach,
        val mode: Int
) : Func1<Any?, Any> {

    override fun call(t: Any?): Any = when (mode) {
        0 -> switchClubCoach.clubSyncTask.syncClubs()
        1 -> switchClubCoach.coachClientSyncTask.runSync()
        else -> switchClubCoach.memberPermissionsSyncTask.sync()
    }

}
