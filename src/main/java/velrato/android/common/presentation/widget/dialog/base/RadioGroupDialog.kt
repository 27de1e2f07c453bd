/*
 * Shows a list of text options as brand-tinted radio buttons above a Cancel button, reports the
 * index of the tapped option, then cancels. setupContent builds one button per entry of
 * getRadioItems and inserts each at its own index, so child position matches item position. It
 * also routes every radio button's click to onClick. Cancel always cancels the dialog, because
 * init installs a CancelDialog listener that does exactly that.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R

abstract class RadioGroupDialog(context: Context) : CancelDialog(context), View.OnClickListener

{

    // Must be set before an option is tapped, because onClick dereferences it with !!.
    private var listener: Listener? = null

    /**
     * The options shown, in order; subclasses may supply them through getRadioItems instead.
     */
    var items: List<String> = emptyList()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun onItemSelected(index: Int)
    }

    init {
        mListener = object : CancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog) {
                dialog.cancel()
            }
        }
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.radio_group
    }

    override fun setupContent() {
        val radioGroup = (findViewById<View>(R.id.radio_group) as RadioGroup)
        // Injects accentColor before any BrandAwareRadioButton is built, since each button's init
        // reads it for its tint.
        CommonInjector.getViewComponent(radioGroup).injectRadioGroupDialog(this)

        getRadioItems().forEachIndexed { index, item ->
            val radioButton = BrandAwareRadioButton(context, item)

            val resources = radioButton.context.resources

            radioButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.text_body_1).toFloat()
            );

            // Replaces the left padding with 16dp and clears the right padding, keeping the
            // vertical padding set in the button's init.
            val horizontalPadding: Int = UIExtensionsUtils.dp(16f, radioButton.context)

            radioButton.setPadding(horizontalPadding, radioButton.paddingTop, 0, radioButton.paddingBottom);

            val radioGroup = findViewById<View>(R.id.radio_group) as RadioGroup
            radioGroup.addView(radioButton, index)

            val buttonLayoutParams = radioButton.layoutParams as RadioGroup.LayoutParams
            buttonLayoutParams.width = RadioGroup.LayoutParams.MATCH_PARENT
            radioButton.layoutParams = buttonLayoutParams
        }

        // Attach this listener to all buttons to capture clicks
        val group = findViewById<View>(R.id.radio_group) as RadioGroup
        // Covers every RadioButton child, including any declared in the layout itself, not only
        // the generated ones.
        for (i in 0 until group.childCount) {
            val button = group.getChildAt(i) as? RadioButton
            button?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // The reported index is the child position, e.g. with items [A, B, C] tapping B reports 1.
        val buttonIndex = findViewById<RadioGroup>(R.id.radio_group).indexOfChild(v)

        listener!!.onItemSelected(buttonIndex)

        cancel()
    }

    open fun getRadioItems(): List<String> {
        return items
    }

    fun setCheckedItem(index: Int) {
        // Out-of-range indices are ignored, e.g. with three items both 3 and -1 do nothing.
        // setupContent must have run first, so the buttons exist.
        if (getRadioItems().isNotEmpty() && index >= 0 && index < getRadioItems().size) {
            val radioButton: BrandAwareRadioButton = (findViewById<RadioGroup>(R.id.radio_group)).getChildAt(index) as BrandAwareRadioButton
            radioButton.isChecked = true
        }
    }

    // Declared inner so it can read the dialog's injected accentColor for the button tint. Each
    // button fills the width and has content_spacing above and below in the primary text color.
    inner class BrandAwareRadioButton(context: Context, title: String?) : AppCompatRadioButton(context) {
        init {
            layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = resources.getDimensionPixelSize(R.dimen.content_spacing)
            setPadding(0, padding, 0, padding)
            setTextColor(resources.getColor(R.color.fg_text_primary))
            CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(accentColor.colorValue))
            setText(title)
        }
    }
}
