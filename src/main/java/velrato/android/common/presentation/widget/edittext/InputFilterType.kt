package velrato.android.common.presentation.widget.edittext

/**
 * The kinds of text that a [CustomInputFilter] lets through.
 */
enum class InputFilterType {
    NO_EMOJI,
    ASCII,
    EMAIL,
    BUSINESS,
    BUSINESS_CLIENT_NAME,
    BANK_ACCOUNT
}
