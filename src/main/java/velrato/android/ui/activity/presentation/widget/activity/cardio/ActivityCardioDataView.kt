/*
 * Custom RelativeLayout that inflates the cardio stats layout into itself, gets its dependencies
 * from the view component, and attaches a CardioDataClickListener to the note button, the skip
 * button and each stat element. Each element's listener gets a different integer. The setters
 * write text or visibility straight onto the child views. setRemainingDuration is the exception:
 * it hands the duration to the injected presenter. Injection happens in init, so the lateinit
 * fields are set before any setter can be called.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.cardio.CardioDataClickListener
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ActivityCardioDataView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    init {
        // Passing attachToRoot true puts the layout's children directly under this view, which is
        // what lets the findViewById calls here and in the setters find them.
        LayoutInflater.from(this.context).inflate(R.layout.widget_activity_meta_data_cardio, this, true)
        val component = InjectorActivityUI.getViewComponent(this)
        component.injectActivityCardioDataView(this)

        // Each element gets its own integer, from 0 for the main stat holder through 4 for the
        // heart icon, 5 for skip and 6 for the note button.
        findViewById<ImageButton>(R.id.activity_note).setOnClickListener(CardioDataClickListener(this, 6))
        findViewById<BrandAwareImageView>(R.id.button_skip).setOnClickListener(CardioDataClickListener(this, 5))
        findViewById<LinearLayout>(R.id.main_stat_holder).setOnClickListener(CardioDataClickListener(this, 0))
        findViewById<LinearLayout>(R.id.kcal_holder).setOnClickListener(CardioDataClickListener(this, 1))
        findViewById<LinearLayout>(R.id.distance_holder).setOnClickListener(CardioDataClickListener(this, 2))
        findViewById<LinearLayout>(R.id.speed_holder).setOnClickListener(CardioDataClickListener(this, 3))
        findViewById<ImageView>(R.id.heart).setOnClickListener(CardioDataClickListener(this, 4))
    }

    @Inject lateinit var navigator: NavigatorActivityUI
    @Inject lateinit var presenter: ActivityCardioDataPresenter
    @Inject lateinit var accentColor: AccentColor

    /**
     * Nothing is drawn here; the presenter receives the duration and decides what to show.
     */
    fun setRemainingDuration(remainingDuration: Duration) {
        presenter.showDuration(remainingDuration)
    }

    fun setMainStatValueText(text: String) {
        findViewById<TextView>(R.id.main_stat_value).text = text
    }

    fun setKcalHolderVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden holder takes no space and the remaining holders
        // close the gap.
        findViewById<LinearLayout>(R.id.kcal_holder).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setKcalValue(kcal: Int) {
        // String concatenation gives plain decimal text, so 250 shows as "250".
        findViewById<TextView>(R.id.cardio_kcal_value).text = "" + kcal
    }

    fun setDistanceHolderVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.distance_holder).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDistanceLabel(text: String) {
        findViewById<TextView>(R.id.cardio_distance_label).text = text
    }

    fun setDistanceValue(value: Float) {
        // The Float's default text form is used with no rounding or locale formatting, so 5f shows
        // as "5.0" and 3.25f as "3.25".
        findViewById<TextView>(R.id.cardio_distance_value).text = "" + value
    }

    fun setSpeedHolderVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.speed_holder).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCardioSpeedLabel(text: String) {
        findViewById<TextView>(R.id.cardio_speed_label).text = text
    }

    fun setCardioSpeedValue(value: Float) {
        findViewById<TextView>(R.id.cardio_speed_value).text = "" + value
    }

    interface Listener

    companion object {
        /**
         * Equals the integer given to the main stat holder's click listener.
         */
        const val DEFAULT_INDEX = 0
    }
}
