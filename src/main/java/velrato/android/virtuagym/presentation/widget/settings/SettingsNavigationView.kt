/*
 * A settings navigation row with an optional brand-tinted icon, title, subtitle, chevron and error
 * message. Init reads the styled attributes, inflates the layout, then injects primaryColor, which
 * must happen before the icon is tinted. Each optional part is shown or gone depending on whether
 * its attribute was supplied. disable and enable toggle clickability and fade every part except
 * the error message through setAlphaAllForViews.
 */
package velrato.android.virtuagym.presentation.widget.settings

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.getStyleable
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.R
import kotlinx.android.synthetic.main.widget_settings_navigation.view.chevron
import kotlinx.android.synthetic.main.widget_settings_navigation.view.error_message
import kotlinx.android.synthetic.main.widget_settings_navigation.view.icon
import kotlinx.android.synthetic.main.widget_settings_navigation.view.subtitle as subtitle_item
import kotlinx.android.synthetic.main.widget_settings_navigation.view.title as title_item
import javax.inject.Inject

class SettingsNavigationView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object

    @Inject
    lateinit var primaryColor: PrimaryColor

    private var navigationIcon: Drawable? = null
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * True here and as the attribute default, so the chevron shows unless navShowChevron is false.
     */
    private var showChevron: Boolean = true

    init {
        attrs.getStyleable(context, R.styleable.SettingsNavigationView) {
            navigationIcon = getDrawable(R.styleable.SettingsNavigationView_navIcon)
            title = getString(R.styleable.SettingsNavigationView_navTitle)
            subtitle = getString(R.styleable.SettingsNavigationView_navSubtitle)
            showChevron = getBoolean(R.styleable.SettingsNavigationView_navShowChevron, true)
        }
        View.inflate(getContext(), velrato.android.virtuagym.pro.sportgooi.R.layout.widget_settings_navigation, this)
        Injector.getViewComponent(this).injectSettingsNavigationView(this)

        val navigationIcon = this.navigationIcon
        if (navigationIcon != null) {
            icon.setImageDrawable(navigationIcon)
            // SRC_ATOP paints the brand colour over the icon's opaque pixels while keeping its
            // transparent areas.
            icon.setColorFilter(primaryColor.colorValue, PorterDuff.Mode.SRC_ATOP)
            icon.setVisible()
        } else {
            // Gone, so the icon takes no space when no drawable is supplied.
            icon.setGone()
        }

        // A missing or empty title leaves whatever text the layout defines.
        if (!title.isNullOrEmpty()) {
            title_item.text = title
        }

        if (!subtitle.isNullOrEmpty()) {
            subtitle_item.text = subtitle
            subtitle_item.setVisible()
        } else {
            subtitle_item.setGone()
        }

        if (showChevron) {
            chevron.setVisible()
        } else {
            chevron.setGone()
        }
    }

    private fun setAlphaAllForViews(alpha: Float) {
        icon.alpha = alpha
        title_item.alpha = alpha
        subtitle_item.alpha = alpha
        chevron.alpha = alpha
    }

    fun disable() {
        isClickable = false
        setAlphaAllForViews(0.25f)
    }

    fun enable() {
        isClickable = true
        setAlphaAllForViews(1f)
    }

    /**
     * Exposes the icon view itself, so callers can change it directly.
     */
    fun getNavigationIcon(): ImageView {
        return icon
    }

    /**
     * Nothing in this class hides the error message again once it is shown.
     */
    fun setErrorMessage(message: String) {
        error_message.setVisible()
        error_message.text = message
    }

    /**
     * Only swaps the drawable and does not change visibility, so an icon hidden at init stays
     * gone.
     */
    fun setNavigationIcon(drawable: Drawable) {
        icon.setImageDrawable(drawable)
    }

    fun setSubtitle(string: String) {
        subtitle_item.text = string
        subtitle_item.setVisible()
    }
}
