package velrato.android.common.data.validation

import java.util.regex.Pattern

/**
 * Checks the form of an email address (local part, "@", domain with a dot-separated top level).
 */
object EmailValidator {

    private val EMAIL_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    @JvmStatic
    fun isValid(email: String?): Boolean {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches()
    }
}
