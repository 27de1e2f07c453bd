/*
 * Builds the user-profile packet, whose five data bytes are gender, age, height, weight and stride
 * length, under message code 2.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.common.data.Gender
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetUserSettingsPacket(gender: Gender, age: Int, height: Int, weight: Int, strideLength: Int) :
    RequestPacket() {

    val packet: Packet

    init {
        // Only FEMALE maps to 0. Every other Gender value is sent as 1.
        val genderByte: Byte = if (gender == Gender.FEMALE) {
            0
        } else {
            1
        }

        packet = Packet(
            buildPacket(
                messageCode = 2,
                data = *byteArrayOf(
                    genderByte,
                    age.toByte(),
                    height.toByte(),
                    weight.toByte(),
                    strideLength.toByte()
                )
            )
        )
    }
}
