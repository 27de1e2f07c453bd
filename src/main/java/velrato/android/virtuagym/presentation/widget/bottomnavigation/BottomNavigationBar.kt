/*
 * Sets the title typeface of an AHBottomNavigation bar once, at construction, from the app's font
 * resources, so that every tab title is drawn in that font.
 */
package velrato.android.virtuagym.presentation.widget.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import velrato.android.virtuagym.pro.sportgooi.R

class BottomNavigationBar(context: Context?, attrs: AttributeSet?) : AHBottomNavigation(context, attrs) {
    init {
        // Use the sofia pro regular font for the bottom navigation
        setTitleTypeface(ResourcesCompat.getFont(this.context, R.font.sofia_pro_regular));
    }
}
