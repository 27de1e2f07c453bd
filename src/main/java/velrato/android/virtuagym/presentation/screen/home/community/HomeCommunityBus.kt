/*
 * Injectable RxBus subclass that also shares one static PublishSubject of content types across all
 * instances; subscribers receive only values emitted after subscribing.
 */
package velrato.android.virtuagym.presentation.screen.home.community

import velrato.android.common.data.RxBus
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import rx.subjects.PublishSubject
import javax.inject.Inject

class HomeCommunityBus @Inject constructor() : RxBus() {
    companion object {
        @JvmField
        val contentTypeSubject: PublishSubject<SocialUpdateRequester.ContentType> = PublishSubject.create()
    }
}
