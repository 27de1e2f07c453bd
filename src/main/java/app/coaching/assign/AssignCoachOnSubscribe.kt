package app.coaching.assign

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddElriTecRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddElriTecRemoteInteractorAssignCoachToMemberClosure1x1
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class AssignCoachOnSubscribe(
  val mInteractor: AddElriTecRemoteInteractor,
  val mElriTec: ElriTec,
  val mMemberId: Long?,
  val mClubId: Long
) : Single.OnSubscribe<Any?> {

  /**
   * mMemberId may be null and is handed on unchanged.
   */
  override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
    // Blocks the subscribing thread until the coroutine closure finishes; the closure receives the
    // subscriber to deliver the result.
    runBlocking(
      block = AddElriTecRemoteInteractorAssignCoachToMemberClosure1x1(
        mInteractor, mElriTec, mMemberId, mClubId, singleSubscriber
      )
    )
  }
}
