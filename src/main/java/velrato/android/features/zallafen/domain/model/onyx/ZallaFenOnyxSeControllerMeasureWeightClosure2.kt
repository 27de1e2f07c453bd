/*
 * Handles a finished weighing from the QN scale SDK for the Onyx SE. onScaleDataReceived turns the
 * SDK's weight and named body-composition items into a ZallaFenOnyxMeasurement. saveMeasurement
 * then stores the sync time, publishes the measurement and disconnects the scale. Body values are
 * looked up by the item names the SDK reports, with 0 for any name that is missing. The user's
 * gender and height come from the controller's userDetails and pick the factor applied to the
 * muscle value.
 */
package velrato.android.features.zallafen.domain.model.onyx

import com.qn.device.listener.QNResultCallback
import com.qn.device.listener.QNScaleDataListener
import com.qn.device.out.QNBleApi
import com.qn.device.out.QNBleDevice
import com.qn.device.out.QNScaleData
import com.qn.device.out.QNScaleStoreData
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement

class ZallaFenOnyxSeControllerMeasureWeightClosure2(val controller: ZallaFenOnyxSeController) : QNScaleDataListener {
    override fun onScaleDataReceived(bleDevice: QNBleDevice?, scaleData: QNScaleData?) {
        // The !! throws if the SDK passes a null scaleData; the weight is taken as kilograms.
        val kgWeight = Weight(scaleData!!.weight.toFloat(), WeightUnit.KG)
        // Shadows the SDK object with a name-to-value map; if two items share a name, toMap keeps
        // the last one.
        val scaleData = scaleData.allItems.map { it.name to it.value.toFloat() }.toMap()
        // A missing muscle or bone item counts as 0, which makes the derived muscle value 0 as
        // well.
        val muscleRate = (scaleData["muscle mass"] ?: 0f)
        val boneRate = (scaleData["bone mass"] ?: 0f)

        val male = Gender.MALE
        val fmale = Gender.FEMALE

        // A missing gender falls back to MALE, so the male height bands apply.
        val gender = controller.userDetails.ownGender ?: male
        val userHeight = controller.userDetails.lengthCm
        // Muscle mass in kg, corrected by a height dependent factor
        var muscle = kgWeight.value / 100 * muscleRate

        // Example: 80 kg with a muscle rate of 50 gives 80 / 100 * 50 = 40; a female of 170 cm
        // falls in 165..175, so the value becomes 40 * 0.65 = 26.
        if (gender === fmale) {
            muscle = when {
                userHeight < 165 -> muscle * 0.72f
                userHeight in 165..175 -> muscle * 0.65f
                userHeight > 175 -> muscle * 0.6f
                else -> muscle
            }
        } else if (gender === male) {
            // The male bands start higher, so a height of 180 gets factor 0.65 here, where a
            // female of 180 would get 0.6.
            muscle = when {
                userHeight < 178 -> muscle * 0.72f
                userHeight in 178..185 -> muscle * 0.65f
                userHeight > 185 -> muscle * 0.6f
                else -> muscle
            }
        }

        // Fat mass is total weight minus the lean body weight item, e.g. 80 - 60 = 20 kg; if lean
        // body weight is missing, fat mass equals the full weight and fat-free mass is 0.
        val measurement = ZallaFenOnyxMeasurement(
                weight = controller.createWeight(kgWeight.value),
                fatPercentage = scaleData["body fat rate"] ?: 0f,
                fatMass = controller.createWeight(kgWeight.value - (scaleData["lean body weight"] ?: 0f)),
                fatFreeMass = controller.createWeight(scaleData["lean body weight"] ?: 0f),
                boneMassPercentage = kgWeight.value / 100 * boneRate,
                boneMass = controller.createWeight(boneRate),
                musclePercentage = muscle,
                muscleMass = controller.createWeight(muscleRate),
                visceralFat = scaleData["visceral fat"]?.toInt() ?: 0,
                bodyWater = (scaleData["body water rate"] ?: 0f),
                0
        )
        saveMeasurement(measurement)
    }

    /**
     * The sync time is stored and the measurement published before the scale is disconnected.
     */
    private fun saveMeasurement(measurement: ZallaFenOnyxMeasurement) {
        val instance = controller.zallaFenOnyxSe
        val now = Timestamp.now()
        // Written under the SE key, which ZallaFenOnyxSe reads back as its last sync time.
        VelratoAppBase.prefs.putLong("device.neo_health_onyx_se.last_sync", now.timeInMillis)
        // Measurements are published on the bus' shared subject
        controller.measurementBus.run {
            ZallaFenOnyxMeasurementBus.measurementSubject.onNext(measurement)
        }
        // The SE's stored MAC address is passed as the address to disconnect; it is an empty
        // string if none has been saved.
        disconnect(instance.serialNumber)
    }

    private fun disconnect(mac: String) {
        // The API instance is created from the controller's context only when the controller has
        // none yet, and is kept on the controller for later calls.
        if (!controller.hasScaleApi) {
            controller.scaleApi = QNBleApi.getInstance(controller.context)
        }

        // The empty callback ignores the result of the disconnect.
        controller.scaleApi.disconnectDevice(mac, QNResultCallback { _, _ -> })
    }

    /**
     * Device state, measure status, error codes, live weight changes and stored data are not
     * handled; only final scale data leads to a measurement.
     */
    override fun onDeviceStateChanged(bleDevice: QNBleDevice?, i: Int) {
    }

    override fun onMeasureStatusChanged(bleDevice: QNBleDevice?, i: Int) {
    }

    override fun onErrorCode(bleDevice: QNBleDevice?, i: Int) {
    }

    override fun onWeightChanged(bleDevice: QNBleDevice?, d: Double) {
    }

    override fun onStoreDataReceived(bleDevice: QNBleDevice?, qnScaleStoreDataList: MutableList<QNScaleStoreData>?) {
    }
}
