package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import java.io.Serializable

/**
 * Serializable, so it can be passed in an Android Bundle or Intent; every field has a default, so
 * callers set only what applies to the modified item.
 */
data class DiaryModifiedActivitiesData(
    /**
     * The date of the modified diary item.
     */
    val timestamp: Timestamp = Timestamp.now(),
    /**
     * The view type of the modified diary item.
     */
    val diaryViewType: Int = 0,
    /**
     * The amount of modified activities.
     */
    val amountOfActivities: Int = 0,
    /**
     * Local ID of the plan instance the activity belongs to.
     */
    val planInstanceLocalId: Long = 0,
    /**
     * Remote ID of the plan instance the activity belongs to.
     */
    val planInstanceRemoteId: Long = 0,
    /**
     * Specifies the ID of an event if the current activity is part of this specific event.
     */
    val eventId: String = "",
    /**
     * Specifies the name of an event if the current activity is part of this specific event.
     */
    val eventName: String = "",
    val eventFlow: Flow = Flow.EVENT_BOOKED,
    val videoId: Long = 0,
    val isMultiDayPlan: Boolean = false,
) : Serializable
