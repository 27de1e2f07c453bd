/*
 * Holds a field-injected GoogleFit instance; it is lateinit, so reading it before injection
 * throws.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model

import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit
import javax.inject.Inject

class GoogleFitConnectionOverviewModel @Inject constructor() {

    @Inject lateinit var googleFit: GoogleFit

}
