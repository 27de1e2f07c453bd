/*
 * Carries coach profiles and connected coach id lists between screens through two publish subjects
 * held in the companion object, so every injected instance shares the same streams. Publishers
 * push values with onNext, and subscribers receive them through the base class's main-thread
 * subscription helper.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.data.RxBus

import javax.inject.Inject

import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject

class CoachDetailsBus @Inject constructor() : RxBus() {
    companion object {
        /**
         * A PublishSubject delivers only values emitted after subscribing, so a late subscriber
         * misses profiles published earlier.
         */
        private val sCoachProfileLoaded = PublishSubject.create<CoachProfile>()
        private val sConnectedCoachesChanged = PublishSubject.create<ArrayList<Long>>()
    }

    fun publishCoachProfile(coachProfile: CoachProfile) = sCoachProfileLoaded.onNext(coachProfile)
    fun publishConnectedCoachIds(connectedCoachesIds: ArrayList<Long>) = sConnectedCoachesChanged.onNext(connectedCoachesIds)

    fun subscribeToCoachProfileLoaded(action: Action1<CoachProfile>): Subscription = subscribeOnMainThread(sCoachProfileLoaded, action)
    fun subscribeToConnectedCoachesChanged(action: Action1<ArrayList<Long>>): Subscription = subscribeOnMainThread(sConnectedCoachesChanged, action)
}
