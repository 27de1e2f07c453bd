/*
 * Promotes pro features on a card shown only to non-pro users of fitness clubs. initViews fills
 * the injected fields, so it must run before shouldShowCard or onContentShown reads them. When the
 * content is shown, the card inflates its layout and, for logged-in users, swaps in other texts
 * and a gradient banner in the brand colours. Tapping the card opens the pro features screen.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.pro

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.branding.PrimaryDarkColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ProPromotionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseCardView(context, attrs) {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var primaryDarkColor: PrimaryDarkColor

    override fun shouldShowCard(): Boolean {
        // Example: a pro user, or any user of a non-fitness club, gets false and the card stays
        // hidden.
        return !userDetails.isPro && !clubFeatures.isNonFitnessClub()
    }

    override fun initViews() {
        // Reading any lateinit field before this call throws UninitializedPropertyAccessException.
        Injector.getViewComponent(this).injectProPromotionCard(this)
    }

    override fun onContentShown() {
        val cardView = inflate(context, R.layout.widget_pro_promotion_view, null)
        setContentView(cardView)
        // Logged-out users keep the texts and banner image from the layout.
        if (userDetails.isLoggedIn) {
            findViewById<TextView>(R.id.get_pro_title).text = resources.getString(R.string.become_pro_become_pro)
            findViewById<TextView>(R.id.get_pro_subtitle).text = resources.getString(R.string.pro_promotion)
            // The image is cleared so that the gradient background set below can show.
            findViewById<ImageView>(R.id.pro_banner).setImageDrawable(null)
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(primaryDarkColor.getColor(), primaryColor.getColorValue()))
            // The gradient runs left to right, from the dark primary colour to the primary colour.
            findViewById<ImageView>(R.id.pro_banner).background = gradientDrawable
        }
        setCardClickListener {
            navigator.openProFeatures(null)
        }
    }

    /**
     * The card's content does not change after it is shown, so there is nothing to refresh.
     */
    override fun updateContent() {
        // Do nothing
    }
}
