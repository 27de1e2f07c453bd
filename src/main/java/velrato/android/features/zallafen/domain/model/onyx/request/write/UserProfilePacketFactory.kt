/*
 * Turns a user's gender, weight and height into a UserProfilePacket for the Onyx scale, adding the
 * stored activity level and the pound display flag. Both injected fields are lateinit, so
 * createProfilePacket throws if it is called before injection.
 */
package velrato.android.features.zallafen.domain.model.onyx.request.write

import velrato.android.common.data.Gender
import velrato.android.common.domain.unitsystem.WeightUnitSystem
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import javax.inject.Inject

/**
 * Builds the profile packet from the user's details, the activity level stored for the Onyx and
 * the user's weight unit system.
 */
class UserProfilePacketFactory @Inject constructor() {

    @Inject lateinit var weightUnitSystem: WeightUnitSystem
    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx

    fun createProfilePacket(gender: Gender, weightInKilograms: Int, heightInCentimeters: Int): UserProfilePacket {
        // With no stored activity level, LEVEL_TWO's id is sent, so byte 3 of the packet always
        // holds a level id.
        val activityLevel = zallaFenOnyx.activityLevel ?: ZallaFenOnyxActivityLevel.LEVEL_TWO
        // Height and weight are passed on unclamped; asByteArray limits each to 0..255, so 300 kg
        // goes out as 255.
        return UserProfilePacket(
            isMale = gender == Gender.MALE,
            activityLevel = activityLevel.id,
            heightInCentimeters = heightInCentimeters,
            weightInKilograms = weightInKilograms,
            showsPounds = weightUnitSystem.isImperial
        )
    }
}
