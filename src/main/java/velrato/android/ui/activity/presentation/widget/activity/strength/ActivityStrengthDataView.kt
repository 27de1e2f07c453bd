/*
 * A relative-layout widget that inflates the strength meta-data layout, has its presenter,
 * navigator and accent colour injected, and wires click handling for the main stat, the note
 * button, the skip button and the row of sets. The three buttons share one listener type, told
 * apart by an integer code, while set clicks go through the set container's callback. Internal
 * setters let other code fill in the main stat's title, unit and amount.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.StrengthDataClickListener
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainer
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainerView
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set.UnitTextView
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ActivityStrengthDataView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    @Inject
    lateinit var presenter: ActivityStrengthDataPresenter

    @Inject
    lateinit var navigator: NavigatorActivityUI

    @Inject
    lateinit var accentColor: AccentColor

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_activity_meta_data_strength, this, true)
        // Injection runs after inflation, so injected fields cannot be read before this line, and
        // the lookups below rely on the inflated layout.
        InjectorActivityUI.getViewComponent(this).injectActivityStrengthDataView(this)

        findViewById<LinearLayout>(R.id.main_stat_holder).setOnClickListener(StrengthDataClickListener(this, 2))

        // The container stores this callback and gives a click dispatcher only to sets that are
        // already inflated; sets added later get none.
        findViewById<StrengthSetContainerView>(R.id.sets).setOnSetClickedListener(object : StrengthSetContainer.OnSetClickedListener {
            override fun onSetClicked(index: Int) {
                // The presenter's activity info is never set, so a set click always fails here.
                presenter
                throw UninitializedPropertyAccessException("lateinit property activityInfo has not been initialized")
            }
        })

        findViewById<ImageButton>(R.id.activity_note).run {
            setOnClickListener(StrengthDataClickListener(this@ActivityStrengthDataView, 0))
        }

        findViewById<BrandAwareImageView>(R.id.button_skip).run {
            setOnClickListener(StrengthDataClickListener(this@ActivityStrengthDataView, 1))
        }
    }

    /**
     * Each setter looks its view up by id on every call, and the unit and amount setters both
     * target the same main_stat_value view.
     */
    internal fun setMainSetTitleText(text: String) {
        findViewById<TextView>(R.id.main_stat_title).text = text
    }

    internal fun setMainSetUnit(unit: String) {
        findViewById<UnitTextView>(R.id.main_stat_value).setUnit(unit)
    }

    internal fun setMainSetValue(value: Int) {
        findViewById<UnitTextView>(R.id.main_stat_value).setAmount(value)
    }

    companion object {
        const val DEFAULT_STAT_INDEX = 0
    }
}
