/*
 * Shows equipment filter options as a three-column grid inside a bottom-sheet dialog and sends
 * taps to the presenter. configure has to run on the instance before its view is created, because
 * it stores the listener and gives the presenter the setup and a sorted copy of the options. The
 * adapter later holds the same item objects. Taps change those shared items in place. In single
 * selection the change is applied at once; in multiple selection only the top action is refreshed.
 * The presenter reports back through the View methods, and setResult passes the setup to the
 * listener before dismissing.
 */
package velrato.android.common.presentation.screen.equipmentfilter.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.show
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.screen.equipmentfilter.presenter.FilterEquipmentPresenter
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.DeferredActionRunnable
import listeners.BottomSheetShowListener

class FilterEquipmentBottomSheetFragment : BottomSheetDialogFragment(), FilterEquipmentPresenter.View {

    /**
     * Assigned in onViewCreated only after the listener check passes, so reading them earlier
     * throws.
     */
    lateinit var positiveButton: BrandAwareRaisedButton
    lateinit var topActionText: BrandAwareTextView
    lateinit var toolbar: Toolbar
    lateinit var recyclerView: RecyclerView
    lateinit var filterAdapter: FilterEquipmentAdapter

    /**
     * Exists from construction so configure can fill its setup and options before any view exists.
     */
    var presenter = FilterEquipmentPresenter()
    /**
     * Set only by configure, and onViewCreated checks whether it was initialized.
     */
    lateinit var listener: Listener

    /**
     * Does not dismiss anything itself: it installs a show listener built from this fragment on
     * the dialog, if the dialog exists. onViewCreated calls it only for multiple selection.
     */
    override fun closeScreen() {
        dialog?.setOnShowListener(BottomSheetShowListener(this))
    }

    /**
     * These three setters differ only in the label; each replaces the click action left by the
     * previous one.
     */
    override fun setSelectAllAction(action: () -> Unit) {
        showTopAction(R.string.select_all, action)
    }

    override fun setDeselectAllAction(action: () -> Unit) {
        showTopAction(R.string.deselect_all, action)
    }

    override fun setSingleSelectionAction(action: () -> Unit) {
        showTopAction(R.string.clear, action)
    }

    /**
     * Redraws every row because items were changed in place rather than replaced.
     */
    override fun refreshOptions() {
        filterAdapter.notifyDataSetChanged()
    }

    override fun showFilterOptions(options: List<FilterEquipmentItem>) {
        // The list is new but its items are the presenter's objects, so later flag changes are
        // seen by both.
        filterAdapter.items = options.toMutableList()
        filterAdapter.notifyDataSetChanged()

        // Queues a runnable built from this fragment on the list's message queue, so it runs after
        // this call returns.
        recyclerView.post(DeferredActionRunnable(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filter_options_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is uninitialized whenever configure was not called on this instance, for
        // example when the framework recreates the fragment. The sheet is then dismissed without
        // saving state and no view setup happens.
        if (!::listener.isInitialized) {
            Logger.logWithDefaultTag("setup() was not called or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        toolbar = view.findViewById(R.id.toolbar)
        topActionText = view.findViewById(R.id.top_action_text)
        positiveButton = view.findViewById(R.id.positive_button)
        recyclerView = view.findViewById(R.id.list)

        CommonInjector.getFragmentComponent(this).injectFilterEquipmentBottomSheetFragment(this)

        toolbar.navigationIcon = null
        toolbar.title = resources.getString(R.string.activity_filter_equipment_title)

        val spanCount = 3

        // The same spanCount goes to the decoration so that its column arithmetic matches the
        // grid.
        recyclerView.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(FilterEquipmentItemDecoration(spanCount, context!!.resources.getDimensionPixelSize(R.dimen.keyline1)))

        filterAdapter = FilterEquipmentAdapter(object : FilterEquipmentAdapter.Listener {
            override fun onItemClicked(item: FilterEquipmentItem) {
                val setup = presenter.setup

                // Tapping the selected item clears it and leaves nothing selected. Tapping another
                // item selects it alone. Example: A selected, B not; tapping B gives A false and B
                // true.
                if (setup.selectionType == EquipmentFilterSetup.SelectionType.SINGLE) {
                    if (item.isSelected) {
                        // clear
                        item.isSelected = false
                    } else {
                        // assign whole selection property to one item only
                        for (option in presenter.filterOptions) {
                            // Matching is by key, so every option that shares the tapped key
                            // becomes selected.
                            option.isSelected = option.key == item.key
                        }
                    }
                    // refresh the view, and apply changes immediately
                    presenter.view.refreshOptions()
                    // Single selection needs no confirmation; the choice is applied right after
                    // the redraw.
                    presenter.applyFilterOptions()
                } else {
                    // flip selection state
                    item.isSelected = !item.isSelected
                    // refresh the view
                    presenter.view.refreshOptions()
                    // Nothing is applied here; only the top action is recomputed from the new
                    // selection.
                    presenter.updateTopActionState()
                }
            }
        })
        recyclerView.adapter = filterAdapter

        // Must be assigned before updateTopActionState and before any tap, since the tap handler
        // reaches the view through presenter.view.
        presenter.view = this
        presenter.updateTopActionState()

        if (presenter.setup.selectionType == EquipmentFilterSetup.SelectionType.MULTIPLE) {
            closeScreen()
        }

        showFilterOptions(presenter.filterOptions)
    }

    /**
     * Items are new copies, so taps never change setup.options. The sort puts selected items
     * first, because false sorts before true, then orders by name and then key. Example: B and A
     * unselected and C selected become C, A, B.
     */
    fun configure(setup: EquipmentFilterSetup, listener: Listener) {
        this.listener = listener

        presenter.setup = setup
        presenter.filterOptions = setup
            .options
            .map { FilterEquipmentItem(it.key, it.name, it.isSelected) }
            .sortedWith(
                compareBy(
                    { !it.isSelected },
                    { it.name },
                    { it.key },
                )
            )
    }

    /**
     * Sets the label, replaces the click handler and makes the text visible.
     */
    private fun showTopAction(resId: Int, action: () -> Unit) {
        topActionText.setText(resId)
        topActionText.setOnClick { action() }
        topActionText.show()
    }

    /**
     * The listener is notified before dismissal, and the state-loss variant lets dismissal happen
     * even after state was saved.
     */
    override fun setResult(setup: EquipmentFilterSetup) {
        listener.onSetupSelected(setup)
        dismissAllowingStateLoss()
    }

    interface Listener {
        fun onSetupSelected(setup: EquipmentFilterSetup)
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
