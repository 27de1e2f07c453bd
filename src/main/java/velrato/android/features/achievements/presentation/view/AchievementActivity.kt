/*
 * Shows the user's achievements in a three-column grid and opens a detail dialog for a tapped item
 * or for an achievement id passed in the launching intent. onCreate wires the presenter, model,
 * repository and mappers by hand, sets up the toolbar and grid, binds itself as the presenter's
 * view and loads the list once. onResume subscribes to item clicks on the shared bus and enqueues
 * a unique achievement sync whose callback reloads the list; onPause drops the click subscription.
 * Every load runs in presenter.scope and ends in showAchievements, which replaces the adapter's
 * list.
 */
package velrato.android.features.achievements.presentation.view

import rx.functions.Action1
import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.extensions.observeWorkStateDefaults
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.module.ActivityModule
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.achievements.domain.db.AchievementRepository
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import velrato.android.features.achievements.domain.sync.AchievementSyncWorkerType
import velrato.android.features.achievements.injection.component.DaggerAchievementsActivityComponent
import velrato.android.features.achievements.presentation.AchievementBus
import velrato.android.features.achievements.presentation.model.AchievementModel
import velrato.android.features.achievements.presentation.presenter.AchievementPresenter
import velrato.android.features.achievements.presentation.widget.AchievementDialog
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.coroutines.launch

class AchievementActivity : BaseActivity(), AchievementPresenter.View {
    @Inject
    lateinit var presenter: AchievementPresenter
    private lateinit var adapter: AchievementAdapter

    companion object {}

    override fun showTitle() {
        // The !! throws if there is no action bar, so this is only called after onCreate has
        // installed the toolbar with setSupportActionBar.
        supportActionBar!!.setTitle(getString(R.string.achievements_title))
    }

    override fun showAchievementDialog(achievement: Achievement) {
        AchievementDialog(this, achievement).show()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that this slide-out pair replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
    
    // LifeCycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievements)

        // Kept in a local because it is needed both to build the activity component and, further
        // down, to give the sync manager its context.
        val applicationComponent = CommonInjector.getApplicationComponent()
        DaggerAchievementsActivityComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .let {
                // The presenter graph is assembled by hand; only the lifecycle comes from the
                // Dagger component. Every field the presenter and its model chain need is set
                // explicitly before the result is stored in presenter.
                AchievementPresenter().apply {
                    lifecycle = it.getLifecycleProvider().get()
                    model = AchievementModel().apply {
                        repository = AchievementRepository().apply {
                            mapper = AchievementMapper().apply {
                                achievementInstanceMapper = AchievementInstanceMapper()
                                achievementDefinitionMapper = AchievementDefinitionMapper()
                            }
                        }
                    }
                    SyncBus.sSyncFinishedObservable
                    bus = AchievementBus()
                    SyncWorkerManager().apply {
                        applicationComponent.context().also { context = it }
                    }.also { syncWorkerManager = it }
                }.also { presenter = it }
            }

        // The toolbar must become the action bar here, before showTitle runs at the bind step
        // below.
        setSupportActionBar(findViewById(R.id.toolbar))
        displayBackArrow(findViewById(R.id.toolbar))
        UIExtensionsUtils.applyToolbarInsets(findViewById(R.id.toolbar))
        UIExtensionsUtils.applyPaddingBelowToolbar(findViewById(R.id.grid), findViewById(R.id.toolbar))

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById(R.id.screen_container))

        //setup recycler
        findViewById<RecyclerView>(R.id.grid).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.grid).itemAnimator = DefaultItemAnimator()
        // The adapter is lateinit and showAchievements writes to it, so it has to exist before the
        // load launched below.
        adapter = AchievementAdapter()
        findViewById<RecyclerView>(R.id.grid).adapter = adapter

        UIExtensionsUtils.applyNavigationBarInsets(findViewById(R.id.grid))

        // Bind the Presenter
        presenter.view = this
        showTitle()
        // The id is copied from the intent once so it can be cleared after use; 0, the default
        // when the extra is absent, means no dialog.
        presenter.initialAchievementId = initialAchievementId
        presenter.scope.launch {
            val achievements = presenter.model.repository.findAll()
            // The dialog opens at most once. With an extra of 42, the first load that contains
            // achievement 42 shows it and resets the id to 0, so later reloads skip this. If 42 is
            // not yet in the list, the id stays set and the reload after sync tries again.
            if (presenter.initialAchievementId > 0) {
                achievements.firstOrNull { it.achievementId == presenter.initialAchievementId }?.let {
                    presenter.initialAchievementId = 0
                    presenter.view.showAchievementDialog(it)
                }
            }
            // The list is shown whether or not a dialog was opened.
            presenter.view.showAchievements(achievements) 
        }
    }

    override fun onPause() {
        super.onPause()
        // clear unsubscribes the click subscription but leaves the CompositeSubscription usable,
        // so onResume can add a new one. While the screen is paused, taps emitted on the bus reach
        // no subscriber.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Stores the time of each visit under this preference key.
        VelratoAppBase.prefs.putLong("achievements_last_visited", Timestamp.now().timeInMillis)
        // Each tap in the grid emits on the shared subject; this subscription routes it to the
        // dialog on the main thread.
        presenter.subscriptions.add(
            presenter.bus.subscribeOnMainThread(
                AchievementBus.achievementItemClicked,
                Action1<Achievement> { presenter.view.showAchievementDialog(it) }
            )
        )
        // A unique sync is enqueued on every resume. The lambda passed to observeWorkStateDefaults
        // repeats the onCreate load, including the pending-dialog check, so the grid picks up
        // synced data.
        presenter.syncWorkerManager
            .enqueueUniqueSync(AchievementSyncWorkerType.ACHIEVEMENT_SYNC.type) 
            .observeWorkStateDefaults({
                presenter.scope.launch {
                    val achievements = presenter.model.repository.findAll()
                    if (presenter.initialAchievementId > 0) {
                        achievements.firstOrNull { it.achievementId == presenter.initialAchievementId }?.let {
                            presenter.initialAchievementId = 0
                            presenter.view.showAchievementDialog(it)
                        }
                    }
                    presenter.view.showAchievements(achievements) 
                }
            }) 
    }

    /**
     * Read from the intent on every access; it returns 0 when the extra is missing.
     */
    override val initialAchievementId: Long
        get() = intent.getLongExtra("extra_achievement_id", 0L)

    override fun showAchievements(items: List<Achievement>) {
        // Replaces the whole list and asks the grid to rebind every item.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
