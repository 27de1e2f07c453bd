package velrato.android.activity_core.domain.model.activity.set

import velrato.android.common.data.unit.Weight
import java.io.Serializable
import kotlin.math.ceil

/**
 * Representation of a set for strength activities.
 */
class StrengthSet(var amount: Int, var weight: Weight, private var type: SetType, var restAfterSet: Int) : Serializable {

    /**
     * Creates a new set with the same values.
     */
    fun copy(): StrengthSet {
        return StrengthSet(amount, weight, type, restAfterSet)
    }

    /**
     * Updates the amount if the type changed. Times 4 if type is seconds, 0.25 if type is reps to keep same amounts.
     * The converted amount is capped at 225 reps or 900 seconds.
     */
    var setType: SetType
        get() = type
        set(newType) {
            // Assigning the current type again leaves the amount untouched; only a real switch
            // converts it.
            if (type != newType) {
                if (newType == SetType.REPS) {
                    // Rounds up, so 10 seconds becomes 3 reps rather than 2.5; the result is
                    // capped at 225.
                    amount = ceil(amount / 4f).toInt()
                    if (amount > 225) {
                        amount = 225
                    }
                } else if (newType == SetType.SECONDS) {
                    // Example: 8 reps becomes 32 seconds; anything above 900 is clamped.
                    amount = ceil(amount * 4f).toInt()
                    if (amount > 900) {
                        amount = 900
                    }
                }
            }
            type = newType
        }
}
