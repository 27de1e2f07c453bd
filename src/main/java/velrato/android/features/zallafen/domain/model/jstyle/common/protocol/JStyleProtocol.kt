/*
 * Holds the Bluetooth service, characteristic and descriptor UUIDs, each built from a 32-bit short
 * form.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.protocol

import java.util.UUID

open class JStyleProtocol {
    companion object {
        /**
         * Appends the Bluetooth base UUID suffix, so "0000fff0" becomes
         * 0000fff0-0000-1000-8000-00805f9b34fb.
         */
        private fun expandUuid(uuid: String): UUID {
            return UUID.fromString("$uuid-0000-1000-8000-00805f9b34fb")
        }

        @JvmField
        val serviceUuid: UUID = expandUuid("0000fff0")

        @JvmField
        val writeCharacteristicUuid: UUID = expandUuid("0000fff6")
        @JvmField
        val notifyCharacteristicUuid: UUID = expandUuid("0000fff7")

        @JvmField
        val descriptorUuid: UUID = expandUuid("00002902")
    }
}
