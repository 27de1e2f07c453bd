/*
 * Event bus whose companion holds four PublishSubjects for height, gender, calendar and activity
 * level. Being companion fields, they are shared by every bus instance. Subscribers receive only
 * values emitted after they subscribe, since PublishSubject replays nothing.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.setting

import velrato.android.common.data.Gender
import velrato.android.common.data.RxBus
import velrato.android.common.data.unit.Height
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxActivityLevel

import java.util.Calendar

import javax.inject.Inject

import rx.subjects.PublishSubject

class ZallaFenSettingsBus @Inject constructor() : RxBus() {

    companion object {
        init {
            // Two subjects are created without being kept
            PublishSubject.create<Any>()
            PublishSubject.create<Any>()
        }

        val heightSubject = PublishSubject.create<Height>()
        val genderSubject = PublishSubject.create<Gender>()
        val calendarSubject = PublishSubject.create<Calendar>()
        val activityLevelSubject = PublishSubject.create<ZallaFenOnyxActivityLevel>()
    }

}
