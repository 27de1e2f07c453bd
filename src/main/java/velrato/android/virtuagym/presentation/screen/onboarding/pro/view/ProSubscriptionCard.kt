/*
 * A card that is always shown. onContentShown inflates a subscription layout as its content, and
 * updateContent does nothing, so the prices appear only through setTotalPrice and
 * setPricePerMonth, which ProIntakeActivity calls with already formatted strings.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

class ProSubscriptionCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    override fun initViews() {
        Injector.getViewComponent(this).injectProSubscriptionCard(this)
    }

    override fun updateContent() {
        // no-op
    }

    override fun onContentShown() {
        val view = View.inflate(context, R.layout.widget_pro_subscription_view, null)
        setContentView(view)
    }

    override fun shouldShowCard(): Boolean {
        return true
    }

    /**
     * Both setters look up their text view by id on every call instead of keeping a reference, and
     * they write the string exactly as given.
     */
    fun setTotalPrice(totalPrice: String) {
        findViewById<TextView>(R.id.title_total_price).setText(totalPrice)
    }

    fun setPricePerMonth(monthlyPrice: String) {
        findViewById<TextView>(R.id.subtitle_price_per_month).setText(monthlyPrice)
    }
}
