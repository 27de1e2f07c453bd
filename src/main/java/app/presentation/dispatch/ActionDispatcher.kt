/*
 * Routes an RxJava Action1 callback to one of fourteen handlers, each tied to one activity,
 * presenter or dialog type. A public constructor takes the target object and stores a fixed kind
 * number with it. When the subscribed observable emits, call() switches on that kind and casts
 * both the target and the emitted value to the types that handler expects. It then acts through
 * the target's navigator, view or dialogs. Besides the two constructor values, no state is kept
 * between calls, though several handlers write fields on the target presenter before updating its
 * view.
 */
package app.presentation.dispatch

import android.content.Intent

import com.google.gson.Gson

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.achievement.presenter.AchievementCardPresenter
import velrato.android.virtuagym.presentation.widget.card.achievement.presenter.AchievementCardPresenterMarkAsViewedAndUpdateClosure
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCardPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter.CoachContactInfoPresenter
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter.CoachProductsCardPresenter
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter.CoachProductsCardPresenterLoadDataInlinedSortByClosure
import velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.presenter.CoachSkillsCardPresenter
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardItem
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditNameDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUserEmailDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUsernameDialog
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Calendar

import kotlinx.coroutines.launch

import rx.functions.Action1

// Each public constructor fixes [kind], which selects the handler that call() runs on [target].
class ActionDispatcher

/**
 * Private so that kind and target always come from a matching public constructor. This keeps kind
 * within 0..13 and the target of the type each branch casts it to.
 */
