package velrato.android.features.zallafen.domain.model.onyx.request.write

/**
 * The user profile the Onyx scale needs to work out the body composition from a weighing:
 * sex, activity level, height, weight and the unit the scale shows. Sent as eight bytes: 0xFE,
 * user slot, sex (1 male, 0 female), activity level id, height in cm, weight in whole kg, unit
 * (0 kg, 1 lb), then the XOR of bytes 1 to 6 as check byte.
 */
class UserProfilePacket(
    val isMale: Boolean,
    val activityLevel: Int,
    val heightInCentimeters: Int,
    val weightInKilograms: Int,
    val showsPounds: Boolean
) {

    fun asByteArray(): ByteArray {
        val bytes = ByteArray(8)
        bytes[0] = HEADER
        bytes[1] = USER_SLOT
        bytes[2] = (if (isMale) 1 else 0).toByte()
        bytes[3] = activityLevel.toByte()
        // Height and weight each fit one unsigned byte.
        bytes[4] = heightInCentimeters.coerceIn(0, 255).toByte()
        bytes[5] = weightInKilograms.coerceIn(0, 255).toByte()
        bytes[6] = (if (showsPounds) 1 else 0).toByte()
        var check = 0
        for (index in 1..6) {
            check = check xor (bytes[index].toInt() and 0xFF)
        }
        bytes[7] = check.toByte()
        return bytes
    }

    companion object {
        private const val HEADER = 0xFE.toByte()
        private const val USER_SLOT: Byte = 1
    }
}
