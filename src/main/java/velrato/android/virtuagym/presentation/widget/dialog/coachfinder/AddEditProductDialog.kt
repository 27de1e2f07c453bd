package velrato.android.virtuagym.presentation.widget.dialog.coachfinder

import app.coachfinder.addedit.AddEditProductClickListener
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Dialog for entering a product's name and price; product must be assigned before the dialog is
 * first created, since onCreateDialog reads it (a recreated dialog reads it from its saved state).
 */
class AddEditProductDialog : DialogFragment() {

    interface Listener {
        fun onProductSaved(product: CoachProfileProduct)
    }

    lateinit var product: CoachProfileProduct
    lateinit var dialogView: AlertDialog
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the framework recreates (rotation, process restore) gets its product back
        // from its saved state, as nobody assigns it again.
        savedInstanceState?.let { product = it.getSerializable("product") as CoachProfileProduct }

        val view = View.inflate(activity, R.layout.dialog_add_edit_product, null)
        val builder = AlertDialog.Builder(activity).setView(view)
        builder.setTitle(R.string.product_and_pricing)
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.setPositiveButton(android.R.string.ok, null)

        dialogView = builder.create()
        dialogView.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        // The dialog is shown here, before its views are looked up, because AlertDialog only
        // builds its content and buttons once shown; findViewById and getButton would find nothing
        // earlier.
        dialogView.show()

        val productNameInput = dialogView.findViewById(R.id.input_product_name) as EditText

        // Names are limited to 30 characters and emoji are filtered out.
        productNameInput.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(30))

        // Set text fields to initial values
        (dialogView.findViewById(R.id.input_product_name) as EditText).setText(product.name)
        if (!product.currencySign.isNullOrEmpty()) {
            (dialogView.findViewById(R.id.input_product_price_layout) as TextInputLayout)
                .hint = resources.getString(R.string.price_with_currency, product.currencySign)
        }
        product.price?.let { price ->
            val format = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
            format.applyPattern("0.00")
            val currencyAmount: String = format.format(product.price)
            (dialogView.findViewById(R.id.input_product_price) as EditText).setText(currencyAmount)
        }

        // Set positive button listener
        val positiveButton = dialogView.getButton(AlertDialog.BUTTON_POSITIVE)
        // The click listeners are set on the buttons directly rather than through the builder, so
        // a click does not dismiss the dialog by itself. 0 marks the positive button and 1 the
        // negative one.
        positiveButton.setOnClickListener(AddEditProductClickListener(this, 0))

        // Set negative button listener
        val negativeButton = dialogView.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setOnClickListener(AddEditProductClickListener(this, 1))

        // Focus on the field
        (dialogView.findViewById(R.id.input_product_name) as EditText).requestFocus()

        return dialogView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("product", product)
    }

    companion object
}
