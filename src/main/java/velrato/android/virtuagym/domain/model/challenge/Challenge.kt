/*
 * Holds one challenge as an immutable, Serializable value and derives display text and timing from
 * it. hasGoal and hasEndTimestamp drive the derived values: the percentage and label depend on
 * whether a goal exists, and isRunning checks remainingSeconds only when an end time is set.
 */
package velrato.android.virtuagym.domain.model.challenge

import java.io.Serializable
import java.text.DecimalFormat

data class Challenge(
    val remoteId: Long,
    val name: String,
    val goalValue: Double,
    val description: String,
    val summary: String,
    val unit: String,
    val rewardImage: String,
    val rewardName: String,
    val thumb: String,
    val isPrivate: Boolean,
    val type: String,
    val startTimestamp: Int,
    val isCombinedProgress: Boolean,
    val progressValue: Double,
    val progressPerc: Int,
    val joined: Boolean,
    val endTimestamp: Int,
    val recurringTime: Int,
    val clubId: Int,
    val numberOfParticipants: Int?,
    val isPersonal: Boolean,
    val isProOnly: Boolean
) : Serializable {

    // Without a goal, any progress at all counts as complete
    val progressPercentage: Int
        get() = if (hasGoal() || progressValue == 0.0) progressPerc else 100

    /**
     * Empty without a goal; with a goal, progressPerc 40 gives "40%".
     */
    val progressLabel: String
        get() = if (hasGoal()) "$progressPercentage%" else ""

    fun formatProgress(): String {
        val numberFormat = DecimalFormat().apply {
            isDecimalSeparatorAlwaysShown = false
        }
        return StringBuilder().apply {
            append(numberFormat.format(progressValue))
            if (hasGoal()) {
                // With progressValue 2.5, goalValue 10.0 and unit km this builds "2.5 / 10 km";
                // without a goal it builds "2.5 km".
                append(" / " + numberFormat.format(goalValue))
            }
            append(" $unit")
        }.toString()
    }

    /**
     * Epoch seconds left until the end, which is negative once the end has passed.
     */
    val remainingSeconds: Long
        get() = endTimestamp.toLong() - System.currentTimeMillis() / 1000L

    fun hasEndTimestamp(): Boolean {
        return endTimestamp > 0
    }

    fun hasGoal(): Boolean {
        return goalValue != 0.0
    }

    /**
     * A challenge whose endTimestamp is zero or negative never stops running.
     */
    val isRunning: Boolean
        get() = !hasEndTimestamp() || remainingSeconds > 0
}
