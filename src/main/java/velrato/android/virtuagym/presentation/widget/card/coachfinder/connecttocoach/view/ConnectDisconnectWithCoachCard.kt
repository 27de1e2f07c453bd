/*
 * A card view shows whether the user is linked to a coach and offers connect or disconnect
 * actions. It implements the presenter's View interface: the card forwards taps and refreshes to
 * the presenter, and the presenter calls back with a State, profile pictures and confirmation or
 * error dialogs. The injected fields must be filled in initViews before anything reads them. The
 * layout must be inflated before presenter.view is set, because the callbacks touch the inflated
 * child views. Both updateContent and onDestroy clear the presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.view

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.hide
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter.ConnectDisconnectWithCoachCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import imageloading.loadImageById

import javax.inject.Inject

import kotlinx.android.synthetic.main.widget_connect_to_coach_card.view.*

class ConnectDisconnectWithCoachCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ConnectDisconnectWithCoachCardPresenter.View {

    companion object {}

    // Each value matches one branch of setCardState, which sets the pictures, dash line, texts and
    // bottom button for that case.
    enum class State {
        CONNECTED_WITH_COACH,
        CONNECTED_WITH_OTHER_COACH,
        NOT_CONNECTED,
    }

    // These lateinit fields stay empty until initViews runs the injector, and reading one earlier
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var presenter: ConnectDisconnectWithCoachCardPresenter
    @Inject
    lateinit var dimensionConverter: DimensionConverter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var clubFeatures: ClubFeatures

    // Users whose isInEmployeeClub is true never get this card.
    override fun shouldShowCard(): Boolean {
        return !userDetails.isInEmployeeClub
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectConnectDisconnectWithCoachCard(this)
    }

    override fun updateContent() {
        // Clearing first means calling updateContent again replaces the connect and disconnect
        // subscriptions instead of stacking a second copy of each.
        presenter.subscriptions.clear()
        presenter.subscribeToConnectState()
        presenter.subscribeToDisconnectState()
    }

    override fun showConnectConfirmDialog(coachName: String) {
        val explanationText = resources.getString(R.string.connect_with_coach_explanation, coachName)
        // coachName fills the format placeholder of the explanation string, and confirming calls
        // presenter.connectWithCoach.
        showOptionDialog(R.string.connect, explanationText, R.string.connect) { presenter.connectWithCoach() }
    }

    override fun onContentShown() {
        val view = View.inflate(context, R.layout.widget_connect_to_coach_card, null)
        setContentView(view)
        setTitle(resources.getString(R.string.connection))
        // This is assigned only after setContentView, so any callback such as setCardState finds
        // the synthetic views already inflated.
        presenter.view = this
    }

    // Builds a titled prompt where Ok runs doAction and Cancel only cancels the dialog, so no
    // action follows.
    fun showOptionDialog(titleResId: Int, explanationText: String, buttonResourceId: Int, doAction: () -> Unit) {
        val dialog = dialogFactory.getPromptDialogWithTitleAndMessage(titleResId, explanationText, buttonResourceId)

        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                // The prompt closes before doAction runs, whatever that action then shows.
                dialog?.dismiss()
                doAction()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })

        dialog.show()
    }

    override fun showError() {
        val errorText = resources.getString(R.string.error_something_wrong_try_again)
        // A plain message dialog with no listener, so showing it is the only reaction to a
        // failure.
        val dialog = dialogFactory.getMessageDialogFromText(errorText)
        dialog.show()
    }

    override fun showDisconnectConfirmCreditDialog(coachName: String) {
        val explanationText = resources.getString(R.string.disconnect_coach_explanation, coachName)
        // Here the Ok button leaves the coach through presenter.leaveCoach, and the prompt uses
        // the credits title.
        showOptionDialog(R.string.credits, explanationText, R.string.disconnect) { presenter.leaveCoach() }
    }

    override fun showDisconnectConfirmDialog(coachName: String) {
        val explanationText = resources.getString(R.string.question_disconnect_coach, coachName)
        // Confirming leads to the credit dialog for the current coach
        showOptionDialog(R.string.connect_to_coach_card_title_connected, explanationText, R.string.disconnect) { presenter.onDisconnectConfirmed() }
    }

    // Every branch sets both alphas, the dash colour and both texts, so no value from the previous
    // state survives a switch. The two branches that show the button only call
    // presenter.refreshState on tap and open no dialog themselves.
    override fun setCardState(state: ConnectDisconnectWithCoachCard.State) {
        when(state) {
            ConnectDisconnectWithCoachCard.State.CONNECTED_WITH_COACH -> {
                left_profile_picture.alpha = 1f
                right_profile_picture.alpha = 1f
                // Update drawable color
                dash_line.setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_IN)
                explanation_title.setText(R.string.connect_to_coach_card_title_connected)
                explanation_text.setText(R.string.connect_to_coach_explanation_connected)

                // The button is shown again before it is configured, because
                // CONNECTED_WITH_OTHER_COACH hides it.
                showBottomActionCard()
                bottomActionCard?.run {
                    setText(R.string.disconnect)
                    // The this@ qualifier is needed because inside run the receiver is the bottom
                    // card, so this label picks the card view's context.
                    setTextColor(ContextCompat.getColor(this@ConnectDisconnectWithCoachCard.context, R.color.error))
                    setTextGravityAlignment(Gravity.CENTER)
                    hideChevron()
                    setCardClickListener { presenter.refreshState() }
                }
            }

            // The user is linked to a different coach, so both pictures are dimmed to 0.6 alpha
            // and the action button is hidden, leaving nothing to tap. The other branches set
            // alpha back to full when this card moves into another state later.
            ConnectDisconnectWithCoachCard.State.CONNECTED_WITH_OTHER_COACH -> {
                left_profile_picture.alpha = 0.6f
                right_profile_picture.alpha = 0.6f
                // A secondary text colour replaces the accent colour, marking the dash line as
                // inactive.
                dash_line.setColorFilter(ContextCompat.getColor(context, R.color.fg_text_secondary), PorterDuff.Mode.SRC_IN)
                explanation_title.setText(R.string.connect_to_coach_card_title_connect)
                explanation_text.setText(R.string.connect_to_coach_explanation_cannot)
                // This is a null-safe call, so the branch still works when no bottom card exists.
                bottomActionCard?.apply {
                    hide()
                }
            }

            ConnectDisconnectWithCoachCard.State.NOT_CONNECTED -> {
                left_profile_picture.alpha = 1f
                right_profile_picture.alpha = 1f
                // Update drawable color
                dash_line.setColorFilter(ContextCompat.getColor(context, R.color.fg_text_secondary), PorterDuff.Mode.SRC_IN)
                explanation_title.setText(R.string.connect_to_coach_card_title_connect)
                explanation_text.setText(R.string.connect_to_coach_explanation_connect)
                // The button is shown again because an earlier other-coach state may have hidden
                // it.
                showBottomActionCard()
                bottomActionCard?.run {
                    setText(R.string.connect_to_coach_card_connect)
                    // The accent colour is used here, while the connected state uses the error
                    // colour for its disconnect label.
                    setTextColor(accentColor.getColor())
                    setTextGravityAlignment(Gravity.CENTER)
                    hideChevron()
                    setCardClickListener { presenter.refreshState() }
                }
            }

        }
    }

    override fun setCoachProfilePicture(imageId: String) {
        // The coach image is fetched by id at the COACH_HOME_THUMB_220_220 quality path, with the
        // gender-neutral drawable as the fallback.
        imageLoader.loadImageById(imageId, ImageQualityPath.COACH_HOME_THUMB_220_220, R.drawable.ic_gender_neutral).into(right_profile_picture)
    }

    override fun setUserProfilePicture(url: String) {
        // The user image is loaded from a URL, centre-cropped, and swapped for the gender-neutral
        // drawable if loading fails.
        val imageBuilder = imageLoader.load(url)
        imageBuilder.centerCrop()
        imageBuilder.error(R.drawable.ic_gender_neutral)
        imageBuilder.into(left_profile_picture)
    }

    /**
     * The host screen tears the card down when it pauses: the presenter's subscriptions end here.
     */
    fun onDestroy() {
        // This clears the same container that updateContent clears, but no new subscriptions
        // follow.
        presenter.subscriptions.clear()
    }
}
