package velrato.android.common.domain.sync.timestamptracker

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.SyncOptions
import kotlin.jvm.JvmStatic

/**
 * Tracks sync timestamps per client member id.
 */
object CoachClientSyncTimestampTracker {

    enum class Options(val key: String) : SyncOptions {
        ACTIVITY("actinst"),
        PLAN_INSTANCE("plan_instance"),
        MEDICAL_INFO("medical_info"),
        FOOD_PLAN("food_plan"),
        CLUB_EVENT("club_event"),
        TRAINING_SESSION("training_session"),
        BODY_METRIC("bodymetrics")
    }

    /**
     * Stored key is option key, then ".member_id.", then the id; for example member 42 with
     * ACTIVITY gives "actinst.member_id.42".
     */
    @JvmStatic fun getTimestamp(options: Options, memberId: Long): Timestamp {
        return BaseSyncTimestampTracker.getTimestamp(options.key + ".member_id." + memberId)
    }

    @JvmStatic fun setTimestamp(options: Options, memberId: Long, timestamp: Timestamp) {
        BaseSyncTimestampTracker.setTimestamp(options.key + ".member_id." + memberId, timestamp)
    }

    /**
     * Resets the sync timestamps stored for the given option, those of every member.
     */
    fun clearTimestamp(options: Options) {
        // Removes every per-member key of the option, such as "actinst.member_id.42".
        val key = options.key + ".member_id."
        VelratoAppBase.syncPrefs.removeWithPrefix(key)
    }
}
