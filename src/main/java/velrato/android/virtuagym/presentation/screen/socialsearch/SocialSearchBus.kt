/*
 * Carries the query changes of the social search screen. The subject lives in the companion
 * object, so every injected instance shares one stream.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch

import velrato.android.common.data.RxBus

import javax.inject.Inject

import rx.subjects.PublishSubject

class SocialSearchBus @Inject constructor() : RxBus() {

    companion object {
        // Emits the changed search query
        val onQueryChanged: PublishSubject<String> = PublishSubject.create()
    }
}
