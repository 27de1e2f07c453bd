/*
 * Publishes activity-player items and events on RxJava PublishSubjects held in the companion
 * object. Every instance, whether injected or the shared INSTANCE, therefore reads and writes the
 * same streams. Send methods push a value with onNext. Subscribe methods pass a subject and action
 * to the inherited subscribe helper and return its Subscription. A PublishSubject does not replay,
 * so a subscriber only receives values sent after it subscribes.
 */
package velrato.android.ui.activity.domain.activityplayer

import android.util.Pair
import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject

class ActivityPlayerBus @Inject constructor() : RxBus() {

    companion object {
        val cardioItemSubject = PublishSubject.create<CardioActivityPlaylistItem>()
        val strengthItemSubject = PublishSubject.create<StrengthActivityPlaylistItem>()
        val indexSubject = PublishSubject.create<Int>()
        /**
         * Typed as Void, so any value sent here must be null and only the emission itself carries
         * meaning.
         */
        val finishSubject = PublishSubject.create<Void>()
        val restItemSubject = PublishSubject.create<ActivityRestPlaylistItem>()
        val sEndOfPlaylistItemObservable = PublishSubject.create<Pair<ActivityPlaylistItem, ActivityPlaylistItem>>()
        val playerEventSubject = PublishSubject.create<Pair<String, String>>()

        /**
         * The shared bus for code that is not handed its own instance; since the subjects above
         * are shared, it reaches the same streams as every injected bus.
         */
        @JvmField
        val INSTANCE = ActivityPlayerBus()
    }

    fun sendCardioItem(activityPlaylistItem: CardioActivityPlaylistItem) {
        cardioItemSubject.onNext(activityPlaylistItem)
    }

    fun sendRestItem(activityPlaylistItem: ActivityRestPlaylistItem) {
        restItemSubject.onNext(activityPlaylistItem)
    }

    fun sendStrengthItem(activityPlaylistItem: StrengthActivityPlaylistItem) {
        strengthItemSubject.onNext(activityPlaylistItem)
    }

    /** Player events (name and value). */
    fun subscribeToPlayerEvents(action: Action1<*>): Subscription {
        return subscribe(playerEventSubject, action)
    }

    fun subscribeToEndOfPlaylist(action: Action1<in Pair<ActivityPlaylistItem, ActivityPlaylistItem>>): Subscription {
        return subscribe(sEndOfPlaylistItemObservable, action)
    }
}
