/*
 * Shows a bottom sheet list of filter options that the user can tick in single or multiple
 * selection mode. The caller must call setup before the view is created. setup keeps the given
 * items and hands the list copies of them. Ticks therefore change only the copies until the
 * positive button's handler writes their states back onto the originals and passes those to the
 * listener.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.clicks
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class BottomSheetFilterOptionFragment : BottomSheetDialogFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    interface Listener {
        fun onItemsSelected(items: List<BottomSheetFilterOptionItem>)
    }

    @Inject lateinit var adapter: BottomSheetFilterOptionAdapter

    /**
     * Set only through setup. onViewCreated checks whether it was initialized to detect a fragment
     * on which setup never ran.
     */
    lateinit var listener: Listener
    lateinit var title: String
    lateinit var selectionType: BottomSheetFilterOptionAdapter.SelectionType
    /**
     * The caller's own item objects, left unchanged while the sheet is open. The positive button
     * handler writes the final selection onto these.
     */
    var originalItems: List<BottomSheetFilterOptionItem> = emptyList()
    /**
     * Working copies that the list edits. Until setup runs, this is the same empty list as
     * originalItems.
     */
    var filterItems: List<BottomSheetFilterOptionItem> = originalItems
    lateinit var positiveButton: BrandAwareRaisedButton

    /**
     * Fully expands the sheet each time the dialog is shown, rather than leaving it at its peek
     * height. If the sheet view is not found, the dialog is left as it is.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext()).also {
            it.setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_filter_options_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fields set by setup are not kept in saved state, so a recreated fragment lacks them.
        // It closes at once rather than reach the lateinit reads below.
        if (!::listener.isInitialized) {
            Logger.logWithDefaultTag("setup() was not called or fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        } else {
            // Injection runs only after the check, so the adapter is never touched on the dismiss
            // path.
            CommonInjector.getFragmentComponent(this).injectBottomSheetFilterOptionFragment(this@BottomSheetFilterOptionFragment)
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener { dismiss() }

            requireView().findViewById<Toolbar>(R.id.toolbar).title = title

            // Clearing everything only makes sense with multiple choices, so the top action is
            // hidden in single mode. In multiple mode it unticks every working copy and redraws
            // the whole list.
            if (selectionType == BottomSheetFilterOptionAdapter.SelectionType.SINGLE) {
                requireView().findViewById<View>(R.id.top_action_text).hide()
            } else {
                requireView().findViewById<View>(R.id.top_action_text).clicks {
                    filterItems.forEach { it.isSelected = false }
                    adapter.notifyDataSetChanged()
                }
                requireView().findViewById<View>(R.id.top_action_text).show()
            }

            requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
            adapter.listener = object : BottomSheetFilterOptionAdapter.ViewHolder.Listener {
                override fun onSelectionChanged(item: BottomSheetFilterOptionItem, isSelected: Boolean) {
                    // The adapter's selectionType, assigned below, decides the mode. In single
                    // mode every item is cleared first and then the tapped one is set, so at most
                    // one stays selected. For example, with B ticked, tapping C clears B and C,
                    // then sets C.
                    if (adapter.selectionType == BottomSheetFilterOptionAdapter.SelectionType.SINGLE) {
                        filterItems.forEach { it.isSelected = false }
                        adapter.notifyDataSetChanged()
                    }
                    item.isSelected = isSelected
                }
            }

            adapter.selectionType = selectionType
            adapter.submitList(filterItems)

            positiveButton = view.findViewById(R.id.positive_button)
            // The click handler is attached directly, so the show listener set in onCreateDialog
            // stays in place and the expand-on-show step still runs.
            positiveButton.clicks(BottomSheetFilterOptionFragmentInitPositiveButtonClosure1x1(this))
        }
    }

    /**
     * Must run before the fragment's view is created. Each item is copied one level deep with the
     * data class copy, so ticking a copy leaves the matching original unchanged until the positive
     * button is pressed.
     */
    fun setup(title: String, selectionType: BottomSheetFilterOptionAdapter.SelectionType, items: List<BottomSheetFilterOptionItem>, listener: Listener) {
        this.originalItems = items
        this.filterItems = items.map { it.copy() }
        this.listener = listener
        this.title = title
        this.selectionType = selectionType
    }
}
