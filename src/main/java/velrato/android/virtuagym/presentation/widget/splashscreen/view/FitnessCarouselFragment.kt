/*
 * A carousel fragment that moves its page indicator holder further up once the base class has set
 * up the view.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.dpToPx
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment
import velrato.android.virtuagym.pro.sportgooi.R

//Adds extra bottom margin to the indicator holder inside its constraint layout
class FitnessCarouselFragment : CarouselFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById<RelativeLayout>(R.id.indicator_holder).layoutParams as ConstraintLayout.LayoutParams).bottomMargin += 90.dpToPx(context!!)
    }
}
