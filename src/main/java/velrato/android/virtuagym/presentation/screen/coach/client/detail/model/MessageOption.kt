/*
 * Lists four contact options, each carrying the string resource used as its display name.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

enum class MessageOption(@StringRes val nameResId: Int) {
    CALL(R.string.call),
    EMAIL(R.string.email_capitalized),
    TEXT(R.string.message_option_text),
    WHATSAPP(R.string.message_option_whatsapp)
}
