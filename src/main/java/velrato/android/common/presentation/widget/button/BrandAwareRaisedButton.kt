/*
 * Makes a Material button tinted with the injected brand accent colour. At runtime the tint is
 * applied by posting a RaisedButtonStateUpdater to the view's message queue, while the layout
 * editor only gets the accent colour resource as background tint.
 */
package velrato.android.common.presentation.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import app.button.RaisedButtonStateUpdater
import javax.inject.Inject

/**
 * A MaterialButton that applies the accent colors.
 */
class BrandAwareRaisedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
): MaterialButton(context, attrs) {

        @JvmField
        val cornerRadius: Float = 6.0f

    /* Configures the brand color */
    @Inject
    lateinit var accentColor: AccentColor

    init {
        if (!isInEditMode) {
            // Injection fills accentColor before updateTint posts the updater.
            CommonInjector.getViewComponent(this).injectBrandAwareRaisedButton(this)
            updateTint()
        } else {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(
                    ResourcesCompat.getColor(resources, R.color.accent, null)
            ))
        }
    }

    /**
     * Both methods post to the view, so the updater runs later on the UI thread; they differ only
     * in the number passed to RaisedButtonStateUpdater, 1 here and 0 in updateTint.
     */
    fun updateTintLater() {
        this.post(RaisedButtonStateUpdater(this, 1))
    }

    fun updateTint() {
        this.post(RaisedButtonStateUpdater(this, 0))
    }
}
