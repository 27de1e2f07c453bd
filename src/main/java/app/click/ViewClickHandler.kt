/*
 * One listener class serves many unrelated views: each secondary constructor pairs its target with
 * a fixed integer kind, and onClick switches on that kind, casts target back to the matching type
 * and runs that type's click behaviour. Most branches reach into the target's presenter, navigator
 * or dialog fields to navigate, track analytics or dismiss. The three profile-editing branches (13
 * to 15) read EditText input, change the current user from userMapper, show a loading dialog and
 * subscribe to a request, passing the target to the success and error callbacks. Because the
 * primary constructor is private, a kind can only ever arrive with its matching target type.
 */
package app.click

import rx.functions.Action1
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.MultiActionHandler
import app.presentation.dispatch.ActionDispatcher
import app.schedule.workout.PresenterDialogAction
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.api.user.request.UserCurrentEmailApiRequestPut
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCardHideCardClosure
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.ClubMemberCreditItemAdapter
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditNameDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUserEmailDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUsernameDialog
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.roundToInt

// Shared click listener; [kind] selects which action runs on [target].
class ViewClickHandler private constructor(val kind: Int, val target: Any): View.OnClickListener {
    /**
     * The clicked view v is ignored except by kinds 10 and 11, which forward it to
     * CustomDialogFragment's helpers.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Opens the workout overview anchored at the moment of the click, with null as the
            // second argument.
            0 -> (target as WorkoutsLibraryCard).presenter.navigator.openWorkoutOverview(Timestamp.Factory.now(), null)
            // The !! throws NullPointerException if the client has no local member id, so this
            // branch assumes one is stored.
            1 -> (target as ClubMemberProductCard).presenter.apply { view.showMemberId(client.getLocalMemberId()!!) }
            2 -> (target as TipCard).apply {
                // The listener is told about the dismissal before the fade starts, not after it
                // ends.
                listener?.onDismiss()

                // Animate removing the card
                val animation = AlphaAnimation(1f, 0f)
                // Fades the card holder from alpha 1 to 0 over 160 ms; fillAfter keeps it at alpha
                // 0 once the animation ends instead of snapping back to visible.
                animation.duration = 160
                animation.fillAfter = true
                animation.setAnimationListener(TipCardHideCardClosure(this@apply))
                findViewById<ConstraintLayout>(R.id.card_holder).startAnimation(animation)

                // Disable the click events
                findViewById<ImageButton>(R.id.close_icon).isClickable = false
            }
            // Each click flips the expanded state, so two clicks restore the original state.
            3 -> (target as CoachProductsCard).presenter.toggleExpanded()
            4 -> (target as ChallengeExploreCard).presenter.apply {
                // Kinds 4 and 5 share this pattern of tracking the same show-all event before
                // navigating; only the content type differs, "challenge" here and "class" in kind
                // 5.
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "challenge")
                analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                navigator.openChallengeOverview(null)
            }
            5 -> (target as EventExploreCard).presenter.apply {
                val builder = AnalyticsParameterBuilder()
                builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                navigator.openScheduleWithFilter()
            }
            // Unlike the other cards, this one holds its navigator directly rather than through a
            // presenter.
            6 -> (target as JoinedGroupsCard).navigator.openGroupOverview()
            7 -> (target as NutritionHistoryCard).presenter.
                    foodAppNavigator.switchToFoodApp()
            // A null listener makes the click a no-op, but a null credit with a listener set
            // throws NullPointerException.
            8 -> (target as ClubMemberCreditItemAdapter.ViewHolder).apply { listener?.onItemClick(credit!!) }
            9 -> (target as EditMaxHeartRateDialog).apply {
                // roundToInt rounds halves upward, e.g. 187.5 becomes 188 and 187.4 becomes 187; a
                // NaN value would throw IllegalArgumentException.
                val maxHeartRate = value.roundToInt()
                dismissDialog()
                // The rounded value is saved after the dialog is dismissed and before the listener
                // is notified, so the listener can read the new preference.
                VelratoAppBase.prefs.putInt("profile.max_heart_rate", maxHeartRate)
                okCancelListener?.onOkClicked(this)
            }
            // Kinds 10 and 11 delegate to static helpers, one with the fragment and one with a
            // plain callback, each given the clicked view.
            10 -> CustomDialogFragment.onOutsideFieldClicked(target as CustomDialogFragment, v)
            11 -> CustomDialogFragment.onOutsideFieldActionClicked(target as () -> Unit, v)
            12 -> (target as UpgradeMembershipDialog).apply {
                // The dialog is closed before navigation starts.
                dialogView.dismiss()
                navigator.openCoachMembership()
            }
            13 -> (target as EditNameDialog).apply {

                // Create and show a progress dialog
                loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.please_wait))
                // Kept in the target's loadingDialog field rather than a local, so it stays
                // reachable from the dialog after onClick returns.
                loadingDialog!!.show()

                // Names are sent exactly as typed, with no trimming or emptiness check in this
                // branch.
                val firstName = dialogView.findViewById<EditText>(R.id.input_firstname).text.toString()
                val lastName = dialogView.findViewById<EditText>(R.id.input_lastname).text.toString()

                // The shared current user is mutated in place before the request is sent, and
                // updateModified runs after each field change.
                val user = userMapper.currentUser
                user.firstName = firstName
                user.updateModified()
                user.lastName = lastName
                user.updateModified()

                // On success the entered names go to PresenterDialogAction; failures go to
                // ActionDispatcher with the dialog.
                fitnessUserRequester.putCurrentUser(user).ioToMainSingle().subscribe(
                        PresenterDialogAction(this, firstName, lastName),
                        ActionDispatcher(this) as Action1<Throwable>)
                // Because apply is inline, this return exits onClick itself, not just the lambda.
                return
            }
            14 -> (target as EditUserEmailDialog).apply {

                // The email is not trimmed, so surrounding spaces take part in both the equality
                // check and validation.
                val newEmail = dialogView.findViewById<EditText>(R.id.input_email).text.toString()

                // Whether the email is valid or not
                var valid = newEmail.isNotEmpty() && EmailValidator.isValid(newEmail)

                // If our new email is the same as the old one, just dismiss the dialog
                if (userMapper.currentUser.email == newEmail) {
                    // The unchanged-email check runs before validity is used, so re-entering the
                    // stored address closes the dialog with no request, even if it would fail
                    // validation.
                    dialogView.dismiss()
                } else if (valid) {
                    // Check for network
                    if (!networkDetector.isConnected) {
                        // Offline, only a message dialog appears; the edit dialog stays open and
                        // the user object is untouched.
                        val message = resources.getString(R.string.error_action_requires_network)
                        val dialog = dialogFactory.getMessageDialogFromText(message)
                        dialog.show()
                    } else {
                        // Create and show a progress dialog
                        loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.please_wait))
                        loadingDialog!!.show()

                        // The user is changed only after both the validity and network checks
                        // pass.
                        val user = userMapper.currentUser
                        user.email = newEmail
                        user.updateModified()

                        val requester = fitnessUserRequester
                        // The request body is built by the requester's own userMapper from the
                        // updated user; the new email goes to MultiActionHandler on success.
                        requester.sendRequest(UserCurrentEmailApiRequestPut(requester.userMapper.toRequestBody(user))).ioToMainSingle().subscribe(MultiActionHandler(this, newEmail), ActionDispatcher(this) as Action1<Throwable>)
                    }
                } else {

                    // Set an error on the editText
                    dialogView.findViewById<EditText>(R.id.input_email).error = getString(R.string.email_invalid)
                }
                // In the invalid case the error text is set on the input and the dialog stays open
                // for correction.
                return
            }
            15 -> (target as EditUsernameDialog).apply {

                // Create and show a progress dialog
                loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.please_wait))
                loadingDialog!!.show()

                // The username gets no local validation; the loading dialog is already showing
                // when it is read.
                val userName = dialogView.findViewById<EditText>(R.id.input_username).text.toString()

                val user = userMapper.currentUser
                user.userName = userName
                user.updateModified()
                // The same MultiActionHandler type as the email branch, here given the new
                // username.
                fitnessUserRequester.putCurrentUser(user).ioToMainSingle().subscribe(MultiActionHandler(this, userName), ActionDispatcher(this) as Action1<Throwable>)
                return
            }
            else -> (target as NavigationFabItemHolder).listener?.onCloseClicked()
        }
    }

    /**
     * Each kind number here must match its branch in onClick; a mismatch would make the cast there
     * throw ClassCastException.
     */
    constructor(target: WorkoutsLibraryCard) : this(0, target)
    constructor(target: ClubMemberProductCard) : this(1, target)
    constructor(target: TipCard) : this(2, target)
    constructor(target: CoachProductsCard) : this(3, target)
    constructor(target: ChallengeExploreCard) : this(4, target)
    constructor(target: EventExploreCard) : this(5, target)
    constructor(target: JoinedGroupsCard) : this(6, target)
    constructor(target: NutritionHistoryCard) : this(7, target)
    constructor(target: ClubMemberCreditItemAdapter.ViewHolder) : this(8, target)
    constructor(target: EditMaxHeartRateDialog) : this(9, target)
    constructor(target: CustomDialogFragment) : this(10, target)
    constructor(target: () -> Unit) : this(11, target)
    constructor(target: UpgradeMembershipDialog) : this(12, target)
    constructor(target: EditNameDialog) : this(13, target)
    constructor(target: EditUserEmailDialog) : this(14, target)
    constructor(target: EditUsernameDialog) : this(15, target)
    /**
     * Kind 16 has no branch of its own and is handled by the else case in onClick.
     */
    constructor(target: NavigationFabItemHolder) : this(16, target)
}
