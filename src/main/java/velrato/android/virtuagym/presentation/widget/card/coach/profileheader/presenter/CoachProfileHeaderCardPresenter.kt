/*
 * Feeds a coach's profile into a header card view. bindProfile pushes the name, picture, gender,
 * job title and bio to the View interface. It then calls updateConnectedState, which shows or
 * hides a connected mark by checking the coach's memberId against coachIds. The view and
 * coachProfile are set from outside, and the card that implements View also fills and clears the
 * shared subscriptions. view must be assigned before either method runs.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.data.Gender
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailsBus
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachProfileHeaderCardPresenter @Inject constructor() : Presenter() {

    interface View {
        fun setCoachName(name: String)
        fun setCoachProfession(profession: String)
        fun setCoachBio(bio: String?)
        fun setCoachProfilePicture(imageId: String)
        fun setGender(gender: Gender)
        fun showConnected()
        fun hideConnected()
        fun collapseBio()
        fun expandBio()
        fun restoreCardState()
    }

    lateinit var view: View

    @Inject
    lateinit var coachDetailsBus: CoachDetailsBus

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var coachProfile: CoachProfile
    /**
     * Ids of connected coaches, replaced from outside and checked against memberId; for example,
     * ids [4, 9] with memberId 9 show the mark.
     */
    var coachIds = ArrayList<Long>()
    val subscriptions = CompositeSubscription()

    fun bindProfile() {
        // Without a profile nothing is pushed, so a call made before coachProfile is set does
        // nothing instead of throwing.
        if (::coachProfile.isInitialized) {
            val thumbId = coachProfile.thumbId
            // Null and empty thumbIds both become an empty string, so the view always receives a
            // non-null id.
            view.setCoachProfilePicture(if (thumbId.isNullOrEmpty()) "" else thumbId)
            view.setCoachName("${coachProfile.firstName} ${coachProfile.lastName}")
            // When the club hides gender options, this call leaves the gender icon untouched.
            if (!clubFeatures.isGenderOptionsHidden()) {
                view.setGender(coachProfile.gender)
            }
            view.setCoachProfession(coachProfile.jobTitle)
            view.setCoachBio(coachProfile.bio)
            // Collapsing comes after setCoachBio so that it measures the new text.
            view.collapseBio()
            updateConnectedState()
        }
    }

    fun updateConnectedState() {
        // Must run only once coachProfile is set, since unlike bindProfile it reads the lateinit
        // property without a guard.
        val currentCoachProfile = coachProfile
        if (coachIds.contains(currentCoachProfile.memberId)) {
            view.showConnected()
        } else {
            view.hideConnected()
        }
    }
}
