package velrato.android.virtuagym

/**
 * Mutable so the running build can set these values at startup.
 */
object BuildFlavourConfig {
    /**
     * Name of the build flavour, "virtuagym" by default.
     */
    var flavour: String = "virtuagym"

    var enabled: Boolean = false

    var buildNumber: Int = 0
}
