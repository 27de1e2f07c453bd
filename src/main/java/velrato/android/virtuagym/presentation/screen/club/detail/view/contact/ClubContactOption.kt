/*
 * Contact channels a club can offer, each paired with the string resource shown as its label in
 * the contact dialog.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

enum class ClubContactOption(@param:StringRes @field:StringRes val nameResId: Int) {
    CALL(R.string.call),
    EMAIL(R.string.email_capitalized),
    WEBSITE(R.string.website),
    FACEBOOK(R.string.facebook)
}
