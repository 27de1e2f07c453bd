/*
 * Shows a bottom sheet where the user picks one muscle group or clears the filter, then reports
 * the choice to a Listener and closes. The caller sets listener and the preselected key before the
 * sheet is shown. onViewCreated injects the presenter, wires the clear action and the muscle group
 * widget, points presenter.view at this fragment and highlights the stored selection. Every exit
 * path goes through finishWithSelection.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.bottomsheet.BottomSheetShowListener

import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter.FilterMuscleGroupPresenter
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.fragment_muscle_filter_bottom_sheet.*

import javax.inject.Inject

class FilterMuscleGroupBottomSheetFragment : BottomSheetDialogFragment(), FilterMuscleGroupPresenter.View {

    /**
     * Set from outside and not saved with the fragment, so a sheet recreated by the system arrives
     * without it; onViewCreated checks for that case.
     */
    lateinit var listener: Listener

    private var selectedMuscleGroup: String? = null

    @Inject
    lateinit var presenter: FilterMuscleGroupPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomBottomSheetDialog(requireContext())
        dialog.setOnShowListener(BottomSheetShowListener.customBottomSheet)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
                R.layout.fragment_muscle_filter_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener, finishWithSelection would throw on access, so the sheet closes
        // before injection and wiring happen; the presenter is then never injected.
        if (!::listener.isInitialized) {
            Logger.logWithDefaultTag("setup() was not called or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        InjectorActivityUI.getFragmentComponent(this).injectFilterMuscleGroupBottomSheetFragment(this)

        toolbar.navigationIcon = null
        toolbar.title =
                resources.getString(R.string.activity_filter_muscle_group_title)
        top_action_text.onClick {
            // Clearing the selection removes the muscle group filter
            presenter.view.selectMuscleGroup(null)
            presenter.view.finishWithSelection(null, null)
        }

        // A tapped group is reported at once, so picking a group closes the sheet without a
        // separate confirm step.
        select_muscle_group.setMuscleGroupClickedListener(object : SelectMuscleGroupPresenter.MuscleGroupClickedListener {
            override fun onMuscleGroupClicked(muscleGroupRemoteId: String?, muscleGroupName: String?) {
                presenter.view.finishWithSelection(muscleGroupRemoteId, muscleGroupName)
            }
        })
        select_muscle_group.show()

        // Must be set before the click handlers above can run, since both handlers call back
        // through presenter.view.
        presenter.view = this
        // Highlights the value stored by setSelectedMuscleGroup; null leaves the widget without a
        // selection.
        selectMuscleGroup(getSelectedMuscleGroup())
    }

    override fun selectMuscleGroup(muscleGroupName: String?) {
        select_muscle_group.presenter.selectMuscleGroup(muscleGroupName)
    }

    override fun finishWithSelection(muscleGroupRemoteId: String?, muscleGroupName: String?) {
        listener.onSelected(muscleGroupRemoteId, muscleGroupName)
        // The state-loss variant lets the sheet close even if the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun getSelectedMuscleGroup(): String? {
        return selectedMuscleGroup
    }

    fun setSelectedMuscleGroup(muscleGroupKey: String?) {
        // The view is not ready yet, so the key is stored and selected in `onViewCreated`
        this.selectedMuscleGroup = muscleGroupKey
    }

    interface Listener {
        fun onSelected(muscleGroupRemoteId: String?, muscleGroupName: String?)
    }
}
