/*
 * Shows a dialog where the user enters their height, either in centimetres or in feet and inches,
 * with a spinner choosing between the two. setupContent fills all three fields from UserDetails.
 * It then selects the spinner position from the metric setting and shows only the matching fields,
 * and the spinner listener switches visibility whenever the unit changes. getHeight reads
 * whichever fields isCmUnitSelected points to and returns the number together with its unit. The
 * soft keyboard is forced open during setup, and hideKeyboard closes it again.
 */
package velrato.android.common.presentation.widget.dialog.height

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import app.ui.cancel.DialogCancelHandler
import dialogdismiss.DialogDismissListener
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Objects

class UserHeightDialog(context: Context) : OkCancelDialog(context) {

    companion object {
        /**
         * Spinner position of the centimetre unit; the initial selection and isCmUnitSelected
         * compare against it, while position 1 stands for feet and inches.
         */
        private const val DEFAULT_POSITION = 0
    }

    init {
        setTitle(R.string.height)
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.dialog_height
    }

    override fun setupContent() {
        val userDetails = UserDetails()
        val inches = userDetails.lengthInches
        val cm = userDetails.lengthCm
        // Splits total inches into whole feet plus leftover inches; for example, 70 inches gives
        // remainder 10 and feet 5.
        val remainder = inches % 12
        val feet = (inches - remainder) / 12
        findViewById<EditText>(R.id.height_cm).setText(cm.toString())
        findViewById<EditText>(R.id.height_feet).setText(feet.toString())
        findViewById<EditText>(R.id.height_inch).setText(remainder.toString())
        // All three fields were filled above, so changing the unit later only changes which fields
        // are visible, not what they contain.
        if (UserDetails().isMetric) {
            findViewById<Spinner>(R.id.height_unit_spinner).setSelection(DEFAULT_POSITION)
            showCmField()
        } else {
            findViewById<Spinner>(R.id.height_unit_spinner).setSelection(1)
            showFeetInchFields()
        }
        // Any position other than 0 is handled as feet and inches.
        findViewById<Spinner>(R.id.height_unit_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if (i == 0) {
                    showCmField()
                } else {
                    showFeetInchFields()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
        }

        findViewById<EditText?>(R.id.height_cm).tintEditText()
        findViewById<EditText?>(R.id.height_feet).tintEditText()
        findViewById<EditText?>(R.id.height_inch).tintEditText()

        // Requests the keyboard twice: once through the window's soft input mode and once by
        // toggling the input method directly.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
            Objects.requireNonNull(it, "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
            (it as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        setOnDismissListener(DialogDismissListener(this))
        setOnCancelListener(DialogCancelHandler(this))
    }

    /**
     * Does nothing when the view or its background is null; otherwise it draws the accent colour
     * over the background with SRC_ATOP.
     */
    fun EditText?.tintEditText() {
        this?.background?.setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * In cm mode this returns the cm field with HeightUnit.CM. Otherwise the value held in
     * heightInCm is total inches, feet times 12 plus inches, paired with HeightUnit.INCH; for
     * example, 5 and 7 give 67.
     */
    fun getHeight(): Height {
        val heightInCm: Int

        if (isCmUnitSelected()) {
            heightInCm = heightCm
        } else {
            val heightFeetString = findViewById<EditText>(R.id.height_feet).text.toString()
            val heightInchString = findViewById<EditText>(R.id.height_inch).text.toString()
            var heightFeet = 0
            var heightInches = 0
            // If the feet text parses but the inch text does not, heightFeet keeps its value and
            // inches stay 0, so "5" and "x" give 60. If the feet text fails, both stay 0 and the
            // result is 0.
            try {
                heightFeet = heightFeetString.toInt() * 12
                heightInches = heightInchString.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            heightInCm = heightFeet + heightInches
        }
        val heightUnit: HeightUnit = if (isCmUnitSelected()) HeightUnit.CM else HeightUnit.INCH
        return Height(heightInCm, heightUnit)
    }

    /**
     * Reads the cm field again on every access; empty or non-numeric text yields 0.
     */
    val heightCm: Int
        get() {
            return try {
                findViewById<EditText>(R.id.height_cm).text.toString().toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        }


    /**
     * Hides the keyboard only when the focused view is an EditText, or a subclass of it, that is
     * attached to a window, and then returns; in every other case it sets the window's soft input
     * mode to always hidden instead.
     */
    fun hideKeyboard() {
        context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
            Objects.requireNonNull(it, "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
            val imm = it as InputMethodManager

            // Get the local focus of the window, but if there is none, skip all this
            currentFocus?.let {
                if (it.windowToken != null && EditText::class.java.isAssignableFrom(it.javaClass)) {
                    // Manually request the keyboard to be hidden
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                    return
                }
            }

            // Keyboard was not displaying, let's just tell the window to not show the input
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    fun isCmUnitSelected(): Boolean {
        return findViewById<Spinner>(R.id.height_unit_spinner).selectedItemPosition == DEFAULT_POSITION
    }

    /**
     * This method and showCmField are exact opposites, so after either call the cm field and the
     * feet/inch pair are never visible together.
     */
    fun showFeetInchFields() {
        findViewById<EditText>(R.id.height_feet).visibility = View.VISIBLE
        findViewById<EditText>(R.id.height_inch).visibility = View.VISIBLE
        findViewById<EditText>(R.id.height_cm).visibility = View.GONE
    }

    fun showCmField() {
        findViewById<EditText>(R.id.height_feet).visibility = View.GONE
        findViewById<EditText>(R.id.height_inch).visibility = View.GONE
        findViewById<EditText>(R.id.height_cm).visibility = View.VISIBLE
    }

}
