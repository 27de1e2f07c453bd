/*
 * Wraps a content layout supplied by a subclass inside a shared frame layout and styles its title.
 * It also injects the brand accent color and a dimension converter. In onCreate the frame is
 * inflated, the content is added into its dialog_content container, dependencies are injected and
 * the view is set. Then setupTitle and setupContent run in that order, so both hooks can use the
 * injected fields and the finished view tree.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.work.R
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

abstract class BrandAwareBaseDialog(context: Context) : Dialog(context) {

    /**
     * Injected in onCreate; because it is lateinit, reading it before then throws.
     */
    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    /**
     * The view inflated from getContentLayoutResId and set in onCreate, so subclasses can read it
     * in setupContent.
     */
    lateinit var dialogContentView: View

    var mTitle: CharSequence? = null

    open val layoutResId: Int
        get() = velrato.android.virtuagym.pro.sportgooi.R.layout.dialog_base

    abstract fun getContentLayoutResId(): Int

    /**
     * Only stores the title. The title view and window title are updated from it in setupTitle
     * during onCreate, so calling this after the dialog is created does not change what it shows.
     */
    override fun setTitle(title: CharSequence?) {
        mTitle = title
    }

    abstract fun setupContent()

    open fun setupTitle() {
        val title = findViewById<TextView>(R.id.title)
        // Below Android M the title view is hidden whether or not a title is set.
        if (mTitle.isNullOrEmpty()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                title.visibility = View.GONE
            } else {
                title.visibility = View.GONE
                val content = findViewById<RelativeLayout>(velrato.android.virtuagym.pro.sportgooi.R.id.dialog_content)
                // Assumes dialog_content sits in a LinearLayout. With no title it gets 24dp
                // margins on every side, e.g. 48px on a density-2 screen.
                val contentLayoutParams = content.layoutParams as LinearLayout.LayoutParams
                val defaultPadding = dimensionConverter.dpToPx(24f)
                contentLayoutParams.setMargins(
                    defaultPadding,
                    defaultPadding,
                    defaultPadding,
                    defaultPadding
                )
                content.layoutParams = contentLayoutParams
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                title.visibility = View.GONE
            } else {
                title.text = mTitle
            }
            // Also hands the title to the platform Dialog, which uses it as the window title.
            super.setTitle(mTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(layoutResId, null, false)
        val content = view.findViewById<RelativeLayout>(velrato.android.virtuagym.pro.sportgooi.R.id.dialog_content)

        // Inflated against the container only so its layout attributes resolve, then added below
        // with MATCH_PARENT width and WRAP_CONTENT height.
        dialogContentView = LayoutInflater.from(context)
            .inflate(getContentLayoutResId(), content, false)

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        content.addView(dialogContentView, layoutParams)

        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        if (mTitle.isNullOrEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // Injection has to happen before setupTitle and setupContent, since both read accentColor
        // or dimensionConverter.
        CommonInjector.getViewComponent(view).injectBrandAwareBaseDialog(this)

        super.setContentView(view)
        super.onCreate(savedInstanceState)

        setupTitle()

        setupContent()
    }

    override fun setTitle(titleId: Int) {
        mTitle = getContext().getText(titleId)
    }

    override fun show() {
        super.show()

        // Let the dialog fill the width of the screen and center it
        val window = window
        if (window != null) {
            // Applied after super.show on every call, so the window spans the screen width each
            // time the dialog is shown.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }
}
