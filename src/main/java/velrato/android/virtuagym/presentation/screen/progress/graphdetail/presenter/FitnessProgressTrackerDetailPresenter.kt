/*
 * Holds the injected navigator and the two ZallaFenOnyx objects that the detail activity reads,
 * plus a View that the activity assigns to itself; it has no logic of its own, so the activity
 * reads its fields directly.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class FitnessProgressTrackerDetailPresenter @Inject constructor() : Presenter() {
    /**
     * Set by the activity at the end of onCreate; reading it earlier throws.
     */
    lateinit var view: View

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    interface View {
        fun collapseFabMenu()
        fun showFabMenu()
        fun hideAddButton()
    }
}
