package velrato.android.virtuagym.presentation.widget.dialog

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * OK/cancel dialog with one text field (id input). The callers read the entered text from that
 * field in their listener; the settings below must be made before show(), as they are copied into
 * the field when the content is built.
 */
class EditTextDialog(context: Context, listener: OkCancelDialog.Listener?) : OkCancelDialog(context) {

    var titleText: String? = null
    var hint: String? = null
    var text: String? = null
    var inputType: Int = InputType.TYPE_CLASS_TEXT
    var maxLength: Int = 0
    var maxLines: Int = 1

    init {
        setListener(listener)
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.dialog_edit_text
    }

    override fun setupTitle() {
        if (titleText != null) {
            setTitle(titleText)
        }
        super.setupTitle()
    }

    override fun setupContent() {
        val input = findViewById<BrandAwareEditText>(R.id.input)
        // Multi-line text keeps the given input class but may wrap.
        input.inputType = if (maxLines > 1) inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE else inputType
        input.maxLines = maxLines
        if (maxLength > 0) {
            input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        input.hint = hint
        if (text != null) {
            input.setText(text)
            input.setSelection(input.text?.length ?: 0)
        }
    }
}
