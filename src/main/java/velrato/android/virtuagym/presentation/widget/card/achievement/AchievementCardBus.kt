/*
 * Injectable bus whose Achievement subject lives in the companion, so every instance shares one
 * subject and subscribers only get achievements emitted after they subscribe.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement

import velrato.android.common.data.RxBus
import velrato.android.features.achievements.domain.model.achievement.Achievement
import javax.inject.Inject
import rx.subjects.PublishSubject

class AchievementCardBus @Inject constructor() : RxBus() {

    companion object {
        val achievementSubject: PublishSubject<Achievement> = PublishSubject.create()
    }
}
