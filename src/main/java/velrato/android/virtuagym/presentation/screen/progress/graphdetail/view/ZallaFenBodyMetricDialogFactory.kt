/*
 * Overrides the shared body metric dialog factory so that its unit picker is a
 * ZallaFenOnyxUnitPickerDialog built on the injected activity, which must be injected before
 * createUnitPickerDialog is called.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import android.app.Activity
import velrato.android.common.presentation.progress.detail.view.BodyMetricDialogFactory
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import javax.inject.Inject

class ZallaFenBodyMetricDialogFactory @Inject constructor() : BodyMetricDialogFactory() {

    @Inject lateinit var activity: Activity

    override fun createUnitPickerDialog(): UnitPickerDialog {
        return ZallaFenOnyxUnitPickerDialog(activity)
    }
}
