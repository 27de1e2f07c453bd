/*
 * Shows the user's habits as a list of rows, each with an on/off switch, and sends each switch
 * change or row tap to the injected presenter. Each onResume launches the habit-load closure in
 * the presenter's coroutine scope and tracks the screen, and each onPause clears the presenter's
 * subscriptions, so loading repeats every time the screen returns. showHabits, part of the
 * presenter's View contract, pushes loaded items into the adapter. Injection, list setup and the
 * presenter's view assignment all happen in onCreate, before the first onResume reads the
 * presenter.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyStatusBarPadding
import velrato.android.common.extensions.makeNonScrollableIfNeeded
import velrato.android.common.extensions.setElevation
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsItem
import velrato.android.features.habits.presentation.screen.settings.overview.presenter.HabitSettingsPresenter
import velrato.android.features.habits.presentation.screen.settings.overview.presenter.HabitSettingsPresenterDisableHabitClosure
import velrato.android.features.habits.presentation.screen.settings.overview.presenter.HabitSettingsPresenterEnableHabitClosure
import velrato.android.features.habits.presentation.screen.settings.overview.presenter.HabitSettingsPresenterLoadHabitsClosure
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_habits_settings.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class HabitSettingsActivity : BaseActivity(), HabitSettingsPresenter.View {

    companion object

    /**
     * Filled by the injection call in onCreate, so it cannot be read before that call.
     */
    @Inject
    lateinit var presenter: HabitSettingsPresenter

    /**
     * Assigned in setupListView; calling showHabits before onCreate has run would throw on this
     * lateinit.
     */
    lateinit var adapter: HabitSettingsAdapter

    override fun finish() {
        super.finish()
        // Called after super.finish so this slide-out replaces the default exit animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    // region === Life cycle ===

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic toolbar, list and root_view references below
        // are read.
        setContentView(R.layout.activity_habits_settings)

        (CommonInjector.factory
            .createForActivity(HabitActivityComponent::class, this) as HabitActivityComponent)
            .injectHabitSettingsActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.manage_my_plan)
        toolbar.applyStatusBarPadding()
        list.setElevation(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // The adapter must exist before the presenter can deliver habits to showHabits.
        setupListView()

        // Set here, before onResume starts the first load, so the presenter can reach this
        // activity.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to the screen reloads the
        // habits.
        presenter.scope.launch(block = HabitSettingsPresenterLoadHabitsClosure(presenter))
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_SETTINGS)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: subscriptions cleared here are not restarted until the next resume
        // launches the load again.
        presenter.subscriptions.clear()
    }

    // endregion === Life cycle ===

    // region === Setup ===

    private fun setupListView() {
        list.layoutManager = LinearLayoutManager(this)
        // getDimension returns pixels as a Float and toInt truncates it, e.g. 16.5 becomes 16.
        list.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimension(R.dimen.keyline1).toInt()))

        adapter = HabitSettingsAdapter(object : HabitSettingsAdapter.Listener {

            override fun onItemClicked(item: HabitSettingsItem) {
                presenter.navigator.openHabitSettingsDetail(item.habit)
            }

            // Reached only from user actions, because the adapter detaches its listener while
            // restoring the checked state.
            override fun onItemToggled(item: HabitSettingsItem, enabled: Boolean) {
                if (enabled) {
                    // The closure is launched, not awaited, so the analytics event below is
                    // tracked whether or not the change succeeds.
                    presenter.scope.launch(block = HabitSettingsPresenterEnableHabitClosure(presenter, item))
                } else {
                    presenter.scope.launch(block = HabitSettingsPresenterDisableHabitClosure(presenter, item))
                }

                val analyticsEvent: AnalyticsEvent
                val parametersBuilder = AnalyticsParameterBuilder().apply {
                    // presenter.view is this activity, so the title comes from the habit type's
                    // name resource.
                    addParameter(AnalyticsParameterEvent.CONTENT_NAME, presenter.view.getHabitTitle(item.habit))
                    addParameter(AnalyticsParameterEvent.CONTENT_ID, item.habit.type.technicalValue)
                }

                // The event follows the new switch state: true gives ACTION_HABIT_TYPE_ENABLED,
                // false gives ACTION_HABIT_TYPE_DISABLED.
                if (enabled) {
                    analyticsEvent = AnalyticsEvent.ACTION_HABIT_TYPE_ENABLED
                } else {
                    analyticsEvent = AnalyticsEvent.ACTION_HABIT_TYPE_DISABLED
                }

                presenter.analyticsInteractor.trackActionWithParameters(analyticsEvent, parametersBuilder)
            }
        })
        list.adapter = adapter
        // Called after the adapter is attached to the list.
        list.makeNonScrollableIfNeeded()
    }

    // endregion === Setup ===

    // region === HabitSettingsPresenter.View implementation ===

    override fun showHabits(items: List<HabitSettingsItem>) {
        // Replaces the whole list and redraws every row rather than computing a diff.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun getHabitTitle(habit: Habit): String {
        return resources.getString(habit.type.nameResId)
    }

    // endregion === HabitSettingsPresenter.View implementation ===
}
