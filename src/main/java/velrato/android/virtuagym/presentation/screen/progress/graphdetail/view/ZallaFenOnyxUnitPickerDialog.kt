package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import android.app.Activity
import androidx.cardview.widget.CardView
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ZallaFenOnyxUnitPickerDialog(activity: Activity) : UnitPickerDialog(activity) {

    @Inject lateinit var navigator: Navigator

    companion object {
        const val defaultFlag: Int = 0
    }

    override fun setupContent() {
        super.setupContent()
        // The listener reads navigator only on click, by which time the injection below has run.
        findViewById<CardView>(R.id.neo_health_banner).setOnClickListener {
            cancel()
            navigator.openZallaFenOnyxSettings()
        }
        // Injection uses the view component of the dialog's content, which belongs to the host
        // activity, so navigator resolves in that activity's scope.
        Injector.getViewComponent(dialogContentView).injectZallaFenOnyxUnitPickerDialog(this)
    }

    override val layoutResId: Int
        get() = R.layout.dialog_ok_cancel_neo_health_onyx
}
