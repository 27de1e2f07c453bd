/*
 * Shows a card that lets a coach disconnect the selected client, with both profile pictures and an
 * error-coloured action at the bottom. It overrides BaseCardView's hooks and implements the
 * presenter's View callbacks, which the presenter reaches through presenter.view once
 * onContentShown assigns it. A tap on the action checks the network, asks for confirmation, then
 * launches the disconnect closure in the presenter's scope. Success is passed on through
 * showDisconnected to the optional Listener, and failure shows an error dialog.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cardio.DialogShower
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter.DisconnectClientCardPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter.DisconnectClientCardPresenterDisconnectClientFromMeClosure
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter.DisconnectClientCardPresenterSetClientProfilePictureClosure
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.launch
import javax.inject.Inject

class DisconnectClientCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), DisconnectClientCardPresenter.View {

    @Inject
    lateinit var presenter: DisconnectClientCardPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Kept so hideProgress can dismiss the dialog that showProgress opened; it stays null until
     * showProgress first runs.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Optional; when it is unset, showDisconnected does nothing.
     */
    private var listener: Listener? = null

    /**
     * The card is hidden when freemium coaching is on or when the stored flag lets coaches coach
     * all clients; a missing flag counts as false, so with freemium off and no flag the card
     * shows.
     */
    override fun shouldShowCard(): Boolean = !clubFeatures.isFreemiumCoachingEnabled() &&
        !(VelratoAppBase.prefs.getBoolean("feature.enable_coaches_coach_all_clients", false))

    override fun initViews() {
        // Fills the @Inject fields, which the other overrides read, so they stay uninitialized
        // until this runs.
        Injector.getViewComponent(this).injectDisconnectClientCard(this)
    }

    override fun updateContent() {
        // The coach picture is set straight from the user details, while the client picture is
        // left to a closure launched in the presenter's scope.
        val coachImageId = presenter.userDetails.avatar
        // Goes through presenter.view, so it reaches this card only after onContentShown has
        // assigned it.
        presenter.view.setCoachProfilePicture(coachImageId)
        presenter.scope.launch(block = DisconnectClientCardPresenterSetClientProfilePictureClosure(presenter))
    }

    override fun onContentShown() {
        val view = View.inflate(context, R.layout.widget_connect_to_coach_card, null)
        setContentView(view)
        setTitle(resources.getString(R.string.connection))
        // SRC_IN tints only the dash line's opaque pixels with the secondary text colour, so its
        // shape is kept.
        findViewById<ImageView>(R.id.dash_line).setColorFilter(
            ContextCompat.getColor(context, R.color.fg_text_secondary),
            PorterDuff.Mode.SRC_IN
        )
        findViewById<TextView>(R.id.explanation_title).text = resources.getString(R.string.disconnect_client)
        findViewById<TextView>(R.id.explanation_text).text =
            resources.getString(R.string.disconnect_client_card_explanation)
        showBottomActionCard()
        bottomActionCard?.let { bottomActionCard ->
            bottomActionCard.hideChevron()
            bottomActionCard.setText(R.string.disconnect)
            bottomActionCard.setTextGravityAlignment(Gravity.CENTER)
            bottomActionCard.setTextColor(ContextCompat.getColor(context, R.color.error))
            // The network check happens at tap time: offline taps get an explanation instead of
            // the confirmation dialog.
            bottomActionCard.setCardClickListener {
                if (presenter.networkDetector.isConnected()) {
                    presenter.view.showDisconnectDialog()
                } else {
                    presenter.view.showNetworkRequiredDialog()
                }
            }
        }
        // From here on, the presenter's view callbacks land on this card.
        presenter.view = this
    }

    override fun showProgress() {
        // A new dialog in the card's accent colour; because it is not cancelable, a back press
        // cannot close it, and it goes away only through hideProgress.
        loadingDialog = LoadingDialog(context, R.string.please_wait)

        loadingDialog?.let {
            it.color = accentColor.getColor()
            it.setCancelable(false)
            it.show()
        }
    }

    override fun hideProgress() {
        loadingDialog?.dismiss()
    }

    override fun showDisconnectDialog() {
        val dialog = dialogFactory.getPromptDialogWithTitleAndMessage(
            R.string.dialog_coach_client_disconnect_title,
            resources.getString(R.string.dialog_coach_client_disconnect_message),
            R.string.disconnect
        )
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                // launch returns at once, so the dialog closes while the disconnect is still
                // running in the presenter's scope.
                presenter.scope.launch(block = DisconnectClientCardPresenterDisconnectClientFromMeClosure(presenter))
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        dialog.show()
    }

    override fun showDisconnected() {
        // Only forwards success to the host; with no listener set, nothing visible happens here.
        listener?.onDisconnected()
    }

    override fun showDisconnectError() {
        DialogShower.showDialog(R.string.error_server_timeout, dialogFactory, R.string.signuplogin_error_network_message)
    }

    override fun setClientProfilePicture(imageId: String) {
        // Fills the right-hand round view with a 220x220 client thumbnail, cropped to fill it.
        imageLoader.loadThumb(imageId, ImageQualityPath.DISCONNECTED_CLIENT_THUMB_220_220).let { imageBuilder ->
            imageBuilder.centerCrop()
            imageBuilder.into(findViewById<RoundedImageView>(R.id.right_profile_picture))
        }
    }

    override fun setCoachProfilePicture(imageId: String) {
        // Same as the client picture, but with the coach thumbnail path and the left-hand view.
        imageLoader.loadThumb(imageId, ImageQualityPath.COACH_HOME_THUMB_220_220).let { imageBuilder ->
            imageBuilder.centerCrop()
            imageBuilder.into(findViewById<RoundedImageView>(R.id.left_profile_picture))
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun showNetworkRequiredDialog() {
        val errorMessage = resources.getString(R.string.error_action_requires_network)
        dialogFactory.getMessageDialogFromText(errorMessage).show()
    }

    /**
     * Lets the hosting screen react once a disconnect has succeeded.
     */
    interface Listener {

        fun onDisconnected()
    }
}
