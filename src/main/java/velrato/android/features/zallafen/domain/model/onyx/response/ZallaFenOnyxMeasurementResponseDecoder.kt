package velrato.android.features.zallafen.domain.model.onyx.response

import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.unitsystem.WeightUnitSystem
import javax.inject.Inject

/**
 * Decodes a measurement sent by the Onyx scale (over Bluetooth or as the scale's QR code). Values
 * are unsigned big-endian: byte 0 is the header 0xCF, weight in tenths of a kg (bytes 1-2), body
 * fat in tenths of a percent (3-4), body water in tenths of a percent (5-6), muscle in tenths of a
 * percent (7-8), bone mass in tenths of a kg (9), visceral fat level (10), daily calorie advice in
 * kcal (11-12). Masses come out in the user's weight unit.
 */
class ZallaFenOnyxMeasurementResponseDecoder @Inject constructor() {

    @Inject lateinit var weightUnitSystem: WeightUnitSystem
    @Inject lateinit var weightConverter: WeightConverter

    /**
     * Throws IllegalArgumentException for a packet that is not a measurement.
     */
    fun decode(packet: ByteArray): ZallaFenOnyxMeasurement {
        require(packet.size >= MEASUREMENT_LENGTH && packet[0] == HEADER) { "Not an Onyx measurement" }

        val weightKg = readUInt16(packet, 1) / 10f
        val fatPercentage = readUInt16(packet, 3) / 10f
        val bodyWater = readUInt16(packet, 5) / 10f
        val musclePercentage = readUInt16(packet, 7) / 10f
        val boneMassKg = (packet[9].toInt() and 0xFF) / 10f
        val visceralFat = packet[10].toInt() and 0xFF
        val dailyCalorieAdvice = readUInt16(packet, 11)

        val fatMassKg = weightKg * fatPercentage / 100f
        return ZallaFenOnyxMeasurement(
            weight = toUserWeight(weightKg),
            fatPercentage = fatPercentage,
            fatMass = toUserWeight(fatMassKg),
            fatFreeMass = toUserWeight(weightKg - fatMassKg),
            boneMassPercentage = if (weightKg > 0f) boneMassKg / weightKg * 100f else 0f,
            boneMass = toUserWeight(boneMassKg),
            musclePercentage = musclePercentage,
            muscleMass = toUserWeight(weightKg * musclePercentage / 100f),
            visceralFat = visceralFat,
            bodyWater = bodyWater,
            dailyCalorieAdvice = dailyCalorieAdvice
        )
    }

    private fun toUserWeight(kg: Float): Weight = if (weightUnitSystem.isImperial) {
        Weight(weightConverter.kgToLbs(kg), WeightUnit.LBS)
    } else {
        Weight(kg, WeightUnit.KG)
    }

    private fun readUInt16(packet: ByteArray, offset: Int): Int =
        ((packet[offset].toInt() and 0xFF) shl 8) + (packet[offset + 1].toInt() and 0xFF)

    companion object {
        private const val HEADER = 0xCF.toByte()
        private const val MEASUREMENT_LENGTH = 13
    }
}
