package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view

import android.content.Context
import android.util.AttributeSet

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.subscribeWithSchedulers
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.view.WorkoutCollectionView
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class WorkoutsLibraryCard(context: Context, attrs: AttributeSet) : WorkoutCollectionView(context, attrs), WorkoutsLibraryCardPresenter.View {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject lateinit var presenter: WorkoutsLibraryCardPresenter

    override fun initViews() {
        val injector = Injector.getViewComponent(this)
        injector.injectWorkoutsLibraryCard(this)
    }

    override fun onVisible() {
        // The base builds the list and its adapter; the content is loaded into it right after.
        super.onVisible()
        updateContent()
    }

    private fun updateContent() {
        presenter.subscriptions.clear()
        setCollectionTitle(resources.getString(R.string.workout_library))
        // An empty result hides the whole card instead of showing an empty list.
        val onSuccess: (List<ListItem>) -> Unit = {
            if (it.isNotEmpty()) {
                presenter.view.showItems(it)
                presenter.view.showContent2()
            } else {
                presenter.view.showEmptyState()
            }
        }
        // Any query or mapping failure is treated like an empty result and hides the card.
        val onError: (Throwable) -> Unit = {
            presenter.view.showEmptyState()
        }
        val retrieveInteractor = presenter.retrieveInteractor
        val planDefinitionRepository = retrieveInteractor.planDefinitionRepository

        // Own workouts first, then by club, order and name
        val queryBuilder = SqlQueryBuilder()
        // own_workouts is 1 only for custom plans without a club, so sorting it descending lists
        // them before club plans.
        queryBuilder.selectColumns("*", "CASE WHEN (clubid IS null AND is_custom = 1) THEN 1 ELSE 0 END AS own_workouts")
        queryBuilder.from("plan")
        queryBuilder.where("deleted")
        queryBuilder.equalTo(0)
        queryBuilder.orderBy("own_workouts DESC", "clubid DESC", "ord ASC", "name ASC")
        // With a limit of 10, at most 10 plans reach the mapper.
        queryBuilder.limit(WorkoutsLibraryCardPresenter.MAX_ITEMS_COUNT)

        // The results go through presenter.view, so onContentShown must have set it before they
        // arrive.
        val subscription = planDefinitionRepository.mapToPlanDefinitions(queryBuilder.build())
                .map { planDefinitions ->
                    // No goal list is loaded for the card, so the previews carry no goal.
                    planDefinitions.map { planDefinition ->
                        retrieveInteractor.workoutPreviewListItemMapper.mapToListItem(planDefinition, emptyList())
                    }
                }
                .applySchedulers()
                .subscribe({ onSuccess(it) }, { onError(it) })
        presenter.subscriptions.add(subscription)

        // Fails early when the bus was not injected
        presenter.workoutBus
        // Each updateContent call clears the earlier subscriptions first, so only one click
        // subscription is active at a time.
        presenter.subscriptions.add(
                WorkoutBus.workoutPreviewSubject
                        .subscribeWithSchedulers { workoutItem ->
                            // The workout opens with the current time as its date.
                            presenter.navigator.openWorkoutDetail(workoutItem.planDefinitionLocalId, Timestamp.Factory.now())
                        })
    }

    override fun onContentShown() {
        super.onContentShown()

        setTopActionText(resources.getString(R.string.show_all), {
            // "Show all" opens the workout browser starting today, without a prefilled search.
            presenter.navigator.openWorkoutOverview(Timestamp.Factory.now(), null)
        })
        // Assigned after super.onContentShown, so results must not arrive before this line runs.
        presenter.view = this
    }

    override fun showContent2() {
        visible()
    }

    override fun showItems(items: List<ListItem>) {
        // A mutable copy is given to the adapter, so later changes to the caller's list don't
        // affect it.
        adapterCompact.items = items.toMutableList()
        adapterCompact.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        gone()
    }
}
