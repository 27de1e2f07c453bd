/*
 * Manages a club member product card by showing or hiding the edit option, showing the selected
 * coach client's pro dates, and loading that member's credits for the user's club.
 * updatePermissionState is the only entry point that does work, and it does nothing until view has
 * been assigned. It sets client inside a coroutine, so onProAccountClicked only acts after that
 * lookup has found a selected client. credits keeps the last successfully mapped list, so the
 * loading state appears only while no list has been loaded yet.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.memberpermission.MemberPermissionsOption
import velrato.android.common.extensions.mapResponseList
import velrato.android.common.presentation.base.Presenter
import kotlinx.coroutines.launch
import javax.inject.Inject

class ClubMemberProductCardPresenter @Inject constructor() : Presenter() {

    interface View {
        fun showNoStartDate()
        fun hideEditOption()
        fun showNoEndDate()
        fun showEndDate(date: Timestamp)
        fun showStartDate(date: Timestamp)
        fun showCredit(credit: ClubMemberCredit)
        fun hideCredits()
        fun showMemberId(memberId: Long)
        fun showCredits(credits: List<ClubMemberCredit>)
        fun showError()
        fun showLoading()
        fun showEditOption()
    }

    @Inject
    lateinit var apiRequester: ClubMemberCreditApiRequester

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var mapper: ClubMemberCreditMapper

    lateinit var view: View

    /**
     * Null until a successful response is mapped; while null, each fetch first shows loading and
     * hides the credits.
     */
    var credits: List<ClubMemberCredit>? = null
    lateinit var client: CoachClient

    /**
     * Opens the pro account details of the selected client, once the client has been loaded.
     */
    fun onProAccountClicked() {
        // client is lateinit and only assigned once a selected client is found, so reading it
        // earlier would throw.
        if (this::client.isInitialized) {
            client.getLocalMemberId()?.let { view.showMemberId(it) }
        }
    }

    fun updatePermissionState() {
        // Skips the whole refresh until view is set, because every branch below calls into it.
        if (this::view.isInitialized) {
            if (memberPermissionsRepository.hasPermission(MemberPermissionsOption.EDIT_MEMBER)) {
                view.showEditOption()
            } else {
                view.hideEditOption()
            }

            scope.launch {
                coachClientRepository.findSelectedAsync()?.let {
                    client = it
                    // A pro client shows its end date, or the no-end state when proEnd is null; a
                    // non-pro client shows its start date only when that date is in the future, so
                    // a past or null proStart shows the no-start state.
                    if (client.isPro) {
                        client.proEnd?.let { proEnd ->
                            view.showEndDate(proEnd)
                        } ?: view.showNoEndDate()
                    } else {
                        if (client.proStart?.isInFuture() == true) {
                            view.showStartDate(client.proStart!!)
                        } else {
                            view.showNoStartDate()
                        }
                    }

                    // Launched after the dates have been pushed to the view, so the credit request
                    // never holds up the date display.
                    scope.launch {
                        try {
                            // With no member id, no request is made and the credits area is left
                            // as it was.
                            if (client.hasMemberId()) {
                                val memberId = client.memberId!!
                                if (credits == null) {
                                    view.showLoading()
                                    view.hideCredits()
                                }
                                val response = apiRequester.getCredits(
                                        clubId = userDetails.clubId,
                                        memberId = memberId
                                )
                                if (response.isSuccessful) {
                                    credits = response.mapResponseList(mapper)
                                    // Sorting ignores case, so service names "Zumba", "apple" and
                                    // "yoga" end up as apple, yoga, Zumba.
                                    credits = credits?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.serviceName })
                                    credits?.let {
                                        view.showCredits(it)
                                    } ?: return@launch
                                } else {
                                    // An unsuccessful response keeps any previously loaded credits
                                    // in the field and only shows the error state.
                                    view.showError()
                                }
                            }
                        } catch (t: Throwable) {
                            // Any exception from the request or the mapping is turned into the
                            // error state rather than escaping the coroutine.
                            view.showError()
                        }
                    }
                }
            }
        }
    }
}
