/*
 * Maps each error type string the API can return to a string resource holding the message shown to
 * the user. The technical name is the exact text the API sends, so it must not change. The message
 * id is marked with StringRes, so lint flags a value that is not a string resource.
 */
package velrato.android.common.domain.api

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * The error types the API names in the "type" field of its error list, with the message shown
 * to the user for each.
 */
enum class ApiError(val technicalName: String, @StringRes val messageId: Int) {
    EMAIL_INVALID("email_invalid", R.string.api_error_email_invalid),
    EMAIL_IN_USE("email_in_use", R.string.api_error_email_in_use),
    /**
     * The constant name drops "_allowed", so code that matches the API text must compare
     * technicalName, not name.
     */
    EMAIL_IN_USE_CONNECT("email_in_use_connect_allowed", R.string.api_error_email_in_use_connect),
    EMAIL_REQUIRED("email_required", R.string.api_error_email_required),
    EMAIL_TOO_LONG("email_too_long", R.string.api_error_email_too_long),
    EMAIL_TOO_SHORT("email_too_short", R.string.api_error_email_too_short),
    MEMBERS_IDENTIFIER_REQUIRED("members_identifier_required", R.string.api_error_member_identifier_required),
    MEMBER_HAS_USER("member_has_user", R.string.api_error_member_has_user),
    MEMBER_IDENTIFIER_INVALID("member_identifier_invalid", R.string.api_error_member_identifier_invalid),
    PASSWORD_INVALID_CHARS("password_invalid_chars", R.string.api_error_password_invalid_chars),
    PASSWORD_REQUIRED("password_required", R.string.api_error_password_required),
    PASSWORD_TOO_LONG("password_too_long", R.string.api_error_password_too_long),
    PASSWORD_TOO_SHORT("password_too_short", R.string.api_error_password_too_short),
    UNEXPECTED("unexpected", R.string.api_error_unexpected)
}
