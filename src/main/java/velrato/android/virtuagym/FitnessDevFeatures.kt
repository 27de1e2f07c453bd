package velrato.android.virtuagym

/**
 * This enum can be used to enable/disable new features manually before they're completely implemented.
 * Features are disabled by default.
 */
enum class FitnessDevFeatures(
        val isEnabled: Boolean = false
) {
    /**
     * Disabled explicitly; flip to true only to try the feature locally.
     */
    HEART_RATE_V2(false);

    class Helper {
        companion object {
            // Build and flavour checks, evaluated once when the helper is loaded.
            private val isAlphaBuild = "9.9.6".contains("alpha", ignoreCase = false)
            /**
             * Read once at class load; later changes to BuildFlavourConfig.flavour are not seen
             * here.
             */
            private val isCoachingFlavour = BuildFlavourConfig.flavour == "coaching"
            private val isVirtuagymFlavour = BuildFlavourConfig.flavour == "virtuagym"
        }
    }
}
