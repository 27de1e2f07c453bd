/*
 * Wraps the assign-coach-to-member operation in an RxJava Single. On subscription, it runs the
 * interactor's closure and hands it the subscriber, so the closure reports the result.
 */
package app.coaching.assign

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractorAssignCoachToMemberClosure1x1
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class AssignCoachOnSubscribe(
  val mInteractor: AddCoachClientRemoteInteractor,
  val mCoachClient: CoachClient,
  val mMemberId: Long?,
  val mClubId: Long
) : Single.OnSubscribe<Any?> {

  override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
    // runBlocking holds the subscribing thread until the closure's coroutine completes.
    runBlocking(
      block = AddCoachClientRemoteInteractorAssignCoachToMemberClosure1x1(
        mInteractor, mCoachClient, mMemberId, mClubId, singleSubscriber
      )
    )
  }
}
