package velrato.android.virtuagym.presentation.widget.spinner

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import spinner.SpinnerOptionClickListener

/**
 * Spinner that lets the user pick several of its items in a multiple-choice dialog. The spinner
 * itself shows one label: the picked names joined by commas, or the empty text when nothing is
 * picked. The listener hears about the picked indices and names when the dialog is confirmed.
 */
class MultiSelectSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    interface OnMultipleItemsSelectedListener {
        fun onItemsSelected(indices: List<Int>)
        fun onNothingSelected()
        fun onStringsSelected(strings: MutableList<String>) {}
        fun onItemNamesChanged(names: List<String>) {}
        fun onSelectionChanged() {}
    }

    private var items: Array<String> = emptyArray()
    var checkedItems: BooleanArray = BooleanArray(0)
    var savedCheckedItems: BooleanArray = BooleanArray(0)
    var defaultLabel: String = ""
    val simpleAdapter: ArrayAdapter<String> = ArrayAdapter(context, android.R.layout.simple_spinner_item)

    private var selectionListener: OnMultipleItemsSelectedListener? = null
    val listener: OnMultipleItemsSelectedListener?
        get() = selectionListener

    init {
        super.setAdapter(simpleAdapter)
    }

    fun setListener(listener: OnMultipleItemsSelectedListener?) {
        selectionListener = listener
    }

    fun setItems(items: List<String>) {
        this.items = items.toTypedArray()
        checkedItems = BooleanArray(items.size)
        savedCheckedItems = BooleanArray(items.size)
        showLabel()
    }

    fun setEmptyText(text: String) {
        defaultLabel = text
        showLabel()
    }

    /**
     * Checks exactly the items whose names are in the selection; names that are not items are
     * ignored.
     */
    fun setSelection(selection: List<String>) {
        for (index in items.indices) {
            checkedItems[index] = items[index] in selection
        }
        System.arraycopy(checkedItems, 0, savedCheckedItems, 0, checkedItems.size)
        showLabel()
    }

    val selectedIndices: List<Int>
        get() = items.indices.filter { checkedItems[it] }

    val selectedStrings: MutableList<String>
        get() = items.indices.filter { checkedItems[it] }.map { items[it] }.toMutableList()

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        val builder = AlertDialog.Builder(context)
        builder.setMultiChoiceItems(arrayOf<CharSequence>(*items), checkedItems) { _, which, isChecked ->
            checkedItems[which] = isChecked
        }
        builder.setPositiveButton(android.R.string.ok, SpinnerOptionClickListener(this, 0))
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            // Drops the unconfirmed changes.
            System.arraycopy(savedCheckedItems, 0, checkedItems, 0, savedCheckedItems.size)
        }
        builder.setOnCancelListener {
            System.arraycopy(savedCheckedItems, 0, checkedItems, 0, savedCheckedItems.size)
        }
        builder.show()
        return true
    }

    private fun showLabel() {
        simpleAdapter.clear()
        val strings = selectedStrings
        simpleAdapter.add(if (strings.isEmpty()) defaultLabel else strings.joinToString(", "))
    }

    companion object {
        /**
         * The dialog's OK: keeps the picked items, shows them and tells the listener.
         */
        @JvmStatic
        fun onOptionClick(spinner: MultiSelectSpinner, dialog: DialogInterface, which: Int) {
            System.arraycopy(spinner.checkedItems, 0, spinner.savedCheckedItems, 0, spinner.checkedItems.size)
            spinner.showLabel()
            val listener = spinner.listener ?: return
            listener.onSelectionChanged()
            val indices = spinner.selectedIndices
            if (indices.isEmpty()) {
                listener.onNothingSelected()
            } else {
                listener.onItemsSelected(indices)
                listener.onStringsSelected(spinner.selectedStrings)
                listener.onItemNamesChanged(spinner.selectedStrings)
            }
        }
    }
}
