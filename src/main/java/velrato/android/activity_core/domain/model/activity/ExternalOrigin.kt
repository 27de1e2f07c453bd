/*
 * Lists the external sources an imported activity can come from, each paired with the lowercase
 * technical name the activity mapper stores in the database and reads from JSON; toString returns
 * that name.
 */
package velrato.android.activity_core.domain.model.activity

import java.util.Locale

/**
 * This class represents origin for external activity imported from e.g.
 *  - google fit
 *  - apple health kit
 *  - neo health
 */
enum class ExternalOrigin private constructor(val technicalName: String) {

    GOOGLE_FIT("google_fit"),
    APPLE_HEALTH_KIT("healthkit"),
    NEO_HEALTH_ONE("neo_health_one"),
    NEO_HEALTH_GO("neo_health_go"),
    NEO_HEALTH_ONYX("neo_health_onyx"),
    NEO_HEALTH_ONYX_SE("neo_health_onyx_se"),
    NEO_HEALTH_PULSE("neo_health_pulse"),
    FOD_VIDEO("fod_video");

    override fun toString(): String = technicalName

    companion object {
        fun fromTechnicalName(technicalName: String?): ExternalOrigin? {
            if (technicalName == null || technicalName.isEmpty()) {
                return null
            }

            // Matching ignores the input's case: "HealthKit" becomes "healthkit" and returns
            // APPLE_HEALTH_KIT, while an unknown name returns null.
            val technicalNameLowerCase = technicalName.lowercase(Locale.ENGLISH)

            return values().firstOrNull { technicalNameLowerCase == it.technicalName }
        }
    }
}
