/*
 * Holds the injected collaborators and the nullable weight-and-height result type that
 * GoogleFitBodyInteractorGetGoogleFitBodyDataClosure2 reads through its interactor reference when
 * it fetches body data. historyClient is the only field that is not injected.
 */
package velrato.android.virtuagym.domain.googlefit

import com.google.android.gms.fitness.HistoryClient
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit
import javax.inject.Inject

class GoogleFitBodyInteractor @Inject constructor() {
    @Inject
    lateinit var googleFit: GoogleFit
    @Inject
    lateinit var weightConverter: WeightConverter
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var googleFitClient: GoogleFitClient
    /**
     * Not injected, so it must be assigned before the body-data read runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var historyClient: HistoryClient

    /**
     * Either field is null when Google Fit returned no usable value of that kind.
     */
    class GoogleFitBodyData(
        val weight: Weight?,
        val height: Height?
    )
}
