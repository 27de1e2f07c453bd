/*
 * Carries requests to open the profile picker and the bitmaps picked.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.profile

import android.graphics.Bitmap
import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class ProfilePickerBus @Inject constructor() : RxBus() {

    companion object {
        /**
         * Both subjects live in the companion object, so all instances share them; a
         * PublishSubject sends only to current subscribers.
         */
        val pickerEvents = PublishSubject.create<Void>()
        val pickedBitmaps = PublishSubject.create<Bitmap>()
    }
}
