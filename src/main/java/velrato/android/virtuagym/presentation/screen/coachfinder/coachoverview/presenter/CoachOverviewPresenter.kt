/*
 * Fetches a club's coach profiles and the current user's assigned coach member ids at the same
 * time, marks each profile as connected or not, and puts connected coaches first. The screen,
 * which must be assigned to view before loadCoachProfiles runs, is moved through loading, list,
 * empty and error states. Each load replaces assignedCoachMemberIds and items, and both stay on
 * the presenter after loading.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester
import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequester
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.model.CoachOverviewItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class CoachOverviewPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var requester: ClubMemberCoachesRequester

    @Inject
    lateinit var coachProfileRequester: CoachProfileRequester

    lateinit var view: View
    var items = emptyList<CoachOverviewItem>()
    /**
     * Filled before mapProfilesToListItems runs, because that method reads it to set each item's
     * connected flag.
     */
    var assignedCoachMemberIds = arrayListOf<Long>()

    // Coaches connected to the user are listed first.
    fun mapProfilesToListItems(profiles: List<CoachProfile>): List<CoachOverviewItem> {
        // For assigned ids [7] and profiles with member ids 3 and 7, this gives (3, false) and (7,
        // true).
        val mergedItems = profiles.map { CoachOverviewItem(it, assignedCoachMemberIds.contains(it.memberId)) }
        // The sort is stable, so within each group profiles keep the order the requester returned
        // them in.
        return mergedItems.sortedByDescending { it.isConnectedToUser }
    }

    fun loadCoachProfiles() {
        // Clears any earlier error first, so a retry does not show the error and the spinner
        // together.
        view.hideErrorMessage()
        view.showLoading()

        if (networkDetector.isConnected()) {
            scope.launch {
                try {
                    // The requests fail together inside this scope, so a failure reaches the catch below
                    // instead of escaping to the launching scope.
                    coroutineScope {
                        val coachProfilesDeferred = async { coachProfileRequester.getProfiles(userDetails.clubId) }
                        // If no member id is stored, 0 is sent.
                        val clubMemberIdDeferred = async { requester.getAssignedCoaches(userDetails.clubId, VelratoAppBase.prefs.preferences.getLong("member.member_id", 0L)) }

                        // The assigned ids are awaited and stored before the mapping, so every
                        // flag is set from this load's ids, whichever request ends first.
                        assignedCoachMemberIds = ArrayList(clubMemberIdDeferred.await())
                        items = mapProfilesToListItems(coachProfilesDeferred.await())
                    }
                    view.hideLoading()

                    if (items.isNotEmpty()) {
                        view.showCoachOverviewItems(items)
                        view.hideEmptyView()
                    } else {
                        // Any gender other than MALE gets the female icon.
                        val image = if (userDetails.ownGender == Gender.MALE) R.drawable.ic_gender_profiles_male else R.drawable.ic_gender_profiles_female
                        view.showEmptyView(image)
                    }
                } catch (e: Throwable) {
                    // If the profile request fails after the ids were stored,
                    // assignedCoachMemberIds holds the new ids while items keeps its earlier
                    // value.
                    view.hideLoading()
                    view.showError()
                }
            }
        } else {
            // With no connection, no request is made and the screen goes straight from loading to
            // the error state.
            view.hideLoading()
            view.showError()
        }
    }

    interface View {
        fun hideEmptyView()
        fun hideErrorMessage()
        fun showCoachOverviewItems(items: List<CoachOverviewItem>)
        fun showEmptyView(emptyIcon: Int)
        fun showError()
        fun hideLoading()
        fun showLoading()

        fun openCoachProfile(coachProfile: CoachProfile, view: android.view.View, assignedCoachMemberIds: ArrayList<Long>)
    }
}