private constructor(val kind: Int, val target: Any) : Action1<Any?> {

    // The value is cast without a check, so a value of another type throws ClassCastException.
    // Branches 3, 5 and 9 allow null in the cast but then dereference with !!, so null there
    // throws NullPointerException.
    override fun call(value: Any?) {
        when (kind) {
            0 -> {
                val searchUsersActivity = this.target as SearchUsersActivity
                val userListItem = value as UserListItem
                // The extra defaults to false, so a launch without it always opens the tapped
                // user's profile.
                if (searchUsersActivity.intent.getBooleanExtra("extra_return_user_as_result", false)) {
                    // Return the selected user to the caller instead of opening its profile.
                    val userListItemJsonModel = Gson().toJson(userListItem)
                    val socialSearchResult = Intent()
                    socialSearchResult.putExtra("extra_social_search_item", userListItemJsonModel)
                    searchUsersActivity.setResult(601, socialSearchResult)
                    searchUsersActivity.finish()
                } else {
                    searchUsersActivity.navigator.openUserProfile(userListItem.userId)
                }
            }
            1 -> {
                val userListPresenter = this.target as UserListPresenter<*>
                val userListItem = value as UserListItem
                // Works like branch 0 without the result option: a tapped user always opens their
                // profile.
                userListPresenter.navigator.openUserProfile(userListItem.userId)
            }
            2 -> {
                val workoutDetailPresenter = this.target as WorkoutDetailPresenter
                val planDefinition = value as PlanDefinition
                // localId must be non-null, or !! throws. The current screen closes first, and the
                // detail reopens for the same start date with the custom-plan message.
                val planDefinitionId = planDefinition.localId!!
                val startDate = workoutDetailPresenter.view.startDate
                workoutDetailPresenter.navigator.closeActivity()
                workoutDetailPresenter.navigator.openWorkoutDetailWithMessage(planDefinitionId, startDate, messageResId = R.string.workout_available_custom_plan)
            }
            3 -> {
                val achievementCardPresenter = this.target as AchievementCardPresenter
                val achievement = value as Achievement?
                if (achievement!!.isNew()) {
                    achievementCardPresenter.scope.launch(block = AchievementCardPresenterMarkAsViewedAndUpdateClosure(achievementCardPresenter, achievement))
                }
                achievementCardPresenter.view.showAchievementDialog(achievement)
            }
            4 -> {
                val activateCoachClientCardPresenter = this.target as ActivateCoachClientCardPresenter
                // The emitted value carries no data here; its only role is to trigger loading the
                // selected client.
                val `object` = value as Void?
                activateCoachClientCardPresenter.loadSelectedClient()
            }
            5 -> {
                val workoutsLibraryCardPresenter = this.target as WorkoutsLibraryCardPresenter
                val preview = value as WorkoutPreviewListItem?
                workoutsLibraryCardPresenter.navigator.openWorkoutDetail(preview!!.planDefinitionLocalId, Timestamp.Factory.now())
            }
            6 -> {
                val coachContactInfoPresenter = this.target as CoachContactInfoPresenter
                val coachProfile = value as CoachProfile
                // The profile is stored on the presenter before the view is touched, and the flags
                // below are read back from that stored field.
                coachContactInfoPresenter.coachProfile = coachProfile
                if (coachProfile.hasContactInfo) {
                    coachContactInfoPresenter.view.show()
                    coachContactInfoPresenter.view.setCardTitle(coachContactInfoPresenter.resourceRetriever.getString(R.string.contact))
                    // Items are added in a fixed order (phone, email, website), one for each flag
                    // that is set. With contact info but none of the three flags, the card still
                    // shows its title with an empty list.
                    val items = ArrayList<NavigationCardItem>()
                    if (coachContactInfoPresenter.coachProfile.hasPhone) {
                        items.add(NavigationCardItem(R.drawable.ic_phone, R.string.phone, subtitleResId = null, type = "type_phone"))
                    }
                    if (coachContactInfoPresenter.coachProfile.hasEmail) {
                        items.add(NavigationCardItem(R.drawable.ic_chat, R.string.email, subtitleResId = null, type = "type_email"))
                    }
                    if (coachContactInfoPresenter.coachProfile.hasLink) {
                        items.add(NavigationCardItem(R.drawable.ic_globe, R.string.website, subtitleResId = null, type = "type_website"))
                    }
                    coachContactInfoPresenter.view.setNavigationItems(items)
                } else {
                    coachContactInfoPresenter.view.hide()
                }
            }
            7 -> {
                val coachProductsCardPresenter = this.target as CoachProductsCardPresenter
                val coachProfile = value as CoachProfile
                coachProductsCardPresenter.coachProfile = coachProfile
                // products takes the profile's product list. With two or more entries it is sorted
                // in place by the comparator closure, which requires the list to be mutable at
                // runtime.
                coachProductsCardPresenter.products = coachProductsCardPresenter.coachProfile.products
                if (coachProductsCardPresenter.products.size > 1) {
                    (coachProductsCardPresenter.products as MutableList).sortWith(CoachProductsCardPresenterLoadDataInlinedSortByClosure())
                }
                if (coachProductsCardPresenter.products.size > 0) {
                    coachProductsCardPresenter.view.show()
                    coachProductsCardPresenter.view.setCardTitle(coachProductsCardPresenter.resourceRetriever.getString(R.string.product_and_pricing))
                    coachProductsCardPresenter.view.showProducts(coachProductsCardPresenter.products)
                    // Show top action if needed.
                    if (coachProductsCardPresenter.products.size > 5) {
                        coachProductsCardPresenter.view.setTopActionTitleAndListener(coachProductsCardPresenter.resourceRetriever.getString(R.string.show_more))
                        coachProductsCardPresenter.view.setCardClickablity(true)
                        coachProductsCardPresenter.expanded = true
                        coachProductsCardPresenter.view.animateHeight(coachProductsCardPresenter.collapsedHeight, 0L)
                    } else {
                        coachProductsCardPresenter.view.refresh()
                        coachProductsCardPresenter.view.setCardClickablity(false)
                        coachProductsCardPresenter.expanded = false
                        // Otherwise the card is sized to fit every row. For example, 3 products
                        // with a productItemHeight of 120 give 360, which is converted to Int for
                        // the instant resize.
                        val height = coachProductsCardPresenter.view.productItemHeight * coachProductsCardPresenter.products.size
                        coachProductsCardPresenter.view.animateHeight(height.toInt(), 0L)
                    }
                } else {
                    coachProductsCardPresenter.view.hide()
                }
            }
            8 -> {
                val coachSkillsCardPresenter = this.target as CoachSkillsCardPresenter
                val coachProfile = value as CoachProfile
                coachSkillsCardPresenter.coachProfile = coachProfile
                val coachSkills = coachSkillsCardPresenter.coachProfile.skills
                // An empty skill list hides the card; otherwise the card is shown with every
                // skill.
                if (!coachSkills.isEmpty()) {
                    coachSkillsCardPresenter.view.show()
                    coachSkillsCardPresenter.view.showSkills(coachSkills)
                } else {
                    coachSkillsCardPresenter.view.hide()
                }
            }
            9 -> {
                val historyCardPresenter = this.target as HistoryCardPresenter
                val item = value as HistoryCardItem?
                var day = item!!.startDay
                if (historyCardPresenter.isFourWeeksOptionSelected()) {
                    day = day.startOfWeek()
                }
                historyCardPresenter.navigator.openDiaryOn(day)
            }
            10 -> {
                val nutritionHistoryCardPresenter = this.target as NutritionHistoryCardPresenter
                val error = value as HttpError
                // Only status code 420 takes this branch. Every other HTTP error shows the
                // no-internet state and hides the data error.
                if (error.response.statusCode == 420) {
                    val updatedItems = ArrayList<NutritionHistoryItemJsonModel>()
                    var i = 0
                    val calendar = Calendar.getInstance()
                    // Builds placeholder items dated today and the six days before it. Because i
                    // is incremented before the check, it runs 1..7 and seven items are added.
                    // Each is formatted with the hyphenated date format, and the calendar moves
                    // back one day after each item.
                    do {
                        i++
                        val dummyItem = NutritionHistoryItemJsonModel()
                        val timestamp = Timestamp.Factory.fromMillis(calendar.timeInMillis)
                        dummyItem.date = nutritionHistoryCardPresenter.dateFormatter.formatDate(DateFormatter.DateFormat._1970_01_01_HYPHENATED, timestamp)
                        updatedItems.add(dummyItem)
                        calendar.add(Calendar.DAY_OF_YEAR, -1) // Previous day
                    } while (i <= 6)

                    // The placeholders are passed with false as the second argument, and the data
                    // error is then shown.
                    nutritionHistoryCardPresenter.view.showItems(updatedItems, false)
                    nutritionHistoryCardPresenter.view.showDataError()
                } else {
                    nutritionHistoryCardPresenter.view.showNoInternet()
                    nutritionHistoryCardPresenter.view.hideDataError()
                }
            }
            11 -> {
                val editNameDialog = this.target as EditNameDialog
                val throwable = value as Throwable
                // The loading dialog may be absent, so it is dismissed only if present. It is
                // cleared whether or not a message follows. A throwable with a null message
                // dismisses the dialog and shows nothing else.
                editNameDialog.loadingDialog?.dismiss()
                val message = throwable.message
                if (message != null) {
                    val messageResponseDialog = editNameDialog.dialogFactory.getMessageDialogFromText(message)
                    messageResponseDialog.show()
                }
            }
            12 -> {
                val editUserEmailDialog = this.target as EditUserEmailDialog
                val throwable = value as Throwable
                // Same handling as the name dialog, applied to the email dialog and its own
                // loading dialog and dialog factory.
                editUserEmailDialog.loadingDialog?.dismiss()
                val message = throwable.message
                if (message != null) {
                    val messageResponseDialog1 = editUserEmailDialog.dialogFactory.getMessageDialogFromText(message)
                    messageResponseDialog1.show()
                }
            }
            else -> {
                // Reached only for kind 13, since the private constructor admits no other value.
                // The username dialog is handled the same way as the name and email dialogs.
                val editUsernameDialog = this.target as EditUsernameDialog
                val throwable = value as Throwable
                editUsernameDialog.loadingDialog?.dismiss()
                val message = throwable.message
                if (message != null) {
                    val messageResponseDialog2 = editUsernameDialog.dialogFactory.getMessageDialogFromText(message)
                    messageResponseDialog2.show()
                }
            }
        }
    }

    // Each constructor pairs its target type with one kind. Adding a handler means adding a
    // constructor with an unused kind and a matching branch in call().
    constructor(b: SearchUsersActivity) : this(0, b)

    constructor(b: UserListPresenter<*>) : this(1, b)

    constructor(b: WorkoutDetailPresenter) : this(2, b)

    constructor(b: AchievementCardPresenter) : this(3, b)

    constructor(b: ActivateCoachClientCardPresenter) : this(4, b)

    constructor(b: WorkoutsLibraryCardPresenter) : this(5, b)

    constructor(b: CoachContactInfoPresenter) : this(6, b)

    constructor(b: CoachProductsCardPresenter) : this(7, b)

    constructor(b: CoachSkillsCardPresenter) : this(8, b)

    constructor(b: HistoryCardPresenter) : this(9, b)

    constructor(b: NutritionHistoryCardPresenter) : this(10, b)

    constructor(b: EditNameDialog) : this(11, b)

    constructor(b: EditUserEmailDialog) : this(12, b)

    // Kind 13 has no explicit branch and falls to the else branch of call().
    constructor(b: EditUsernameDialog) : this(13, b)

}
