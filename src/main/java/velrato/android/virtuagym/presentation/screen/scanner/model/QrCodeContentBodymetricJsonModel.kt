package velrato.android.virtuagym.presentation.screen.scanner.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * JSON model for scanned body metrics
 */
@JsonObject
class QrCodeContentBodymetricJsonModel : JsonModel {

    /* "typ" (metric type) */
    @JsonField(name = ["typ"])
    var type = ""

    /* "val" (metric value) */
    @JsonField(name = ["val"])
    var value: Float = 0F

    /* "val_u" (value unit) */
    @JsonField(name = ["val_u"])
    var valueUnit: String? = null
}
