/*
 * Plain holder whose fields match the SetUserSettingsPacket constructor parameters, in the same
 * order.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.model

import velrato.android.common.data.Gender

class JStyleUserSettings(
    val gender: Gender,
    val age: Int,
    val heightInCM: Int,
    val weightInKG: Int,
    val strideLength: Int
)
