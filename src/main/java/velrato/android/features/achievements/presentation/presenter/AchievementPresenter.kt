/*
 * Holds the state of the achievements screen: the view contract the activity implements, and the
 * model, bus and sync manager the activity fills in. It also keeps the id of an achievement whose
 * dialog is still pending and the subscriptions that live between resume and pause.
 */
package velrato.android.features.achievements.presentation.presenter

import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.presentation.AchievementBus
import velrato.android.features.achievements.presentation.model.AchievementModel

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class AchievementPresenter @Inject constructor() : ScreenPresenter() {
    interface View {
        val initialAchievementId: Long
        fun showTitle()
        fun showAchievements(achievements: List<Achievement>)
        fun showAchievementDialog(achievement: Achievement)
    }

    @Inject
    lateinit var model: AchievementModel

    @Inject
    lateinit var bus: AchievementBus

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    lateinit var view: View

    /**
     * A value of 0 means no dialog is pending; the activity resets it to 0 after it opens the
     * requested one.
     */
    var initialAchievementId: Long = 0
    /**
     * The activity adds to this in onResume and clears it in onPause.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()
}
