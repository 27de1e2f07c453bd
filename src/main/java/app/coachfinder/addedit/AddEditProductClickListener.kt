/*
 * Reads the name and price fields from the dialog's inflated view by id on each click. It writes
 * them into the dialog's product object in place and passes that same object to the dialog's
 * listener.
 */
package app.coachfinder.addedit

import android.view.View
import android.widget.EditText
import velrato.android.virtuagym.presentation.widget.dialog.coachfinder.AddEditProductDialog
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.roundToInt

// Selector 0 saves the product, any other value closes the dialog.
class AddEditProductClickListener(
    val productDialog: AddEditProductDialog,
    val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.selector) {
            0 -> {
                var editInput = productDialog.dialogView.findViewById<EditText>(R.id.input_product_name)
                val inputName = editInput.text.toString()
                // An empty name sets an error on the name field and leaves the dialog open, and
                // the product is left untouched.
                if (inputName.length > 0) {
                    productDialog.product.name = inputName
                    editInput = productDialog.dialogView.findViewById<EditText>(R.id.input_product_price)
                    var priceObject: Float? = null
                    val inputPrice = editInput.text.toString()
                    if (inputPrice.length > 0) {
                        // Rounds to two decimals: "9.999" gives 999.9, which rounds to 1000 and
                        // then becomes 10.0. An empty price stores null.
                        priceObject = (inputPrice.toFloat() * 100.toFloat()).roundToInt() / 100.toFloat()
                    }
                    productDialog.product.price = priceObject
                    // Without a listener, the product is still updated and the dialog still
                    // closes.
                    if (productDialog.listener != null) {
                        productDialog.listener!!.onProductSaved(productDialog.product)
                    }
                    productDialog.dismiss()
                } else {
                    productDialog.dialogView.findViewById<EditText>(R.id.input_product_name)
                        .setError(productDialog.getString(R.string.field_mandatory))
                }
            }

            else -> productDialog.dismiss()
        }
    }
}
