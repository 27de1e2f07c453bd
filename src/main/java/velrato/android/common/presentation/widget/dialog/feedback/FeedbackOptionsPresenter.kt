/*
 * Offers a list of feedback choices and turns each choice into an email or a URL opened through
 * ExternalActionHandler. Clicks on the list dialog go to a DialogClickAction built on this
 * presenter. injectClub loads the current club into club, and openAskAQuestion and getDebugInfo
 * read it. While club is still null, the question is sent to the URL and the debug text uses a
 * fixed club name and id, so injectClub should finish first. Each email body is the text from
 * getDebugInfo.
 */
package velrato.android.common.presentation.widget.dialog.feedback

import android.app.Activity
import android.os.Build
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.Club
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale
import dialogclick.DialogClickAction
import javax.inject.Inject

class FeedbackOptionsPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubRepository: ClubRepository

    /**
     * Stays null until injectClub has completed.
     */
    var club: Club? = null

    suspend fun injectClub() {
        // Suspends until the repository's current-club result arrives.
        club = clubRepository.getCurrentClub().awaitSingle()
    }

    /**
     * Lists the feedback options: ask a question, report a problem, suggest a feature and rate the
     * app (in this order, which the click handler follows).
     */
    fun showDialog() {
        val options = listOf(
            activity.getString(R.string.feedback_option_ask_question),
            activity.getString(R.string.feedback_option_report_bug),
            activity.getString(R.string.feedback_option_request_feature),
            activity.getString(R.string.feedback_option_rate_app)
        )
        // The dialog title is the give-feedback menu string.
        dialogFactory.getListDialog(options, DialogClickAction(this), activity.getString(R.string.menu_give_feedback)).show()
    }

    fun openAskAQuestion() {
        val askAQuestionUrl = activity.getString(R.string.ask_a_question_url)
        // The club is emailed directly only when three things hold: the configured URL contains a
        // fixed host name, the club has a non-empty email, and the user is not in the employee
        // club. In every other case the URL is opened.
        if (askAQuestionUrl.contains("appmaker.example") && club?.email?.isNotEmpty() == true && !userDetails.isInEmployeeClub) {
            externalActionHandler.sendEmail(club!!.email!!, null, getDebugInfo())
        } else {
            externalActionHandler.openUrl(askAQuestionUrl)
        }
    }

    fun sendFeedbackEmail(isBug: Boolean) {
        var subject = "Android ${activity.getString(R.string.app_name)} app "
        // For example, with isBug true the subject reads "Android <app name> app bug".
        subject += if (isBug) "bug" else "feature request"
        val emailAddress = if (userDetails.isInEmployeeClub) {
            activity.getString(R.string.support_email)
        } else {
            // Users outside the employee club get an address chosen by the device language code,
            // from nl, de, fr, es or en. Any other language, such as Italian, falls back to the
            // international address.
            mapOf(
                "nl" to "consumer-support-benelux@appmaker.example",
                "de" to "consumer-support-dach@appmaker.example",
                "fr" to "consumer-support-fr@appmaker.example",
                "es" to "consumer-support-es@appmaker.example",
                "en" to "consumer-support-en@appmaker.example"
            )[Locale.getDefault().language]
                ?: "consumer-support-international@appmaker.example"
        }
        externalActionHandler.sendEmail(emailAddress, subject, getDebugInfo())
    }

    /**
     * Starts with the club name and id, or fixed defaults when no club is loaded. Then come the
     * user's name, or "-" when the first name is blank or "-", the user id, app name, app version,
     * OS release and device model. It ends with an underline rule and four newlines.
     */
    fun getDebugInfo(): String =
        "" +
        (club?.run { "Club name: $name\nClub id: $remoteId\n" } ?: "Club name: Appmaker\nClub id: 1\n") +
            (if (userDetails.firstName.trim().isNotEmpty() && userDetails.firstName != "-") {
                "Name: ${userDetails.firstName} ${userDetails.lastName}\n"
            } else {
                "Name: -\n"
            }) +
            "User id: ${userDetails.userId}\n" +
            "App name: ${activity.getString(R.string.app_name)}\n" +
            "App version: ${VelratoAppBase.instance.versionName}\n" +
            "System version: ${Build.VERSION.RELEASE}\n" +
            "Device: ${Build.MODEL}\n" +
            "_____________________________" +
            "\n\n\n\n"

}
