/*
 * Builds a composite input field by inflating a layout into a ConstraintLayout and wiring up its
 * title, edit text, info icon, mandatory message and error views. Construction first reads styled
 * XML attributes into fields, then inflates the layout, injects the dialog factory and applies
 * those values to the child views. Every accessor looks up the inner InputTypedEditText by id, so
 * none of them may run before inflation. The mandatory message and the error views take turns:
 * showError hides the mandatory message, and clearError hides the error views and brings the
 * mandatory message back if one is set. Showing an error also widens the field's end padding to
 * make room for the error icon.
 */
package velrato.android.common.presentation.widget.edittext

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.edittext.InputTypedEditText.CustomInputType
import velrato.android.common.presentation.widget.edittext.InputTypedEditText.OnActionDoneListener
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * A text field with a title, an info button, a mandatory message and an error message, which can be
 * filled by their respective functions.
 */
class RoundedCornersInputEditText(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * These values are captured from XML attributes in init; infoText, mandatoryText and errorText
     * are also changed later by the setters.
     */
    private var titleText: String? = null
    private var titleColor: Int? = null
    private var infoText: String? = null
    private var hintText: String? = null
    private var mandatoryText: String? = null
    private var errorText: String? = null
    private var inputTextColor: Int? = null
    private var hintTextColor: Int? = null
    private var underlineColor: Int? = null

    /**
     * Injected in init after inflation and used only when the info icon is tapped.
     */
    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Reads and writes the inner edit text's content as a plain String.
     */
    var inputText: String
        get() = findViewById<InputTypedEditText>(R.id.edit_text_input).text.toString()
        set(content) {
            findViewById<InputTypedEditText>(R.id.edit_text_input).setText(content)
        }

    val editText: EditText
        get() {
            return findViewById<InputTypedEditText>(R.id.edit_text_input)
        }

    /**
     * The end padding is keyline1 without the icon, and twice keyline1 plus the icon size with it.
     * For example, a keyline of 16 and an icon of 24 give 16 or 56, truncated to whole pixels.
     * Only the right padding changes; the other three are kept from the edit text.
     */
    fun setIconPadding(setPadding: Boolean) {
        val paddingStart = resources.getDimension(R.dimen.keyline1)
        var paddingEnd = paddingStart
        if (setPadding) {
            val iconWidth = resources.getDimension(R.dimen.edit_text_icon_size)
            paddingEnd += paddingStart + iconWidth
        }
        val editText = findViewById<InputTypedEditText>(R.id.edit_text_input)
        editText.setPadding(editText.paddingLeft, editText.paddingTop, paddingEnd.toInt(), editText.paddingBottom)
    }

    /**
     * Undoes showError: it drops the stored message, hides all three error views, restores the
     * mandatory message when one exists and removes the room kept for the icon.
     */
    fun clearError() {
        errorText = null
        UIExtensionsUtils.hide(findViewById(R.id.error_line))
        UIExtensionsUtils.hide(findViewById(R.id.error_icon))
        UIExtensionsUtils.hide(findViewById(R.id.error_message))
        updateMandatoryMessage()
        setIconPadding(false)
    }

    /**
     * Shows the mandatory message only when text is set; with null it leaves the view's visibility
     * as it was.
     */
    private fun updateMandatoryMessage() {
        if (mandatoryText != null) {
            findViewById<TextView>(R.id.mandatory_message).text = mandatoryText

            UIExtensionsUtils.show(findViewById(R.id.mandatory_message))
        }
    }

    /**
     * The error line and icon always show, but the message view shows only when errorText is set.
     * Calling this right after clearError therefore shows a line and an icon with no text.
     */
    fun showError() {
        UIExtensionsUtils.show(findViewById(R.id.error_line))
        UIExtensionsUtils.show(findViewById(R.id.error_icon))
        UIExtensionsUtils.hide(findViewById(R.id.mandatory_message))
        if (errorText != null) {
            findViewById<TextView>(R.id.error_message).text = errorText!!

            UIExtensionsUtils.show(findViewById(R.id.error_message))
        } else {
            UIExtensionsUtils.hide(findViewById(R.id.error_message))
        }
        setIconPadding(true)
    }

    /**
     * The message is stored before showError runs, since showError reads errorText.
     */
    fun setErrorTextRes(@StringRes res: Int) {
        errorText = resources.getString(res)
        showError()
    }

    fun setErrorText(text: String) {
        errorText = text
        showError()
    }

    /**
     * Shows the info icon and attaches a click that opens a message dialog with infoText; a null
     * or empty text leaves the icon untouched.
     */
    private fun updateInfoIcon() {
        if (!infoText.isNullOrEmpty()) {
            UIExtensionsUtils.show(findViewById(R.id.info_icon))
            UIExtensionsUtils.makeClickable(findViewById(R.id.info_icon))
            UIExtensionsUtils.setOnClick(findViewById(R.id.info_icon)) {
                val infoDialog = dialogFactory.getMessageDialogFromText(infoText!!)
                infoDialog.show()
            }
        }
    }

    fun setInputFilters(inputFilters: Array<InputFilter>) {
        val editText = findViewById<InputTypedEditText>(R.id.edit_text_input)
        editText.setInputFilters(inputFilters)
    }

    /**
     * Returns an empty string when no info text was set.
     */
    fun getInfoText(): String {
        return infoText ?: ""
    }

    fun setInfoText(text: String) {
        infoText = text
        updateInfoIcon()
    }

    /**
     * Password mode also sets a password transformation and resets the typeface, since the
     * password input type can switch the field to a monospace face.
     */
    fun setInputTypes(inputType: CustomInputType) {
        val editText = findViewById<InputTypedEditText>(R.id.edit_text_input)
        when (inputType) {
            CustomInputType.PASSWORD -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                editText.typeface = Typeface.DEFAULT
            }
            // The email variation is set together with TYPE_CLASS_TEXT.
            CustomInputType.EMAIL -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            CustomInputType.NUMBERS -> editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Both overloads store the text and show it at once.
     */
    fun setMandatoryText(@StringRes id: Int) {
        this.mandatoryText = resources.getString(id)
        updateMandatoryMessage()
    }

    fun setOnActionDoneListener(onActionDoneListener: OnActionDoneListener) {
        val editText = findViewById<InputTypedEditText>(R.id.edit_text_input)
        editText.setActionDoneListener(onActionDoneListener)
    }

    fun setMandatoryText(text: String) {
        this.mandatoryText = text
        updateMandatoryMessage()
    }

    /**
     * Attributes are read before inflation, since the child views they apply to do not exist yet.
     * Each color is read with a default, so the color blocks below always run.
     */
    init {
        UIExtensionsUtils.getStyleable(
            attrs,
            getContext(),
            velrato.android.features.common.R.styleable.RoundedCornersInputEditText
        ) {
            val defaultTitleTextColor = ContextCompat.getColor(getContext(), R.color.fg_text_primary)
            val defaultInputTextColor = ContextCompat.getColor(getContext(), R.color.fg_text_secondary)
            val defaultHintTextColor = ContextCompat.getColor(getContext(), R.color.fg_text_primary)
            val defaultUnderLineColor = ContextCompat.getColor(getContext(), R.color.off_white)

            titleText = getString(R.styleable.RoundedCornersInputEditText_inputTitleText)
            titleColor = getColor(R.styleable.RoundedCornersInputEditText_inputTitleColor, defaultTitleTextColor)
            infoText = getString(R.styleable.RoundedCornersInputEditText_inputInfoText)
            hintText = getString(R.styleable.RoundedCornersInputEditText_inputHintText)
            mandatoryText = getString(R.styleable.RoundedCornersInputEditText_inputMandatoryText)
            inputTextColor = getColor(R.styleable.RoundedCornersInputEditText_inputTextColor, defaultInputTextColor)
            hintTextColor = getColor(R.styleable.RoundedCornersInputEditText_inputHintTextColor, defaultHintTextColor)
            underlineColor = getColor(R.styleable.RoundedCornersInputEditText_inputUnderlineColor, defaultUnderLineColor)
        }

        // Inflation must come before every findViewById below. Injection comes before
        // updateInfoIcon, so dialogFactory is set before any tap on the info icon.
        View.inflate(context, R.layout.widget_rounded_corners_input_edit_text, this)
        CommonInjector.getViewComponent(this).injectRoundedCornersInputEditText(this)

        // title
        if (titleText != null) {
            findViewById<TextView>(R.id.title).text = titleText
            UIExtensionsUtils.show(findViewById(R.id.title))
        }
        titleColor?.let { findViewById<TextView>(R.id.title).setTextColor(it) }

        // text color
        inputTextColor?.let { findViewById<InputTypedEditText>(R.id.edit_text_input).setTextColor(it) }

        // hint color
        hintTextColor?.let { findViewById<InputTypedEditText>(R.id.edit_text_input).setHintTextColor(it) }

        // underline color
        underlineColor?.let {
            // mutate gives this drawable its own state, so the tint does not reach other views
            // that share the same background resource.
            val background = findViewById<InputTypedEditText>(R.id.edit_text_input)
                .background.mutate()
            UIExtensionsUtils.applyTint(background, it)
        }

        // info button
        updateInfoIcon()

        hintText?.let { findViewById<InputTypedEditText>(R.id.edit_text_input).hint = hintText }
        // as long as we have no error we display that this input field is mandatory
        updateMandatoryMessage()
        // to limit the input field to single line
        findViewById<InputTypedEditText>(R.id.edit_text_input).setSingleLine(true)
    }
}
