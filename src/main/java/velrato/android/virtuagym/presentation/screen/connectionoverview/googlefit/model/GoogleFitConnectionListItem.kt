/*
 * Describes the Google Fit row: a fixed icon and fixed texts, with only the left button shown,
 * labelled for Google sign-in. GOOGLE_FIT_ITEM sends the row to googleFitItemDelegate. The
 * timestamp and enabled state are not stored here; each read goes to the wrapped googleFit, so
 * they follow its current sync time and connection state.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionOverviewAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class GoogleFitConnectionListItem(val googleFit: GoogleFit) : ConnectionListItem {

    class TipDetails(val titleRes: Int, val descriptionRes: Int, val isEnabled: Boolean)

    override val iconRes = R.drawable.ic_google_fit
    override val subtitleRes = R.string.google_fit_name
    override val descriptionRes = R.string.google_fit_subtitle
    override fun isRightButtonVisible(): Boolean = false
    override fun isLeftButtonVisible(): Boolean = true
    override val leftButtonTextRes = R.string.enable_with_google_sign_in
    /**
     * Zero is used because the right button is never visible for this row.
     */
    override val rightButtonTextRes = 0
    override fun getViewType(): Int = ConnectionOverviewAdapter.ListItemType.GOOGLE_FIT_ITEM
    override val timestamp: Timestamp
        get() = googleFit.lastSyncTime
    override fun isRightButtonEnabled(): Boolean = false
    override fun isEnabled(): Boolean =
        googleFit.isConnectionEnabled()

}
