/*
 * Wraps one raw byte packet in a plain holder object.
 */
package velrato.android.features.zallafen.domain.model.onyx

/**
 * Not a data class, so equality compares instances, not bytes.
 */
class ZallaFenOnyxNewMeasurement(
    val packet: ByteArray,
)
