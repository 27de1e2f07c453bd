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

    /**
     * Set when the flavour must not use Google Smart Lock for passwords.
     */
    var smartLockDisabled: Boolean = false

    /**
     * Set when the flavour offers the Google Fit connection.
     */
    var supportsGoogleFit: Boolean = false

    /**
     * The open Virtuagym platform app rather than a club's app.
     */
    val isOpen: Boolean
        get() = flavour == "virtuagym"

    /**
     * A branded club app: any flavour other than the open platform app.
     */
    val isBrand: Boolean
        get() = !isOpen
}
