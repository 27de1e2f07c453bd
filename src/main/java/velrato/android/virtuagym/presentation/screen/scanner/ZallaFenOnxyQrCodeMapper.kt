/*
 * An injectable class whose only member is a field-injected onyx measurement response decoder.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurementResponseDecoder

import javax.inject.Inject

class ZallaFenOnxyQrCodeMapper @Inject constructor() {

    @Inject
    lateinit var measurementResponseDecoder: ZallaFenOnyxMeasurementResponseDecoder
}
