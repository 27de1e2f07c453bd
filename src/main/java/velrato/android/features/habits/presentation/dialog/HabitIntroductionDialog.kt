/*
 * Shows a rounded habit introduction dialog whose OK button only dismisses it. The caller's
 * listener is notified from onDismiss, so it runs on every dismissal, whether from the button or
 * from any other path that dismisses the fragment. Once the view is set up, the view-scoped
 * component injects the dialog.
 */
package velrato.android.features.habits.presentation.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.dialog.RoundedCornerDialogFragment
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.virtuagym.pro.sportgooi.R

class HabitIntroductionDialog(val okClickedListener: OkDialog.OkClickedListener) : RoundedCornerDialogFragment() {

    companion object {
        val REQUEST_CODE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_habit_introduction, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        // Passes this.dialog, the fragment's Dialog, instead of the interface parameter, and does
        // so before the superclass handles the dismissal.
        okClickedListener.onOkClicked(this.dialog)
        super.onDismiss(dialog)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<BrandAwareFlatButton>(R.id.ok_button).setOnClickListener {
            // Goes through dismiss so that the listener call happens only in onDismiss.
            dismiss()
        }
        // The dialog is resized before injection and before the superclass onViewCreated runs.
        resizeDialog(view.findViewById(R.id.habit_dialog), 90)

        (CommonInjector.factory.createForView(HabitViewComponent::class, view) as HabitViewComponent).injectHabitIntroductionDialog(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
