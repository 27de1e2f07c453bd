/*
 * Card showing one coach product's name and formatted price, with two modes chosen by whether a
 * listener is passed to the constructor. With a listener the card is editable: clicking the card
 * or the close icon reports the product held at click time. Without one, the edit spacing and
 * close icon are hidden, no clicks are wired and the price is shown at 14sp. The mode is fixed in
 * init, so assigning listener later only changes who receives clicks that were already wired.
 */
package velrato.android.virtuagym.presentation.widget.coachproduct

import android.content.Context
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.coaching.domain.model.coachprofile.CoachProfileProduct
import velrato.android.common.extensions.gone
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class CoachProductItemView(
    context: Context,
    var product: CoachProfileProduct,
    internal var listener: Listener?
) : RelativeLayout(context) {

    interface Listener {
        fun onCardClicked(product: CoachProfileProduct)
        fun onCloseClicked(product: CoachProfileProduct)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    init {
        Injector.getViewComponent(this).injectCoachProductItemView(this)
        inflate(context, R.layout.widget_coach_product, this)

        if (listener == null) {
            findViewById<Space>(R.id.edit_spacing).gone()
        }

        if (listener != null) {
            findViewById<ConstraintLayout>(R.id.card_container).setOnClickListener {
                listener?.onCardClicked(product)
            }
        }
        bindProduct()
        if (listener != null) {
            findViewById<BrandAwareImageView>(R.id.close_icon).setOnClickListener {
                listener?.onCloseClicked(product)
            }
        } else {
            (findViewById<BrandAwareImageView>(R.id.close_icon)).gone()
        }
    }

    private fun setTextSize(textView: TextView) {
        if (listener == null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    /**
     * Reads product on each call, so after replacing product a caller must call this again for the
     * name and price to match it.
     */
    fun bindProduct() {
        if (product != null) {
            findViewById<TextView>(R.id.product_name).let { it.text = product.name }
            if (product.price != null) {
                // The format always shows two decimals, with '.' between thousands and ',' before
                // the decimals: a price of 1234.5 with sign "€" shows as "€ 1.234,50".
                val format = DecimalFormat("0.00")
                format.decimalFormatSymbols = DecimalFormatSymbols().apply {
                    groupingSeparator = '.'
                    decimalSeparator = ','
                }
                format.isGroupingUsed = true
                format.groupingSize = 3
                findViewById<TextView>(R.id.product_price).text =
                    product.currencySign + " " + format.format(product.price)
                // Runs only for a non-null price, and setTextSize itself changes nothing when a
                // listener exists, so editable cards keep the layout's size.
                setTextSize(findViewById<TextView>(R.id.product_price))
            } else {
                // Clears the field so an earlier price does not remain when bindProduct runs again
                // for a product without one.
                findViewById<TextView>(R.id.product_price).text = ""
            }
        }
    }

}
