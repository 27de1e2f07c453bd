/*
 * Enumerates diet goals with the string keys that Diet.parseDiet matches; toString returns the
 * key.
 */
package velrato.android.common.domain.model.foodplan

enum class DietType(val key: String) {
    MAINTAIN_WEIGHT("maintain_weight"), GAIN_WEIGHT("gain_weight"), LOSE_WEIGHT("lose_weight"),
    GAIN_MUSCLE("muscle_gain"), CUSTOM("custom");

    override fun toString(): String {
        return key
    }

    companion object
}
