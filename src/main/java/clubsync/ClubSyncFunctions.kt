package clubsync

import rx.functions.Func1

object ClubSyncFunctions {
    /** The club download's count is dropped: the task reports 0. */
    @JvmField
    val zeroFromLong: Func1<Any?, Number> = Func1 { 0 }
}
