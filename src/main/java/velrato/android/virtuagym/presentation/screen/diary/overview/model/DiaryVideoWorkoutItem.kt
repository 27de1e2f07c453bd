/*
 * Models a diary-day entry for a video workout, shown with view type 7. Completion is taken
 * straight from the done flag. Equality, hashing and the text form cover every constructor
 * property, and the text form labels done as isDone.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import java.io.Serializable

/**
 * hasMenuActions has a default but comes before the required timestamp, so callers that rely on
 * the default must pass the later arguments by name.
 */
class DiaryVideoWorkoutItem(
    val contentType: VideoWorkoutContentType,
    var hasMenuActions: Boolean = false,
    override val timestamp: Timestamp,
    val thumbUrl: String?,
    val name: String,
    val done: Boolean,
    val calories: Int,
    val duration: Duration,
    val videoId: Long,
    val videoActivityLocalId: Long,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDayItem, DoableDiaryItem, Serializable {

    /**
     * The stable id is the local video activity id, not videoId, so two entries for the same video
     * keep separate ids.
     */
    override fun getStableId(): Long = videoActivityLocalId
    override fun getViewType(): Int = 7

    override fun isDone(): Boolean = done


    /**
     * Compares all twelve constructor properties, including the mutable hasMenuActions, isFullGrid
     * and isNewAdded.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryVideoWorkoutItem) return false

        if (contentType != other.contentType) return false
        if (hasMenuActions != other.hasMenuActions) return false
        if (timestamp != other.timestamp) return false
        if (thumbUrl != other.thumbUrl) return false
        if (name != other.name) return false
        if (done != other.done) return false
        if (calories != other.calories) return false
        if (duration != other.duration) return false
        if (videoId != other.videoId) return false
        if (videoActivityLocalId != other.videoActivityLocalId) return false
        if (isFullGrid != other.isFullGrid) return false
        return isNewAdded == other.isNewAdded
    }

    override fun hashCode(): Int {
        var result = contentType.hashCode()
        result = 31 * result + (if (hasMenuActions) 1 else 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (done) 1 else 0)
        result = 31 * result + calories
        result = 31 * result + duration.hashCode()
        // Long.hashCode folds the high and low 32 bits together with xor, so both id fields fit
        // into the Int hash.
        result = 31 * result + videoId.hashCode()
        result = 31 * result + videoActivityLocalId.hashCode()
        result = 31 * result + (if (isFullGrid) 1 else 0)
        result = 31 * result + (if (isNewAdded) 1 else 0)
        return result
    }

    /**
     * The done field is printed under the label isDone, matching the isDone method rather than the
     * property name.
     */
    override fun toString(): String {
        return "DiaryVideoWorkoutItem(contentType=$contentType, " +
            "hasMenuActions=$hasMenuActions, " +
            "timestamp=$timestamp, " +
            "thumbUrl=$thumbUrl, " +
            "name=$name, " +
            "isDone=$done, " +
            "calories=$calories, duration=$duration, " +
            "videoId=$videoId, " +
            "videoActivityLocalId=$videoActivityLocalId, " +
            "isFullGrid=$isFullGrid, " +
            "isNewAdded=$isNewAdded)"
    }
}
