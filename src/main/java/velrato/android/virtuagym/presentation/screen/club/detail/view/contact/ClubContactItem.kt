/*
 * Holds a club's contact data as a Serializable value and replaces a null club name or logo URL
 * with an empty string.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import android.text.TextUtils
import java.io.Serializable

class ClubContactItem(
    val clubId: Long,
    clubName: String?,
    clubLogoUrl: String?,
    val clubLogoBackgroundColor: Int?,
    val email: String?,
    val website: String?,
    val phone: String?,
    val facebookPageUrl: String?,
    val hasSchedule: Boolean
) : Serializable {

    val clubName: String = clubName ?: ""

    val clubLogoUrl: String = clubLogoUrl ?: ""

    /**
     * Computed once at construction in the fixed order call, email, website, Facebook, skipping
     * null or empty fields. The card shows this list in its contact dialog.
     */
    val contactOptions: List<ClubContactOption> = ArrayList<ClubContactOption>().apply {
        if (!TextUtils.isEmpty(phone)) {
            add(ClubContactOption.CALL)
        }
        if (!TextUtils.isEmpty(email)) {
            add(ClubContactOption.EMAIL)
        }
        if (!TextUtils.isEmpty(website)) {
            add(ClubContactOption.WEBSITE)
        }
        if (!TextUtils.isEmpty(facebookPageUrl)) {
            add(ClubContactOption.FACEBOOK)
        }
    }
}
