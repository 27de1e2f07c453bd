/*
 * Shows the onboarding upgrade screen: a goal-specific image, feature texts with a highlighted
 * phrase, cancellation terms and a subscription card filled with prices from ProIntakePresenter.
 * onCreate injects its dependencies and wires both buttons. It then sets itself as the presenter's
 * view before starting the price load, and makes the presenter the listener of
 * becomeProInteractor, which is how purchase acknowledgement reaches showPurchaseSuccess. onResume
 * retries the load whenever no billing client is stored, and reports the screen to analytics.
 * After a confirmed purchase, either dialog button opens home and closes this activity.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.onboarding.pro.ProIntakeClickListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.model.goal.DefaultGoalOption
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.applyIconButtonStyle
import velrato.android.common.extensions.applyNavigationBarInset
import velrato.android.common.extensions.applyStatusBarInset
import velrato.android.common.extensions.setHtmlText
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.confirmationpro.ConfirmationProDialog
import velrato.android.common.presentation.widget.text.CustomTypefaceSpan
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.ProIntakePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ProIntakeActivity : BaseActivity(), ProIntakePresenter.View {

    @Inject lateinit var presenter: ProIntakePresenter
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor
    @Inject lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intake_pro)

        // Injection must happen before presenter, goalRetrieveInteractor or navigator are touched,
        // because reading any of these lateinit fields earlier throws.
        Injector.getActivityComponent(this).injectProIntakeActivity(this)
        findViewById<ImageView>(R.id.clear_button).applyIconButtonStyle()
        // Each button gets its own ProIntakeClickListener, built with this activity and a
        // different integer.
        findViewById<ImageView>(R.id.clear_button).setOnClickListener(ProIntakeClickListener(this, 0))
        findViewById<BrandAwareRaisedButton>(R.id.action_button).setOnClickListener(ProIntakeClickListener(this, 1))

        // With no selected goal the id falls back to GET_FIT. That id matches none of the listed
        // branches, so it lands in else and shows the get-fit image.
        val goalId = goalRetrieveInteractor.selectedGoal?.id ?: DefaultGoalOption.GET_FIT.id

        // The branches differ only in the image. Every branch sets the same title string.
        when (goalId) {
            DefaultGoalOption.LOSE_WEIGHT.id -> {
                findViewById<ImageView>(R.id.pro_image).setImageResource(R.drawable.become_pro_lose_weight)
                findViewById<TextView>(R.id.pro_text).setText(R.string.pro_title_get_fit)
            }
            DefaultGoalOption.BUILD_MUSCLE.id -> {
                findViewById<ImageView>(R.id.pro_image).setImageResource(R.drawable.become_pro_build_muscle)
                findViewById<TextView>(R.id.pro_text).setText(R.string.pro_title_get_fit)
            }
            DefaultGoalOption.WELL_BEING.id -> {
                findViewById<ImageView>(R.id.pro_image).setImageResource(R.drawable.become_pro_wellbeing)
                findViewById<TextView>(R.id.pro_text).setText(R.string.pro_title_get_fit)
            }
            DefaultGoalOption.PERFORMANCE.id -> {
                findViewById<ImageView>(R.id.pro_image).setImageResource(R.drawable.become_pro_performance)
                findViewById<TextView>(R.id.pro_text).setText(R.string.pro_title_get_fit)
            }
            DefaultGoalOption.REHAB.id -> {
                findViewById<ImageView>(R.id.pro_image).setImageResource(R.drawable.become_pro_rehab)
                findViewById<TextView>(R.id.pro_text).setText(R.string.pro_title_get_fit)
            }
            else -> {
                findViewById<ImageView>(R.id.pro_image).setImageResource(R.drawable.become_pro_get_fit)
                findViewById<TextView>(R.id.pro_text).setText(R.string.pro_title_get_fit)
            }
        }


        findViewById<TextView>(R.id.terms).setHtmlText(resources.getString(R.string.how_to_cancel_membership))
        // Each feature row formats its main string with the highlight string as the argument, then
        // styles that phrase.
        findViewById<TextView>(R.id.feauture_1_text).apply {
            this.setTextWithHighlight(R.string.pro_features_video_on_demand, R.string.pro_features_video_on_demand_highlight)
        }

        findViewById<TextView>(R.id.feauture_2_text).apply {
            this.setTextWithHighlight(R.string.pro_features_exercise_animations, R.string.pro_features_exercise_animations_highlight)
        }
        findViewById<TextView>(R.id.feauture_3_text).apply {
            this.setTextWithHighlight(R.string.pro_features_body_metrics, R.string.pro_features_body_metrics_highlight)
        }
        findViewById<TextView>(R.id.feauture_4_text).apply {
            this.setTextWithHighlight(R.string.pro_features_mindvibe, R.string.pro_features_mindvibe_highlight)
        }
        findViewById<TextView>(R.id.feauture_5_text).apply {
            this.setTextWithHighlight(R.string.pro_features_workout_plans, R.string.pro_features_workout_plans_highlight)
        }

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<ConstraintLayout>(R.id.screen_container))

        // The scroll view takes the navigation bar inset and the clear button takes the status bar
        // inset, so content stays clear of the system bars once the UI mode above is set.
        findViewById<ScrollView>(R.id.scroll_view).applyNavigationBarInset()
        findViewById<ImageView>(R.id.clear_button).applyStatusBarInset()

        // The view is assigned before the load starts because the load's coroutine calls
        // view.showPrices.
        presenter.view = this
        presenter.loadFreeTrialMembership()
        presenter.becomeProInteractor.listener = presenter
    }

    /**
     * Because super is not called, the system back action does nothing here. The screen is left by
     * other routes, such as the purchase dialog.
     */
    override fun onBackPressed() {
        // back disabled
    }

    override fun onResume() {
        super.onResume()
        // billingClient stays null until the presenter's coroutine connects. A failed connection,
        // or one that has not finished yet, starts another load on every resume.
        if (presenter.billingClient == null) {
            presenter.loadFreeTrialMembership()
        }
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.FITNESS_ONBOARDING_BECOME_PRO)
    }

    /**
     * Both dialog buttons do the same thing: dismiss, open home and finish this activity, so it
     * cannot be returned to.
     */
    override fun showPurchaseSuccess() {
        ConfirmationProDialog(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
                navigator.openHome()
                finish()
            }

            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
                navigator.openHome()
                finish()
            }
        }).showDialog(this)
    }

    /**
     * The highlight is found with indexOf, which returns the first occurrence, so the main string
     * must contain the highlight text, normally through its format argument. Example: highlight
     * "HD videos" and main "Watch %1$s anytime" give "Watch HD videos anytime", with the span from
     * 6 to 15. SPAN_EXCLUSIVE_INCLUSIVE grows the styling over text typed at the phrase's end but
     * not at its start.
     */
    fun TextView.setTextWithHighlight(mainTextResId: Int, highlightResId: Int) {
        val highlightText = this@ProIntakeActivity.resources.getString(highlightResId)
        val mainText = this@ProIntakeActivity.resources.getString(mainTextResId, highlightText)
        val highlightTextStartIndex = mainText.indexOf(highlightText)
        val highlightTextEndIndex = highlightTextStartIndex + highlightText.length
        val mainTextWithSpan = SpannableStringBuilder(mainText)
        val sofiaProBlackTypefaceForSpan = ResourcesCompat.getFont(applicationContext, R.font.sofia_pro_black)
        val color = this@ProIntakeActivity.resources.getColor(R.color.orange)

        mainTextWithSpan.setSpan(
            ForegroundColorSpan(color),
            highlightTextStartIndex,
            highlightTextEndIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mainTextWithSpan.setSpan(
            CustomTypefaceSpan(sofiaProBlackTypefaceForSpan!!),
            highlightTextStartIndex,
            highlightTextEndIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        this.text = mainTextWithSpan
    }
    override fun launchSubscriptionPurchaseFlow(client: BillingClient, params: BillingFlowParams) {
        client.launchBillingFlow(this, params)
    }

    /**
     * The input is the quarterly price in micros. The total divides by one million. The monthly
     * figure also divides by three because the price covers three months. Example: 29990000 gives
     * "29.99" and 9.9966 per month, shown as "10.00". String.format without a locale uses the
     * device default, so the decimal separator may be a comma.
     */
    override fun showPrices(l: Long) {
        val price = l / 1e6
        val monthlyPrice = l / 3.0 / 1e6
        findViewById<ProSubscriptionCard>(R.id.pro_banner).setTotalPrice(
            java.lang.String.format(
                "%.2f",
                price
            )
        )
        findViewById<ProSubscriptionCard>(R.id.pro_banner).setPricePerMonth(resources.getString(R.string.x_per_month,
            java.lang.String.format(
                "%.2f",
                monthlyPrice
            )))
    }

    companion object {}

}
