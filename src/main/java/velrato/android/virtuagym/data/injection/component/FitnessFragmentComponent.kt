/*
 * Declares a fragment-scoped Dagger component that injects dependencies into screens, dialogs and
 * bottom sheets. Dagger generates an implementation of this interface. A fragment, or whatever
 * creates it, calls the matching inject method with that instance, and the generated code fills
 * its @Inject fields and calls its @Inject methods. The interface also extends six other component
 * interfaces, so the one generated class must implement their methods as well, and every binding
 * those need has to be resolvable from this component. Objects bound with @AppFragmentScope are
 * created once per component instance and shared by every fragment injected through that instance.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component

import velrato.android.common.injection.component.FragmentComponent
import velrato.android.common.injection.scope.app.AppFragmentScope
import velrato.android.features.achievements.injection.component.AchievementsFragmentComponent
import velrato.android.features.habits.injection.component.HabitFragmentComponent
import velrato.android.features.zallafen.injection.component.ZallaFenFragmentComponent
import velrato.android.features.vod.injection.component.VideoWorkoutFragmentComponent
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityRestSelectionBottomSheetFragment
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view.ChallengeUpdatesFragment
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderList
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.activate.WebViewAuthFragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.view.HeartRateGraphPageFragment
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view.HeartRatePulsePageFragment
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.onboarding.birthday.view.BirthdayIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.googlefit.view.GoogleFitIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsFragment
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersFragment
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderDetailFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment
import velrato.android.virtuagym.presentation.widget.confirmationbottomsheet.BottomSheetConfirmationFragment
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerFragment

@AppFragmentScope
@Component
interface FitnessFragmentComponent : FragmentComponent, AchievementsFragmentComponent, ActivityUIFragmentComponent, HabitFragmentComponent, VideoWorkoutFragmentComponent, ZallaFenFragmentComponent {

    // App
    fun injectCustomHomeScreenFragment(fragment: CustomHomeScreenFragment)
    fun injectSearchUsersFragment(fragment: SearchUsersFragment)
    fun injectSearchGroupsFragment(fragment: SearchGroupsFragment)
    fun injectBirthdayIntakeFragment(fragment: BirthdayIntakeFragment)
    fun injectGenderIntakeFragment(fragment: GenderIntakeFragment)
    fun injectHeightIntakeFragment(fragment: HeightIntakeFragment)
    fun injectWeightIntakeFragment(fragment: WeightIntakeFragment)
    fun injectLevelIntakeFragment(fragment: LevelIntakeFragment)
    fun injectGoalIntakeFragment(fragment: GoalIntakeFragment)
    fun injectMyCoachBreadCrumbFragment(fragment: MyCoachBreadCrumbFragment)
    fun injectAccessFragment(fragment: AccessFragment)
    fun injectCheckInBarcodeFragment(fragment: CheckInBarcodeFragment)
    fun injectCalendarDayPageFragment(fragment: CalendarDayPageFragment)
    fun injectCalendarActionsBottomSheetFragment(fragment: CalendarActionsBottomSheetFragment)
    fun injectScheduleDayFragment(fragment: ScheduleDayFragment)
    /**
     * Parameter names play no part in Dagger's matching. Only the parameter type decides which
     * members are injected, so clubFinderList, dialog and webSchedule behave exactly like fragment
     * does elsewhere.
     */
    fun injectClubFinderList(clubFinderList: ClubFinderList)
    fun injectClubFinderSearchDialog(dialog: ClubFinderSearchDialog)
    fun injectClubWebSchedule(webSchedule: ClubWebSchedule)
    fun injectClubBannerItemFragment(fragment: ClubBannerItemFragment)
    fun injectCustomDialogFragment(dialog: CustomDialogFragment)
    fun injectBodyCompositionFragment(fragment: BodyCompositionFragment)
    fun injectBottomSheetConfirmationFragment(fragment: BottomSheetConfirmationFragment)
    fun injectWebViewAuthFragment(fragment: WebViewAuthFragment)
    fun injectHeartRatePulsePageFragment(fragment: HeartRatePulsePageFragment)
    fun injectHeartRateGraphPageFragment(fragment: HeartRateGraphPageFragment)
    /**
     * Dagger ignores method names, so the trailing digit has no effect on the generated code.
     * Callers must use this exact name, and renaming the method means updating every call site.
     */
    fun injectWorkoutDetailHeaderDetailFragment2(fragment: WorkoutDetailHeaderDetailFragment)
    fun injectActivityRestSelectionBottomSheetFragment(fragment: ActivityRestSelectionBottomSheetFragment)

    // ActivityPlayer
    fun injectActivityPlayerPageFragment(fragment: ActivityPlayerPageFragment)

    // Coach
    fun injectRegisterCoachBasicInfoFragment(fragment: RegisterCoachBasicInfoFragment)
    fun injectRegisterCoachSurveyFragment(fragment: RegisterCoachSurveyFragment)
    fun injectCoachClientPlanFragment(fragment: CoachClientPlanFragment)
    fun injectNoteOverviewFragment(fragment: NoteOverviewFragment)
    fun injectClientBasicInfoFragment(fragment: ClientBasicInfoFragment)
    fun injectAddClientAdvancedInfoFragment(fragment: AddClientAdvancedInfoFragment)
    fun injectCoachClientPerformanceFragment(fragment: CoachClientPerformanceFragment)
    fun injectCoachClientAccountFragment(fragment: CoachClientAccountFragment)
    fun injectCoachClientCoachingFragment(fragment: CoachClientCoachingFragment)
    fun injectCoachMembershipConfirmationFragment(fragment: CoachMembershipConfirmationFragment)

    // Coach Home
    fun injectCoachHomeLibraryFragment(fragment: CoachHomeLibraryFragment)
    /**
     * Injection acts on the instance passed in. A fragment that the framework recreates, for
     * example after a configuration change, is a new object and must be injected again before its
     * members are used.
     */
    fun injectCoachHomeClientListFragment(fragment: CoachHomeClientListFragment)
    fun injectCoachHomeAccountFragment(fragment: CoachHomeAccountFragment)

    fun injectHomeExploreFragment(fragment: HomeExploreFragment)

    // Me
    fun injectHomeMyPlanFragment(fragment: HomeMyPlanFragment)
    fun injectHomeMeFragment(fragment: HomeMeFragment)

    // Community
    fun injectHomeCommunityFragment(fragment: HomeCommunityFragment)

    // Onboarding
    fun injectNameIntakeFragment(fragment: NameIntakeFragment)
    fun injectGoogleFitIntakeFragment(fragment: GoogleFitIntakeFragment)

    // Challenges
    fun injectChallengeLeaderboardFragment(fragment: ChallengeLeaderboardFragment)
    /**
     * Removing a method here stops the generated code from injecting that fragment. Any call site
     * that still uses the method then fails to compile, which points to every place that needs
     * updating.
     */
    fun injectChallengeUpdatesFragment(fragment: ChallengeUpdatesFragment)
    fun injectChallengeInformationFragment(fragment: ChallengeInformationFragment)

    /**
     * Dagger must be able to implement every abstract method declared here or inherited from the
     * parent interfaces. A method of a different shape, such as one that returns a value, becomes
     * a provision method and needs a binding for its return type.
     */
    fun injectWeekPagerFragment(fragment: WeekPagerFragment)
}
