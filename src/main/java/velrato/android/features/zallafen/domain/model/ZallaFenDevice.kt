/*
 * Declares the abstract properties every ZallaFen device exposes, plus a check for whether a
 * serial number is present.
 */
package velrato.android.features.zallafen.domain.model

import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.common.domain.devices.ExternalConnection

/**
 * Base for all ZallaFen wearables; each Model maps one-to-one onto an ExternalOrigin used to tag
 * imported activity.
 */
abstract class ZallaFenDevice() : ExternalConnection() {

    /**
     * The interactor's registerDevice stores keys only for GO, ONYX, ONYX_SE and PULSE, and has no
     * branch for ONE.
     */
    enum class Model(val externalOrigin: ExternalOrigin) {
        ONE(ExternalOrigin.NEO_HEALTH_ONE),
        GO(ExternalOrigin.NEO_HEALTH_GO),
        ONYX(ExternalOrigin.NEO_HEALTH_ONYX),
        ONYX_SE(ExternalOrigin.NEO_HEALTH_ONYX_SE),
        PULSE(ExternalOrigin.NEO_HEALTH_PULSE)
    }

    abstract val batteryLevel: Int
    abstract val displayName: String?
    abstract val goalSteps: Int
    abstract val serialNumber: String?
    abstract val model: Model?
    abstract val firmwareVersion: Int
    abstract val macAddress: String

    /**
     * Returns false for a null serial number and for an empty one.
     */
    fun hasSerialNumber(): Boolean = !serialNumber.isNullOrEmpty()
}
