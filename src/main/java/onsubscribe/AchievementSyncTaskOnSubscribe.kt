package onsubscribe

import rx.Single
import rx.SingleSubscriber
import sync.subscribers.SyncTaskOnSubscribe
import velrato.android.features.achievements.domain.sync.AchievementSyncTask

/** Runs the achievement sync; the work is the [SyncTaskOnSubscribe] built for the task. */
class AchievementSyncTaskOnSubscribe(task: AchievementSyncTask) : Single.OnSubscribe<Number> {
    private val onSubscribe = SyncTaskOnSubscribe<Number>(task)

    override fun call(subscriber: SingleSubscriber<in Number>) = onSubscribe.call(subscriber)
}
