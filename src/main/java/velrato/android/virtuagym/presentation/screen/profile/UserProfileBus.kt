/*
 * Keeps three shared PublishSubjects in the companion object, so every UserProfileBus instance and
 * any other caller see the same streams. A PublishSubject only hands subscribers the items emitted
 * after they subscribe.
 */
package velrato.android.virtuagym.presentation.screen.profile

import android.graphics.Bitmap
import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.profile.view.header.model.UserProfileHeaderItem
import javax.inject.Inject
import rx.subjects.PublishSubject

class UserProfileBus @Inject constructor() : RxBus() {

    companion object {
        val headerItemBus: PublishSubject<UserProfileHeaderItem> = PublishSubject.create()
        val bitmapBus: PublishSubject<Bitmap> = PublishSubject.create()
        val headerItemUpdateBus: PublishSubject<UserProfileHeaderItem> = PublishSubject.create()
    }
}
