/*
 * Player event bus whose subjects sit in the companion object, so all instances share the same
 * three streams.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class ActivityPlayerViewBus @Inject constructor(): RxBus() {

    /** Tells the player that the video paused (the host pauses the activity with it). */
    fun pauseIfPrepared() {
        onPauseSubject.onNext(null)
    }

    fun publishInfo(info: ActivityInfo) {
        activityInfoSubject.onNext(info)
    }

    companion object {
        @JvmField
        val activityInfoSubject = PublishSubject.create<ActivityInfo>()
        @JvmField
        val onPlaySubject = PublishSubject.create<Void>()
        @JvmField
        val onPauseSubject = PublishSubject.create<Void>()
    }
}
