package velrato.android.virtuagym.presentation.screen.scanner.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * JSON model for scanned activities
 */
@JsonObject
class QrCodeContentActivityJsonModel : JsonModel {

    /* "dur" */
    @JsonField(name = ["dur"])
    var duration: Long? = null

    /* "dis" */
    @JsonField(name = ["dis"])
    var distance: Float? = null

    /* "dis_u" */
    @JsonField(name = ["dis_u"])
    var distanceUnit: String? = null

    /* "sts" */
    @JsonField(name = ["sts"])
    var statuses: List<Int?>? = null

    /* "sts_t" */
    @JsonField(name = ["sts_t"])
    var statusTotal: Int? = null

    /* "wei" */
    @JsonField(name = ["wei"])
    var weights: List<Int?>? = null

    /* "wei_u" */
    @JsonField(name = ["wei_u"])
    var weightUnit: String? = null

    /* "id" */
    @JsonField(name = ["id"])
    var id: Long? = null

    /* "cal" */
    @JsonField(name = ["cal"])
    var calories: Int? = null
}
