package velrato.android.common.domain.sync

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import kotlin.jvm.JvmStatic

/**
 * Remembers, per kind of data, when it was last synced with the backend, so the next download only
 * asks for what changed since then ("sync_from"). The times are kept in the sync preferences
 * ([VelratoAppBase.syncPrefs]) under the option's key; a kind never synced reads as 0.
 */
class CommonSyncTimestampTracker private constructor(private val option: Options) {

    enum class Options(val key: String) : SyncOptions {
        SYNC("sync"),
        FROM_BACKGROUND_SYNC("from_background_sync"),
        TO_BACKGROUND_SYNC("to_background_sync"),
        USER("user"),
        USER_SETTINGS("user_settings"),
        CLUB("club"),
        CLUB_GOALS("club_goals"),
        CLUB_APP_SETTINGS("club_app_settings"),
        BANNER("banner"),
        GROUPS("groups"),
        ACTIVITY("actinst"),
        ACTIVITY_DEFINITION("actdef"),
        ACTIVITY_DEFINITION_CLUB("actdef_club"),
        ACTIVITY_DEFINITION_MINE("actdef_mine"),
        PLAN_DEFINITION("plan_definition"),
        PLAN_DEFINITION_CLUB("plan_definition_club"),
        PLAN_DEFINITION_MINE("plan_definition_mine"),
        PLAN_DEFINITION_USED("plan_definition_used"),
        PLAN_DEFINITION_SUBSCRIBED_CLUB("plan_definition_subscribed_club"),
        PLAN_INSTANCE("plan_instance"),
        BODYMETRIC("bodymetrics"),
        BODYMETRIC_DEFINITION("bodymetric_definitions"),
        FOOD_INSTANCE("food_instance"),
        FOOD_DEFINITION("food_definition"),
        FOOD_DEFINITION_CLUB("food_definition_club"),
        FOOD_PLAN("food_plan"),
        ACHIEVEMENT_DEFINITION("achievement_definition"),
        ACHIEVEMENT_INSTANCE("achievement_instance"),
        COACH_CLIENT("coach_client"),
        ALL_COACH_CLIENTS("all_coach_clients"),
        VIDEO_ON_DEMAND("video_on_demand")
    }

    /**
     * The last sync time of this tracker's option, in milliseconds (0 when never synced).
     */
    fun getLastSyncTimestamp(): Long = getTimestamp(option).timeInMillis

    companion object {

        /**
         * A tracker bound to one option.
         */
        @JvmStatic
        fun create(option: Options): CommonSyncTimestampTracker = CommonSyncTimestampTracker(option)

        @JvmStatic
        fun getTimestamp(option: Options): Timestamp =
                Timestamp.fromMillis(VelratoAppBase.syncPrefs.getLastSyncTime(option.key))

        @JvmStatic
        fun setTimestamp(option: Options, timestamp: Timestamp) {
            VelratoAppBase.syncPrefs.putLong(option.key, timestamp.timeInMillis)
        }

        /**
         * Club-bound data (goals, settings, ...) is tracked per club: the key gets ".club_id.<id>".
         */
        @JvmStatic
        fun getClubTimestamp(option: Options, clubId: Long): Timestamp =
                Timestamp.fromMillis(VelratoAppBase.syncPrefs.getLastSyncTime(clubKey(option, clubId)))

        @JvmStatic
        fun setClubTimestamp(option: Options, clubId: Long, timestamp: Timestamp) {
            VelratoAppBase.syncPrefs.putLong(clubKey(option, clubId), timestamp.timeInMillis)
        }

        /**
         * Forgets the sync time of the option, for every club too, so the next sync fetches all.
         */
        @JvmStatic
        fun reset(option: Options) {
            VelratoAppBase.syncPrefs.remove3(option.key)
            VelratoAppBase.syncPrefs.removeWithPrefix(option.key + ".club_id.")
        }

        private fun clubKey(option: Options, clubId: Long) = option.key + ".club_id." + clubId
    }
}
