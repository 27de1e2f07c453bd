/*
 * Shows an explore card only when the club has the Mindvibe feature enabled, after initViews has
 * injected its collaborators. shouldShowCard reads clubFeatures, so it needs that injection to
 * have run first. updateContent does nothing; the layout is inflated in onContentShown, where both
 * the button and the whole card are wired to one click handler. That handler always logs an
 * explore-item analytics event first. It then either hands a localized audio link to the deep-link
 * handler or shows the become-pro dialog, which can lead on to the pro features screen.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.mindvibe

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setOnClickCallback
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.BecomeProMessageType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Explore card that opens the Mindvibe audio content for pro users, or asks other users to become pro.
 */
class MindvibeCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs) {

    override fun shouldShowCard(): Boolean {
        // Gated purely on the club's feature flag, so whether the user is pro does not affect
        // visibility, only what a click does.
        return clubFeatures.isMindvibeEnabled()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var becomeProController: BecomeProController

    override fun initViews() {
        // Fills every @Inject lateinit field below; any of them read before this call throws
        // UninitializedPropertyAccessException.
        Injector.getViewComponent(this).injectMindvibeCard(this)
    }

    override fun updateContent() {
        // The content is simple text and a button, they'll be created in onContentShown.
    }

    override fun onContentShown() {
        // Inflated without a parent and then attached through setContentView, so the base card
        // owns where the content sits.
        val view = View.inflate(context, R.layout.widget_mindvibe_card, null)
        setContentView(view)

        // The button text follows the card's accent colour rather than a fixed colour from the
        // layout.
        findViewById<MaterialButton>(R.id.button).setTextColor(accentColor.colorValue)

        findViewById<MaterialButton>(R.id.button).setOnClickCallback {
            onCardClicked()
        }

        // Button and card both route here, so a tap on either produces exactly one analytics event
        // and one navigation.
        setCardClickListener {
            onCardClicked()
        }
    }

    private fun onCardClicked() {
        val analyticsParameterBuilder = AnalyticsParameterBuilder()
        analyticsParameterBuilder.addParameter(
                AnalyticsParameterEvent.CONTENT_TYPE,
                "mindvibe"
        )
        // Tracked before the pro check, so clicks from pro and non-pro users are both counted
        // under the content type "mindvibe".
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, analyticsParameterBuilder)

        if (userDetails.isPro) {
            // The URL comes from a string resource, so the device locale picks which audio link is
            // parsed and routed as a deep link.
            deeplinkHandler.handleDeepLink(Uri.parse(resources.getString(R.string.mindvibe_localized_audio_url)))
        } else {
            becomeProController.showClubUserBecomeProDialog(BecomeProMessageType.MINDVIBE, object : BecomeProController.Listener {
                override fun onProRequired(messageType: BecomeProMessageType) {
                    // Runs only if the dialog reports that pro is required; the message type's
                    // translation is passed on to the pro features screen.
                    navigator.openProFeatures(messageType.translation)
                }
            })
        }
    }

    companion object
}
