/*
 * Builds the step-goal packet, sending the target as three bytes with the most significant byte
 * first.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetTargetStepsPacket(targetSteps: Int) : RequestPacket() {

    val packet = Packet(
        buildPacket(
            messageCode = 0x0B,
            data = *byteArrayOf(
                (targetSteps shr 0x10).toByte(),
                (targetSteps shr 8).toByte(),
                targetSteps.toByte()
            )
        )
    )
}
