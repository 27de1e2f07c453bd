/*
 * Carries clicks on grid cells from the adapter to the activity.
 */
package velrato.android.features.achievements.presentation

import velrato.android.common.data.RxBus
import velrato.android.features.achievements.domain.model.achievement.Achievement

import javax.inject.Inject

import rx.subjects.PublishSubject

class AchievementBus @Inject constructor() : RxBus() {
    companion object {
        /**
         * The subject lives in the companion, so every bus instance shares one stream. It delivers
         * only to current subscribers, so a click with nobody subscribed is dropped.
         */
        val achievementItemClicked: PublishSubject<Achievement> = PublishSubject.create()
    }
}
