/*
 * Shows the coach membership screen: three tiers with prices, client counts and a current-plan
 * title, and lets the coach pick a tier and start a Play Billing purchase. onCreate injects
 * dependencies, sets up fixed text and listeners, then either blocks the page for a debug package,
 * shows the iOS notice, or stores the current membership and launches the load closure on the
 * presenter's scope. The presenter drives the screen back through the View methods, chiefly the
 * select*Tier calls, which set the gradient at once and then either snap or animate the tier tint,
 * spaceship image and selector position. currentTierColor and slideAnimation carry animation state
 * from one selection to the next.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.updateLayout
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenterLoadMembershipClosure
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.activity_coach_membership.*
import kotlinx.coroutines.launch
import velrato.android.common.data.analytics.AnalyticsScreen

import java.util.Locale

import javax.inject.Inject

class CoachMembershipActivity : BaseActivity(), CoachMembershipPresenter.View {

    @Inject
    lateinit var presenter: CoachMembershipPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Selector slide in progress, if any, kept so a new selection can detach and cancel it before
     * starting another.
     */
    private var slideAnimation: ObjectAnimator? = null

    /**
     * Color resource the tier backgrounds are tinted with now; changeTierColors uses it as the
     * start color of the next tint change and then replaces it. Starts as gold.
     */
    private var currentTierColor = R.color.membership_tier_gold

    /**
     * Guards showNetworkRequiredDialog so only one no-network dialog is open at a time; reset when
     * that dialog closes through OK or cancel.
     */
    private var isNetworkRequiredDialogShown = false

    /**
     * Assigned on each showConfirmationMessage call; being lateinit, reading it before the first
     * call throws.
     */
    private lateinit var updatedMembershipConfirmation: CoachMembershipConfirmationFragment

    /**
     * Exposes a view's LinearLayout weight as a float property named weight, so ObjectAnimator can
     * drive it through the generated getWeight and setWeight accessors.
     */
    inner class ViewWeightAnimationWrapper(view: View) {

        private var view: View = view

        var weight: Float
            get() = (view.layoutParams as LinearLayout.LayoutParams).weight
            set(weight) {
                (view.layoutParams as LinearLayout.LayoutParams).weight = weight
                // Writing the weight into the existing params does not itself trigger a relayout,
                // so the parent is asked to lay out again on every animation frame.
                view.parent.requestLayout()
            }

        /**
         * Runs after the view property is assigned, because Kotlin initializes in declaration
         * order; the casts in weight would fail for any other params type, so construction fails
         * early instead.
         */
        init {
            if (view.layoutParams !is LinearLayout.LayoutParams) {
                throw IllegalArgumentException("The view should have LinearLayout as parent")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_coach_membership)

        // Injection comes after setContentView and before any use of presenter or dialogFactory;
        // the init calls below only touch views and resources, and the click lambdas read
        // presenter only when tapped.
        Injector.getActivityComponent(this).injectCoachMembershipActivity(this)

        initToolbar()
        initNavigationBar()
        initClickListeners()
        initClientsText()
        initMonthlyText()
        initTierAlpha()

        // The presenter needs its view before anything below calls back through presenter.view.
        presenter.view = this
        // A package name ending in .debug never reaches the network check or the load; the dialog
        // shown finishes the activity when closed.
        if (presenter.appPackage.name.endsWith(".debug")){
            showPageUnavailableInDebugDialog()
        }else {
            if (presenter.networkDetector.isConnected()) {
                // getMembership is read twice, but the two checks are opposites, so exactly one
                // branch runs for a given result; an iOS membership gets only the notice and no
                // load.
                if(presenter.coachMembershipInteractor.getMembership().isIosMembership()) {
                    presenter.view.showMessageMembershipBoughtOniOS()
                }
                if (!presenter.coachMembershipInteractor.getMembership().isIosMembership()) {
                    presenter.currentMembership = presenter.coachMembershipInteractor.getMembership()

                    // currentMembership is stored before the launch; the upgrade click handler
                    // reads its type later.
                    presenter.scope.launch(block = CoachMembershipPresenterLoadMembershipClosure(presenter))
                }
            } else {
                showNetworkRequiredDialog()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COACH_MEMBERSHIPS)

        // Connectivity is rechecked on every resume. On a first start while offline, onCreate has
        // already shown the dialog, so the isNetworkRequiredDialogShown flag turns this second
        // call into a no-op.
        if (presenter.networkDetector.isConnected().not()) {
            presenter.view.showNetworkRequiredDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears whatever the presenter holds in subscriptions each time the activity pauses.
        presenter.subscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is nullable; the safe call skips closing when no client exists.
        presenter.billingClient?.endConnection()
    }

    private fun initClientsText() {
        // The label is lowercased with the device's default locale and the same text is set under
        // all three tiers.
        val clientString = resources.getString(R.string.clients).lowercase(Locale.getDefault())
        listOf(tier_silver_clients, tier_gold_clients, tier_diamond_clients)
                .forEach { it.text = clientString }
    }

    private fun initMonthlyText() {
        // Same pattern as initClientsText, for the monthly label; the local is still named
        // clientString.
        val clientString = resources.getString(R.string.monthly).lowercase(Locale.getDefault())
        listOf(tier_silver_monthly, tier_gold_monthly, tier_diamond_monthly)
                .forEach { it.text = clientString }
    }

    private fun initTierAlpha() {
        // The tier area starts fully transparent; showTiers fades it in when the presenter calls
        // it.
        tier_buy_holder.alpha = 0f
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        supportActionBar?.title = getString(R.string.manage_membership)
    }

    private fun initNavigationBar() {
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)
    }

    private fun initClickListeners() {
        tier_silver_background.setOnClickListener { presenter.selectMembershipType(CoachMembership.Type.SILVER) }
        tier_gold_background.setOnClickListener { presenter.selectMembershipType(CoachMembership.Type.GOLD) }
        tier_diamond_background.setOnClickListener { presenter.selectMembershipType(CoachMembership.Type.DIAMOND) }
        upgrade_downgrade_button.setOnClickListener {
            // The button acts on the SKU the presenter has selected, deriving isUpgrade from the
            // current membership before the purchase flow. Example: current GOLD with SILVER
            // selected gives false; current FREE with SILVER gives true; GOLD is an upgrade from
            // every type except DIAMOND; DIAMOND always counts as one. A SKU matching none of the
            // three tiers does nothing.
            when (presenter.selectedMembershipSkuDetails.sku) {
                CoachMembership.Type.SILVER.androidTechnicalName -> {
                    presenter.isUpgrade = presenter.currentMembership.type == CoachMembership.Type.FREE
                    presenter.launchPurchaseFlow()
                }
                CoachMembership.Type.GOLD.androidTechnicalName -> {
                    presenter.isUpgrade = presenter.currentMembership.type != CoachMembership.Type.DIAMOND
                    presenter.launchPurchaseFlow()
                }
                CoachMembership.Type.DIAMOND.androidTechnicalName -> {
                    presenter.isUpgrade = true
                    presenter.launchPurchaseFlow()
                }
            }
        }
        // Only shows an explanatory dialog; nothing here changes the membership.
        cancel_membership_button.setOnClickListener { presenter.view.showCancelMembershipDialog() }

    }

    override fun enableActionButton() {
        upgrade_downgrade_button.updateTint()
    }

    override fun disableActionButton() {
        upgrade_downgrade_button.updateTintLater()
    }

    override fun launchSubscriptionPurchaseFlow(client: BillingClient, params: BillingFlowParams){
        // Opens Play Billing's purchase UI with this activity as host; the outcome goes to the
        // listener the client was built with, not to this activity.
        client.launchBillingFlow(this, params)
    }

    override fun showConfirmationMessage() {
        // A fresh confirmation fragment is created on every call and replaces whatever the holder
        // contains.
        updatedMembershipConfirmation = CoachMembershipConfirmationFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(membership_confirmation_holder.id, updatedMembershipConfirmation)
        // commitAllowingStateLoss lets the commit proceed even after the activity state was saved,
        // at the cost of the transaction possibly not being restored.
        fragmentTransaction.commitAllowingStateLoss()

        // Raises the holder above its siblings so the confirmation covers the tier UI.
        membership_confirmation_holder.bringToFront()
        updatedMembershipConfirmation.listener = (object : CustomDialogFragment.Listener {
            override fun onNegativeClicked() {
            }

            override fun onPositiveClicked() {
                // Only the positive button has an effect: it closes the screen.
                presenter.view.finish()
            }

            override fun onNeutralClicked() {
            }

            override fun dialogClosed() {
            }
        })
    }

    override fun hideLoader() {
        loader.gone()
    }

    override fun setPriceSilverMembership(price: String) {
        tier_silver_price.text = price
    }

    override fun setPriceGoldMembership(price: String) {
        tier_gold_price.text = price
    }

    override fun setPriceDiamondMembership(price: String) {
        tier_diamond_price.text = price
    }

    override fun setActionButtonTextFreeMembership() {
        upgrade_downgrade_button.text = resources.getString(R.string.buy)
    }

    override fun setActionButtonTextPaidMembership() {
        upgrade_downgrade_button.text = resources.getString(R.string.update)
    }

    override fun showTiers() {
        tier_buy_holder.fadeIn()
    }

    override fun selectSilverTier(animate: Boolean, isCoachCurrentMembership: Boolean) {
        // The gradient is applied immediately in both branches. With animate, tier clicks are
        // disabled first and come back only when the spaceship fly-in ends; the snap branch never
        // disables them. The gold and diamond variants follow the same steps.
        setTierGradientToSilver()

        if (animate) {
            disableTierClickListeners()
            animateTierColorsToSilver()
            animateSpaceshipToSilver()
            animateTierSelectorToSilver(isCoachCurrentMembership)
        } else {
            setTierColorsToSilver()
            setSpaceshipToSilver()
            setTierSelectorToSilver(isCoachCurrentMembership)
        }
    }

    override fun selectGoldTier(animate: Boolean, isCoachCurrentMembership: Boolean) {
        // Gold variant of selectSilverTier; the selector's target weight is 1.
        setTierGradientToGold()

        if (animate) {
            disableTierClickListeners()
            animateTierColorsToGold()
            animateSpaceshipToGold()
            animateTierSelectorToGold(isCoachCurrentMembership)
        } else {
            setTierColorsToGold()
            setSpaceshipToGold()
            setTierSelectorToGold(isCoachCurrentMembership)
        }
    }

    override fun selectDiamondTier(animate: Boolean, isCoachCurrentMembership: Boolean) {
        // Diamond variant; the selector's target weight is 2, the largest of the three positions.
        setTierGradientToDiamond()

        if (animate) {
            disableTierClickListeners()
            animateTierColorsToDiamond()
            animateSpaceshipToDiamond()
            animateTierSelectorToDiamond(isCoachCurrentMembership)
        } else {
            setTierColorsToDiamond()
            setSpaceshipToDiamond()
            setTierSelectorToDiamond(isCoachCurrentMembership)
        }
    }

    override fun setAmountOfClientsSilverMembership(amount: Int) {
        tier_silver_clients_amount.text = amount.toString()
    }

    override fun setAmountOfClientsGoldMembership(amount: Int) {
        tier_gold_clients_amount.text = amount.toString()
    }

    override fun setAmountOfClientsDiamondMembership(amount: Int) {
        tier_diamond_clients_amount.text = amount.toString()
    }

    override fun setFreeMembershipScreenTitle() {
        // Joins the current-membership label and the tier name with a colon and space; the same
        // pattern serves every tier title.
        val freeString = "${resources.getString(R.string.current_membership)}: " +
                "${resources.getString(R.string.tier_free)}"
        current_membership.text = freeString
    }

    override fun setSilverMembershipScreenTitle() {
        val silverString = "${resources.getString(R.string.current_membership)}: " +
                "${resources.getString(R.string.tier_silver)}"
        current_membership.text = silverString
    }

    override fun setGoldMembershipScreenTitle() {
        val goldString = "${resources.getString(R.string.current_membership)}: " +
                "${resources.getString(R.string.tier_gold)}"
        current_membership.text = goldString
    }

    override fun setDiamondMembershipScreenTitle() {
        val diamondString = "${resources.getString(R.string.current_membership)}: " +
                "${resources.getString(R.string.tier_diamond)}"
        current_membership.text = diamondString
    }

    override fun showErrorHandlingPaymentMessage() {
        dialogFactory.getMessageDialogFromResource(R.string.error_handling_payment).show()
    }

    override fun showErrorLoadingPricesMessage() {
        dialogFactory.getMessageDialogFromResource(R.string.error_retrieving_prices).show()
    }

    override fun showMessageMembershipBoughtOniOS() {
        membership_ios.inflate()
    }

    override fun showNetworkRequiredDialog() {
        if (!isNetworkRequiredDialogShown) {
            val dialog = dialogFactory.getMessageDialogWithTitleResource(
                    R.string.info,
                    R.string.error_no_network_connection)
            dialog.setOkListener(object : OkDialog.OkClickedListener {
                override fun onOkClicked(dialog: Dialog?) {
                    dialog?.dismiss()
                    isNetworkRequiredDialogShown = false
                    // OK and cancel both reset the flag and finish the activity; the dialog offers
                    // no way to stay on the screen.
                    presenter.view.finish()
                }
            })
            dialog.setOnCancelListener {
                isNetworkRequiredDialogShown = false
                presenter.view.finish()
            }
            dialog.show()

            isNetworkRequiredDialogShown = true
        }
    }

    override fun showPageUnavailableInDebugDialog() {
        // Reached only from onCreate for .debug packages; closing the dialog in any way finishes
        // the activity.
        val dialog = dialogFactory.getMessageDialogWithTitleResource(
             R.string.info,
               R.string.billing_page_unaccessible_in_debug)
        dialog.setOkListener(object : OkDialog.OkClickedListener {
            override fun onOkClicked(dialog: Dialog?) {
                presenter.view.finish()
                dialog?.dismiss()
            }
        })
        dialog.setOnCancelListener { presenter.view.finish() }
        dialog.show()
    }

    override fun showCancelMembershipDialog() {
        // No listener is attached, so dismissing it just returns to the screen.
        val dialog = dialogFactory.getMessageDialogWithTitleResource(R.string.cancel_membership,
                R.string.how_to_cancel_membership)
        dialog.show()
    }

    override fun hideCancelMembershipButton() {
        cancel_membership_button.gone()
        upgrade_downgrade_button.updateLayout()
    }

    override fun showCancelMembershipButton() {
        cancel_membership_button.visible()
        // Showing the cancel button also zeroes every margin of the upgrade button; requestLayout
        // applies the changed params in place.
        val params = upgrade_downgrade_button.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, 0)
        upgrade_downgrade_button.requestLayout()
        cancel_membership_button.updateLayout()
    }

    /**
     * Blocks tier taps while an animated switch runs, so no new selection starts mid-animation;
     * enableTierClickListeners is the matching call at the end of the fly-in.
     */
    private fun disableTierClickListeners() {
        tier_silver_background.isClickable = false
        tier_gold_background.isClickable = false
        tier_diamond_background.isClickable = false
    }

    private fun enableTierClickListeners() {
        tier_silver_background.isClickable = true
        tier_gold_background.isClickable = true
        tier_diamond_background.isClickable = true
    }

    @SuppressLint("RestrictedApi")
    private fun animateTierColorsToDiamond() {
        changeTierColors(R.color.membership_tier_diamond, true)
    }

    @SuppressLint("RestrictedApi")
    private fun animateTierColorsToGold() {
        changeTierColors(R.color.membership_tier_gold, true)
    }

    @SuppressLint("RestrictedApi")
    private fun animateTierColorsToSilver() {
        changeTierColors(R.color.membership_tier_silver, true)
    }

    @SuppressLint("RestrictedApi")
    private fun setTierColorsToDiamond() {
        changeTierColors(R.color.membership_tier_diamond, animate = false)
    }

    @SuppressLint("RestrictedApi")
    private fun setTierColorsToGold() {
        changeTierColors(R.color.membership_tier_gold, animate = false)
    }

    @SuppressLint("RestrictedApi")
    private fun setTierColorsToSilver() {
        changeTierColors(R.color.membership_tier_silver, animate = false)
    }

    /**
     * Tints all three tier backgrounds from currentTierColor to newColor. currentTierColor is
     * updated only after the three calls, because each changeTierColor reads it as its start
     * color; updating it earlier would start the later views at the target. Example: gold to
     * silver with animate fades each background gold to silver over 200 ms.
     */
    private fun changeTierColors(newColor: Int, animate: Boolean){
        val silverBackground = findViewById<View>(R.id.tier_silver_background)
        changeTierColor(silverBackground, newColor, animate)
        val goldBackground = findViewById<View>(R.id.tier_gold_background)
        changeTierColor(goldBackground, newColor, animate)
        val diamondBackground = findViewById<View>(R.id.tier_diamond_background)
        changeTierColor(diamondBackground, newColor, animate)

        currentTierColor = newColor
    }

    /**
     * With animate false the duration is 0, so the animator still runs but lands on toColor at its
     * first update. Each frame wraps the view's background and sets its tint to the interpolated
     * value in SRC_OVER mode.
     */
    @SuppressLint("RestrictedApi")
    private fun changeTierColor(
        view: View, newColor: Int,
        animate: Boolean
    ){
        view.clearAnimation()

        val fromColor = ContextCompat.getColor(this, currentTierColor)
        val toColor = ContextCompat.getColor(this, newColor)

        val duration = if (animate) {
            ANIMATION_DURATION_MILLIS
        } else {
            0L
        }

        // ArgbEvaluator interpolates alpha, red, green and blue separately between the two
        // resolved colors.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        colorAnimation.duration = duration

        colorAnimation.addUpdateListener { animator ->
            val tintDrawable = DrawableCompat.wrap(view.background)
            DrawableCompat.setTint(tintDrawable, animator.animatedValue as Int)
            DrawableCompat.setTintMode(tintDrawable, PorterDuff.Mode.SRC_OVER)
        }
        colorAnimation.start()

    }

    private fun setTierGradientToDiamond() {
        setTierGradient(R.color.membership_tier_diamond_gradient_left,
                R.color.membership_tier_diamond_gradient_right)
    }

    private fun setTierGradientToGold() {
        setTierGradient(R.color.membership_tier_gold_gradient_left,
                R.color.membership_tier_gold_gradient_right)
    }

    private fun setTierGradientToSilver() {
        setTierGradient(R.color.membership_tier_silver_gradient_left,
                R.color.membership_tier_silver_gradient_right)
    }

    /**
     * Resolves both color resources, passes each through a #-prefixed hex string and
     * Color.parseColor, and sets a new left-to-right two-stop gradient with the tier corner radius
     * as the selector holder background.
     */
    private fun setTierGradient(leftGradientValue: Int, rightGradientValue: Int) {
        val fromValue = "#" + Integer.toHexString(ContextCompat.getColor(this, leftGradientValue))
        val toValue = "#" + Integer.toHexString(ContextCompat.getColor(this, rightGradientValue))

        val tierGradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor(fromValue), Color.parseColor(toValue)))
        val cornerRadius = resources.getDimension(R.dimen.membership_tier_corner)
        tierGradient.cornerRadius = cornerRadius
        current_tier_selector_holder.background = tierGradient
    }

    private fun setTierSelectorToDiamond(coachCurrentMembership: Boolean) {
        (selector_space_left.layoutParams as LinearLayout.LayoutParams).weight = 2f
        // Reassigning the same params object makes the view request a layout, so the new weight
        // takes effect; weight 2 is the diamond position, gold uses 1 and silver 0.
        selector_space_left.layoutParams = selector_space_left.layoutParams
        // The label reads your plan when this tier is the coach's current membership, otherwise
        // the tier's own tagline.
        selector_text.text = if (coachCurrentMembership){
            getString(R.string.your_plan)
        } else {
            getString(R.string.best_value)
        }
    }

    private fun setTierSelectorToGold(coachCurrentMembership: Boolean) {
        (selector_space_left.layoutParams as LinearLayout.LayoutParams).weight = 1f
        selector_space_left.layoutParams = selector_space_left.layoutParams
        selector_text.text = if (coachCurrentMembership){
            getString(R.string.your_plan)
        } else {
            getString(R.string.most_popular)
        }
    }

    private fun setTierSelectorToSilver(coachCurrentMembership: Boolean) {
        (selector_space_left.layoutParams as LinearLayout.LayoutParams).weight = 0f
        selector_space_left.layoutParams = selector_space_left.layoutParams
        selector_text.text = if (coachCurrentMembership){
            getString(R.string.your_plan)
        } else {
            getString(R.string.basic)
        }
    }

    private fun animateTierSelectorToGold(coachCurrentMembership: Boolean) {
        // The animated variants choose the same label as the set variants and pass the target
        // weight: silver 0, gold 1, diamond 2.
        val to = getString(if (coachCurrentMembership){
            R.string.your_plan
        } else {
            R.string.most_popular
        })
        animateTierSelectorPositionAndText(1, to)
    }

    private fun animateTierSelectorToSilver(coachCurrentMembership: Boolean) {
        val to = getString(if (coachCurrentMembership){
            R.string.your_plan
        } else {
            R.string.basic
        })
        animateTierSelectorPositionAndText(0, to)
    }

    private fun animateTierSelectorToDiamond(coachCurrentMembership: Boolean) {
        val to = getString(if (coachCurrentMembership){
            R.string.your_plan
        } else {
            R.string.best_value
        })
        animateTierSelectorPositionAndText(2, to)
    }

    /**
     * Animates the left spacer's weight from its present value to selectorPosition, so an
     * interrupted slide continues from where it stopped; the title changes only when the slide
     * ends.
     */
    private fun animateTierSelectorPositionAndText(selectorPosition: Int, title: String) {
        selector_space_left.clearAnimation()

        // We will be applying animation to the ViewWeightAnimationWrapper that will apply it to the spaceHolder
        val wrapper = ViewWeightAnimationWrapper(selector_space_left)

        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise write the previous target's title over the new one.
        slideAnimation?.removeAllListeners()
        slideAnimation?.cancel()

        // The name weight resolves to the wrapper's getWeight and setWeight; each frame goes
        // through the setter, which requests a parent layout.
        slideAnimation = ObjectAnimator.ofFloat(
                wrapper, "weight",
                wrapper.weight,
                selectorPosition.toFloat())

        slideAnimation?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator?) {
                // not needed
            }

            override fun onAnimationEnd(animation: Animator?) {
                selector_text.text = title
            }

            override fun onAnimationCancel(animation: Animator?) {
                // not needed
            }

            override fun onAnimationRepeat(animation: Animator?) {
                // not needed
            }
        })

        // Setting duration
        with (slideAnimation){
            // Safe calls are needed because slideAnimation is a mutable nullable field, even
            // though it was assigned just above.
            this?.duration = ANIMATION_DURATION_MILLIS
            this?.start()
        }
    }

    private fun setSpaceshipToSilver() {
        membership_spaceship.setImageResource(R.drawable.ic_spaceship_silver)
    }

    private fun setSpaceshipToGold() {
        membership_spaceship.setImageResource(R.drawable.ic_spaceship_gold)
    }

    private fun setSpaceshipToDiamond() {
        membership_spaceship.setImageResource(R.drawable.ic_spaceship_diamond)
    }

    private fun animateSpaceshipToSilver() {
        animateSpaceshipTo(R.drawable.ic_spaceship_silver)
    }

    private fun animateSpaceshipToGold() {
        animateSpaceshipTo(R.drawable.ic_spaceship_gold)
    }

    private fun animateSpaceshipToDiamond() {
        animateSpaceshipTo(R.drawable.ic_spaceship_diamond)
    }

    /**
     * Always animates; the new image is set only between the fly-out and the fly-in.
     */
    private fun animateSpaceshipTo(spaceship: Int) {
        animateSpaceshipOut(spaceship)
    }

    /**
     * Loads the fly-out with an accelerating curve and chains into animateSpaceshipIn from its end
     * callback, carrying the target drawable along.
     */
    private fun animateSpaceshipOut(spaceship: Int) {
        membership_spaceship.clearAnimation()

        val shipAnimation = AnimationUtils.loadAnimation(this, R.anim.spaceship_fly_out)
        shipAnimation.interpolator = AccelerateInterpolator(2.5f)
        shipAnimation.setAnimationListener(object : Animation.AnimationListener{

            override fun onAnimationStart(animation: Animation?) {
                // not needed
            }

            override fun onAnimationEnd(animation: Animation?) {
                animateSpaceshipIn(spaceship)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // not needed
            }
        })
        membership_spaceship.animation = shipAnimation
    }

    private fun animateSpaceshipIn(spaceship: Int) {
        membership_spaceship.clearAnimation()
        // The image is swapped only after the fly-out has ended, before the fly-in starts.
        membership_spaceship.setImageDrawable(ContextCompat.getDrawable(this, spaceship))

        val shipAnimation = AnimationUtils.loadAnimation(this, R.anim.spaceship_fly_in)
        shipAnimation.interpolator = DecelerateInterpolator(1.5f)
        shipAnimation.setAnimationListener(object : Animation.AnimationListener{

            override fun onAnimationStart(animation: Animation?) {
                // not needed
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The only place tier clicks come back after an animated selection, so the whole
                // fly-out and fly-in sequence must finish first.
                enableTierClickListeners()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // not needed
            }
        })
        membership_spaceship.animation = shipAnimation
    }

    companion object {

        /**
         * Used by the tint fade and the selector slide; the spaceship animations set no duration
         * in code.
         */
        private const val ANIMATION_DURATION_MILLIS = 200L

        /**
         * Builds the explicit intent that opens this screen; it carries no extras.
         */
        fun constructIntent(context: Context): Intent {
            return Intent(context, CoachMembershipActivity::class.java)
        }
    }
}
