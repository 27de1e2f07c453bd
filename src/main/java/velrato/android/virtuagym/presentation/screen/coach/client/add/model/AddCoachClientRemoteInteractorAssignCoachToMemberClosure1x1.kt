/*
 * Runs the coach assignment as a coroutine body and reports the outcome to an Rx SingleSubscriber,
 * completing the Single that assignCoachToMember creates. A successful update emits 0. An
 * unsuccessful update logs its message and errors with a fixed Throwable, and a thrown exception
 * is recorded and passed to onError as is.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.model

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.logging.Logger

import kotlinx.coroutines.CoroutineScope

import rx.SingleSubscriber

/**
 * Assigns the coach to the member on the server and reports the outcome to the subscriber.
 */
class AddCoachClientRemoteInteractorAssignCoachToMemberClosure1x1(
    private val interactor: AddCoachClientRemoteInteractor,
    private val coachClient: CoachClient,
    private val coachId: Long?,
    private val memberId: Long,
    private val subscriber: SingleSubscriber<in Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // coachId!! throws when coachId is null, and the catch below turns that into onError
            // like any other failure.
            var update = interactor.clubMemberCoachesRequester.assignCoachToMember(coachClient.clubId, memberId, coachId!!)
            if (update.isSuccessful()) {
                subscriber.onSuccess(0)
            } else {
                Logger.logMessage(update.message())
                subscriber.onError(Throwable("Coach client assign to coach error"))
            }
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
            subscriber.onError(e)
        }
    }

}
