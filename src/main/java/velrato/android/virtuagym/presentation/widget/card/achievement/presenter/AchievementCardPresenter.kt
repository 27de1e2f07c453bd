/*
 * Holds the injected repository, mapper, string lookup, buses, navigator and club features, plus
 * the card view. The closure classes read these through this presenter to rebuild the achievement
 * card. The injected fields and the view are lateinit, so they must be set before any closure
 * runs.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.presenter

import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.achievements.domain.db.AchievementDataMapper
import velrato.android.features.achievements.domain.db.AchievementRepository
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.achievement.AchievementCardBus
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class AchievementCardPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var achievementRepository: AchievementRepository
    @Inject lateinit var dataMapper: AchievementDataMapper
    @Inject lateinit var resourceRetriever: ResourceRetriever

    @Inject lateinit var achievementCardBus: AchievementCardBus
    @Inject lateinit var syncBus: SyncBus

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var clubFeatures: ClubFeatures

    lateinit var view: AchievementCardView
    val compositeSubscription = CompositeSubscription()

    /**
     * Example: 5 achieved and 2 in progress give the first 3 achieved items plus the first
     * in-progress one, which makes 4 items.
     */
    companion object {
        // Unlocked achievements shown before the in-progress ones.
        const val MAX_UNLOCKED_SHOWN = 3
        // AchievementCard has a max of 4 AchievementItems.
        const val MAX_ITEMS_SHOWN = 4
    }
}
