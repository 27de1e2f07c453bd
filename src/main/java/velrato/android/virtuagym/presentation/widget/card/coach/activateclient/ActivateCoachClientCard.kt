/*
 * Card that prompts a coach to activate the selected client, with two bottom buttons: send or
 * resend an invitation, and activate manually. The init block lays the card out from its
 * activatedStyle attribute and sends button clicks into static streams of ActivateClientBus.
 * initViews injects the presenter, and onContentShown inflates the layout and makes this card the
 * presenter's view. updateContent then either loads the client and subscribes to bus clicks, or
 * hides the card. The presenter fills the title, icon and button texts through its View interface,
 * and unsubscribe drops everything the presenter subscribed.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.getStyleable
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import app.presentation.dispatch.ActionDispatcher
import kotlinx.android.synthetic.main.view_activate_coach_client_card.view.*
import javax.inject.Inject

class ActivateCoachClientCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ActivateCoachClientCardPresenter.View {

    @Inject
    lateinit var presenter: ActivateCoachClientCardPresenter

    /**
     * Read once from XML in init and never changed there. It decides whether the card shows the
     * gender icon and the highlighted left button.
     */
    var activatedStyle = false

    override fun hasActivatedStyle(): Boolean {
        return activatedStyle
    }

    init {
        attrs.getStyleable(context, velrato.virtuagym.client.android.R.styleable.ActivateCoachClientCard) {
            activatedStyle = getBoolean(R.styleable.ActivateCoachClientCard_activatedStyle, false)
        }

        // Reuses an existing bottom button bar. Otherwise it creates one and constrains it to the
        // parent's full width, directly below the card view.
        if (doubleButtonBottomActionCard != null) {
            doubleButtonBottomActionCard!!.show()
        } else {
            doubleButtonBottomActionCard = DoubleButtonActionCard(context)
            root_view.addView(doubleButtonBottomActionCard)
            val doubleButtonBottomActionCardLayoutParams = doubleButtonBottomActionCard!!.layoutParams as ConstraintLayout.LayoutParams
            doubleButtonBottomActionCardLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            doubleButtonBottomActionCardLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            doubleButtonBottomActionCardLayoutParams.topToBottom = card.id
            doubleButtonBottomActionCard!!.layoutParams = doubleButtonBottomActionCardLayoutParams
        }

        doubleButtonBottomActionCard?.setLeftButtonClickListener({
            // fails fast if the bus has not been injected
            presenter.activateClientBus
            // Only null is pushed, so subscribers learn that a click happened, not which card it
            // came from.
            ActivateClientBus.leftButtonClicks.onNext(null)
        })

        doubleButtonBottomActionCard?.setRightButtonClickListener({
            // fails fast if the bus has not been injected
            presenter.activateClientBus
            ActivateClientBus.rightButtonClicks.onNext(null)
        })

        val titleTextLayoutParams = title_text.layoutParams as ConstraintLayout.LayoutParams
        explanation_text.text = resources.getString(R.string.coach_client_not_activated)
        explanation_text.gravity = Gravity.CENTER_HORIZONTAL
        // In activated style the title moves to the top and the icon is hidden. Otherwise the
        // title sits below the icon and the left button is highlighted.
        if (activatedStyle) {
            titleTextLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            icon.hide()
        } else {
            titleTextLayoutParams.topToBottom = icon.id
            doubleButtonBottomActionCard?.highlightLeftButton()
            icon.show()
        }
        title_text.layoutParams = titleTextLayoutParams
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectActivateCoachClientCard(this)
    }

    override fun updateContent() {
        // The Elvis operator binds tighter than &&, so this is (view style or false) && (...).
        // Example: view set, activated style, pending pref true gives true. If the view is null,
        // this is false.
        val shouldShowResendOption = presenter.view?.hasActivatedStyle() ?: false && (VelratoAppBase.prefs.getBoolean("selected_coach_client.is_pending", false) || !presenter.userDetails.hasSelectedCoachClient)
        // True whenever the presenter has no view yet. When this is false, the view is known to be
        // non-null, so the else branch's !! cannot throw.
        val shouldShowNoPendingOption = presenter.view == null || !presenter.userDetails.hasSelectedCoachClient

        if (shouldShowResendOption || shouldShowNoPendingOption) {
            presenter.loadSelectedClient()

            // The bus subscription joins the presenter's composite, so one unsubscribe call ends
            // it together with the client load.
            val subscription = presenter.activateClientBus.subscribe(ActivateClientBus.sItemClickedObservable, ActionDispatcher(presenter))
            presenter.subscriptions.add(subscription)
        } else {
            presenter.view!!.hide()
        }
    }

    override fun onContentShown() {
        setContentView(View.inflate(context, R.layout.view_activate_coach_client_card, null))
        // Until this runs, the presenter's load result is dropped, because its callback only acts
        // when a view is set.
        presenter.view = this
    }

    fun unsubscribe() {
        // clear() unsubscribes every held subscription but keeps the composite usable, so
        // updateContent can add new ones later.
        presenter.subscriptions.clear()
    }

    override fun hide() {
        this.visibility = View.GONE
    }

    override fun showResendInvitationOptions() {
        doubleButtonBottomActionCard?.setLeftButtonText(R.string.resend_invitation)
        doubleButtonBottomActionCard?.setRightButtonText(R.string.activate_manually)
    }

    override fun setActivationCardTitle(userName: String) {
        title_text.text = resources.getString(R.string.client_not_activated_yet, userName)
    }

    /**
     * The icon is only set and shown in the non-activated style. In activated style init has
     * already hidden it.
     */
    override fun showFemaleIcon() {
        if (!activatedStyle) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gender_profiles_female))
            icon.show()
        }
    }

    override fun showMaleIcon() {
        if (!activatedStyle) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gender_profiles_male))
            icon.show()
        }
    }

    override fun showInvitationOptions() {
        doubleButtonBottomActionCard?.setLeftButtonText(R.string.send_invitation)
        doubleButtonBottomActionCard?.setRightButtonText(R.string.activate_manually)
    }

    /**
     * Always true, so updateContent is the only place this card hides itself.
     */
    override fun shouldShowCard(): Boolean {
        return true
    }

}
