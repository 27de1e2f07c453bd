/*
 * An empty-state view with an optional image, optional text and an optional action button, and it
 * starts hidden. Each setContent variant hands its image and text to private helpers. These show a
 * child when given a value and hide it on null, so callers decide which parts appear. Injection is
 * skipped in the layout editor, so primaryColor is only set at runtime.
 */
package velrato.android.common.presentation.widget.nocontent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setOnThrottledClickListener
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_no_content.view.*
import javax.inject.Inject

class NoContentView : RelativeLayout {

    @Inject
    lateinit var primaryColor: PrimaryColor

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.widget_no_content, this)
        // The view starts hidden, so callers must make it visible themselves after setting
        // content.
        visibility = View.GONE

        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectNoContentView(this)
        }
    }

    private fun setImageView(drawableResId: Int?) {
        if (drawableResId != null) {
            image.visible()
            image.setImageResource(drawableResId)
        } else {
            image.gone()
        }
    }

    /**
     * This Int overload takes a string resource ID, not a literal number to display.
     */
    private fun setTextView(noContentText: Int?) {
        if (noContentText != null) {
            text.visible()
            text.setText(noContentText)
        } else {
            text.gone()
        }
    }

    private fun setTextView(noContentText: String?) {
        if (noContentText != null) {
            text.visible()
            text.text = noContentText
        } else {
            text.gone()
        }
    }

    fun applyPrimaryColor() {
        // It reads the lateinit primaryColor, so it throws if called before injection, for example
        // in edit mode.
        image.setColorFilter(primaryColor.colorValue)
    }

    fun setContent(@DrawableRes drawableResId: Int?, @StringRes textResId: Int?) {
        setImageView(drawableResId)
        setTextView(textResId)
    }

    fun setContent(@DrawableRes drawableResId: Int?, text: String?) {
        setImageView(drawableResId)
        setTextView(text)
    }

    fun setContentWithAction(@DrawableRes drawableResId: Int?,
                             text: String?,
                             buttonText: String?,
                             action: () -> Unit) {
        setImageView(drawableResId)
        setTextView(text)

        // A null or empty buttonText hides both the button and its label. In that case no action
        // is attached, so the lambda is ignored.
        if (!buttonText.isNullOrEmpty()) {
            no_content_button.visible()
            no_content_button_text.visible()
            no_content_button_text.text = buttonText
            no_content_button.setOnThrottledClickListener { action() }
        } else {
            no_content_button.gone()
            no_content_button_text.gone()
        }
    }

    /**
     * Hides the action button and its label, for screens that show the empty state without an
     * action.
     */
    fun hideButton() {
        no_content_button.gone()
        no_content_button_text.gone()
    }

    /**
     * The sizes are raw layout-param values in pixels. Reassigning layoutParams is what makes the
     * view lay out again with them.
     */
    fun setImageSize(height: Int, width: Int) {
        val lp = image.layoutParams
        lp.height = height
        lp.width = width
        image.layoutParams = lp
    }

    /**
     * Unlike setContent, this only changes the text and not its visibility, so text hidden by an
     * earlier null stays hidden.
     */
    fun setText(resId: Int) {
        text.setText(resId)
    }

    fun setText(newText: String) {
        text.text = newText
    }
}
