package velrato.android.virtuagym.presentation.screen.scanner.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * JSON model for scanned workout metrics
 */
@JsonObject
class QrContentJsonModel {

    /* "a" (activity) */
    @JsonField(name = ["a"])
    var activities: List<QrCodeContentActivityJsonModel>? = null

    /* "b" (body metric) */
    @JsonField(name = ["b"])
    var bodyMetrics: List<QrCodeContentBodymetricJsonModel>? = null
}
