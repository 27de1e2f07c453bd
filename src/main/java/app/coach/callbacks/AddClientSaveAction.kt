/*
 * Runs the save step for adding a coach client. Result type 0 stores the client as the selected
 * one and returns Unit, while any other type assigns the client to the member id from preferences
 * and returns the interactor's result.
 */
package app.coach.callbacks

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter
import rx.functions.Func1

class AddClientSaveAction(
    val presenter: AddClientPresenter,
    val client: CoachClient,
    val resultType: Int
) : Func1<Any, Any> {

    override fun call(value: Any): Any = when (resultType) {
        0 -> {
            presenter.clientDataMapper.saveSelectedCoachClient(client)
            Unit
        }
        else -> {
            // A missing preference falls back to 0, which is passed on as is.
            val memberId = VelratoAppBase.prefs.getLong("member.member_id", 0L)
            presenter.remoteInteractor.assignCoachToMember(client, memberId)
        }
    }
}
