/*
 * A card view, hidden when created, whose background is tinted with the injected primary color.
 * showCard fills the title and explanation, makes the card visible and keeps the listener, and
 * updatePointer places a pointer along a row of steps. Injection has to come before inflation
 * because init reads primaryColor right afterwards.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.tabtip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.ViewClickHandler
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class TipCard(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    interface Listener {
        fun onDismiss()
    }

    @Inject lateinit var primaryColor: PrimaryColor

    internal var listener: Listener? = null

    init {
        // This must come first: primaryColor is lateinit, so reading it before injection throws.
        Injector.getViewComponent(this).injectTipCard(this)

        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true the layout is added under this view, so the findViewById
        // calls below can reach its children.
        inflater.inflate(R.layout.widget_tip_card, this, true)

        val colorList = ColorStateList.valueOf(primaryColor.getColorValue())
        findViewById<ConstraintLayout>(R.id.card).backgroundTintList = colorList
        findViewById<ImageButton>(R.id.close_icon).setOnClickListener(ViewClickHandler(this));
        visibility = View.GONE
    }

    fun showCard(title: String, explanation: String, listener: Listener) {
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.card_title).text = title
        findViewById<TextView>(R.id.card_explanation).text = explanation
        this.listener = listener
    }

    // Positions the pointer by weighting the spaces on either side of it.
    fun updatePointer(currentStep: Int, allSteps: Int) {
        // Both spacers have width 0 and share the row's free width by weight. For step 2 of 5 the
        // right spacer gets weight 3 and the left gets weight 1, so the pointer sits a quarter of
        // the way across. Step 1 gives the left spacer weight 0, which pins the pointer to the
        // start.
        val spaceRightHelper = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (allSteps - currentStep).toFloat())
        findViewById<Space>(R.id.pointer_space_right).layoutParams = spaceRightHelper

        val spaceLeftHelper = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (currentStep - 1).toFloat())
        findViewById<Space>(R.id.pointer_space_left).layoutParams = spaceLeftHelper
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
