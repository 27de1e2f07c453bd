/*
 * Shows the enabled goals in a two-column grid during onboarding, lets the user pick one, then
 * saves the chosen goal's id to preferences and navigates back. onViewCreated injects the
 * dependencies, builds the grid and adapter, points the presenter's view at this fragment, and
 * launches a coroutine in the presenter's scope that fetches the goals. The presenter's goalItems
 * list is the shared state: the loader replaces it, tap callbacks change its selection flags in
 * place, and setUpContent reads it. Injection and setting presenter.view must happen before either
 * callback runs.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.extensions.await
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter.GoalIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.goal.view.GoalIntakeAdapter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_intake_goal.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class GoalIntakeFragment : BreadCrumbFragment(), GoalIntakePresenter.View {

    @Inject
    lateinit var presenter: GoalIntakePresenter

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    private lateinit var adapter: GoalIntakeAdapter

    override fun setUpContent() {
        // Injection happens in onViewCreated, so the presenter may not be set yet
        if (::presenter.isInitialized) {
            // Exactly one item is selected once the list loads: the first by default, then
            // whichever was tapped. Nothing is saved while goalItems is still empty, for example
            // before retrieval finishes.
            val selectedGoal = presenter.goalItems.firstOrNull { it.selected } ?: return
            // The id is stored as a Long under a fixed key.
            VelratoAppBase.prefs.putLong(
                "intake_selected_goal",
                selectedGoal.goal.id
            )
            // presenter.view is this fragment once onViewCreated has run, so this ends in
            // onIntakeCompleted below.
            presenter.view.onIntakeCompleted()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen is tracked again.
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_GOAL)
    }

    override fun onIntakeCompleted() {
        // With no listener attached the safe call does nothing and the screen stays open.
        listener?.onNavigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first because both injected fields are lateinit, and reading either before
        // injection throws UninitializedPropertyAccessException.
        Injector.getFragmentComponent(this).injectGoalIntakeFragment(this)

        setTitle(R.string.intake_goal_title)
        setContentView(View.inflate(context, R.layout.fragment_intake_goal, null))

        val gridLayoutManager = GridLayoutManager(context, 2)

        grid.layoutManager = gridLayoutManager
        adapter = GoalIntakeAdapter(object : GoalIntakeAdapter.Listener {
            override fun onItemSelected(item: GoalIntakeItem) {
                // Clearing every flag before setting the tapped one keeps exactly one selected;
                // tapping the third of four goals leaves only index 2 true.
                presenter.goalItems.forEach { it.selected = false }
                item.selected = true
                presenter.view.showGoalItems(presenter.goalItems)
            }
        })
        grid.adapter = adapter
        // Set before the loader starts, because the tap listener and setUpContent both reach the
        // screen through presenter.view.
        presenter.view = this
        presenter.scope.launch {
            // await suspends the coroutine until the goals arrive, so the filtering below runs
            // afterwards.
            val goals = presenter.goalRetrieveInteractor.getGoals().await()
            // Only enabled goals are offered; with none, the step is skipped by navigating back.
            val intakeGoals = goals.filter { it.enabled }
            if (intakeGoals.isNotEmpty()) {
                // Three enabled goals give selected flags true, false, false.
                presenter.goalItems = intakeGoals.mapIndexed { index, goal ->
                    GoalIntakeItem(goal, index == 0)
                }
                showGoalItems(presenter.goalItems)
            } else {
                onIntakeCompleted()
            }
        }
    }

    override fun onLoadData() {
        // No-op
    }

    override fun showGoalItems(goalItems: List<GoalIntakeItem>) {
        adapter.submitList(goalItems)
        // Selection changes modify the same list instance, and submitList does nothing when given
        // the list it already holds, so this call is what forces the rows to rebind.
        adapter.notifyDataSetChanged()
    }

    override fun getAnalyticsScreen(): AnalyticsScreen {
        // This is the same screen constant that onResume tracks.
        return AnalyticsScreen.INTAKE_GOAL
    }
}
