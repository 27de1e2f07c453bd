/*
 * Acts as one Rx Func1 that does one of three club-switch steps, chosen by the secondary
 * constructor used. Each constructor stores a mode number, the owner object and a club id, and
 * call casts the owner back to the type that mode implies. Mode 0 asks the switch coach to switch
 * to the club. Mode 1 marks and filters a list of switcher items. Mode 2 turns an optional club
 * member into a Single of a club id.
 */
package app.coach.club

import velrato.android.common.domain.model.club.member.ClubMember
import velrato.android.virtuagym.domain.coach.SwitchClubCoach
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import app.model.mapper.ModelMapper
import rx.Single
import rx.functions.Func1

class ClubSwitchFunc private constructor(
        val mode: Int,
        val owner: Any,
        val clubId: Long
) : Func1<Any?, Any> {

    constructor(switchClubCoach: SwitchClubCoach, clubId: Long) : this(
            0,
            switchClubCoach,
            clubId
    )

    constructor(interactor: ClubSwitcherRetrieveInteractor, clubId: Long) : this(
            1,
            interactor,
            clubId
    )

    constructor(presenter: CmaCustomAccessPresenter, clubId: Long) : this(
            2,
            presenter,
            clubId
    )

    override fun call(t: Any?): Any = when (mode) {
        0 -> (owner as SwitchClubCoach).switchClub(clubId)
        1 -> (owner as ClubSwitcherRetrieveInteractor).run {
            val selectedClubId = clubId
            val x = t as List<ClubSwitcherItem>
            // Sets isSelected on every item whose id equals the stored club id and clears it on
            // all others.
            x.forEach { it.isSelected = it.clubId == selectedClubId }

            // Clubs that are the super club of another item are left out.
            val superClubsIds = x.map { it.superClubId }
                    .filter { it != null && it != 0L }
                    .toSet()
            // Example: with A(id 1, superClubId 5) and B(id 5), B is dropped because 5 is a super
            // club id, and A stays only if the user is in club 1.
            x.filter { !superClubsIds.contains(it.clubId) && userDetails.isInClub(it.clubId) }
        }
        else -> (owner as CmaCustomAccessPresenter).let {
            // Any input that is not a ClubMember, including null, gives a Single of the stored
            // club id.
            val x = t as? ClubMember
            if (x != null) {
                val switchClub = it.switchClub
                switchClub.loadClub(x.clubId).map(ModelMapper.clubId)
            } else {
                Single.just(clubId)
            }
        }
    }

}
