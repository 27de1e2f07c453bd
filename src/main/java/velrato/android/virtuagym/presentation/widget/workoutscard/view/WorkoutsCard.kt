/*
 * A dashboard card that shows workouts in a horizontal list and hands loading and click handling
 * to an injected WorkoutsCardPresenter, acting as its View. initViews injects the dependencies,
 * and onVisible builds the list, adapter and top action and then registers the card as the
 * presenter's view. onContentShown clears the presenter's subscriptions and starts its data load
 * in the presenter's scope, and the presenter answers through showWorkouts, showMessage,
 * showHistory and the show and hide methods. setInExploreMode has to be called before onVisible
 * for the matching top action to appear.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.BecomeProMessageType
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CompactWorkoutAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.widget.workoutscard.presenter.WorkoutsCardPresenter
import velrato.android.virtuagym.presentation.widget.workoutscard.presenter.WorkoutsCardPresenterLoadDataClosure
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.widget_collection_view.view.list
import kotlinx.coroutines.launch

class WorkoutsCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), WorkoutsCardPresenter.View {

    private lateinit var adapter: CompactWorkoutAdapter

    @Inject
    lateinit var cardPresenter: WorkoutsCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var becomeProController: BecomeProController

    @Inject
    lateinit var firebeRemoteConfigInteractor: FirebaseRemoteConfigInteractor

    override fun showNoDiscoverableWorkouts() {
        hide()
    }

    override fun hideCard() {
        // Opens the club-user become-pro dialog for WORKOUT_VIEW. If the dialog reports that pro
        // is required, the presenter's navigator opens pro features with that message type's
        // translation.
        becomeProController.showClubUserBecomeProDialog(BecomeProMessageType.WORKOUT_VIEW, object : BecomeProController.Listener {
            override fun onProRequired(messageType: BecomeProMessageType) {
                cardPresenter.navigator.openProFeatures(messageType.translation)
            }
        })
    }

    /**
     * Read by addActionButton when onVisible runs and returned by isViewActive. When it is false
     * the top action is History, and when it is true the top action is Show all.
     */
    private var inExploreMode: Boolean = false

    fun setInExploreMode(inExploreMode: Boolean) {
        this.inExploreMode = inExploreMode
    }
    
    companion object {
        const val INITIAL_STATE: Int = 0
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectWorkoutsCard(this)
    }

    override fun onContentShown() {
        // Clears the presenter's subscriptions before launching a new load, so subscriptions from
        // an earlier showing are not kept alongside the new one.
        cardPresenter.subscriptions.clear()

        cardPresenter.scope.launch(block = WorkoutsCardPresenterLoadDataClosure(cardPresenter, false))
    }

    override fun onVisible() {
        // The layout is inflated without a parent and set as the widget content, and
        // clearContentPadding then removes the base widget's content padding.
        val view = inflate(context, R.layout.widget_collection_view, null)
        setContentView(view)
        clearContentPadding()

        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.addItemDecoration(HorizontalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.content_spacing)))
        // Workout clicks go straight to the presenter. Because adapter is lateinit, calling
        // showWorkouts before onVisible has run would throw.
        adapter = CompactWorkoutAdapter(object : CompactWorkoutAdapter.Listener {
            override fun onWorkoutClick(item: WorkoutPreviewListItem) {
                cardPresenter.onWorkoutClicked(item)
            }
        })

        list.adapter = adapter
        addActionButton()
        // The presenter's view is assigned only here, after the list and adapter exist.
        cardPresenter.view = this
        setTitle(resources.getString(R.string.workouts))
    }

    /**
     * The card is shown only when club planning is enabled and the user either has a coach client
     * selected or has no coaching features. For example, a coach with no selected client gets
     * false.
     */
    override fun shouldShow() = 
        (userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures()) && clubFeatures.isPlanningEnabled()

    fun addActionButton() {
        if (inExploreMode) {
            setTopActionResource(R.string.show_all) {
                cardPresenter.onExploreButtonClicked()
            }
        } else {
            setTopActionResource(R.string.history) {
                cardPresenter.onHistoryButtonClicked()
            }
        }
    }

    /**
     * Only clears the presenter's subscriptions and leaves the adapter's items unchanged.
     */
    fun clearCache() {
        cardPresenter.subscriptions.clear()
    }

    /**
     * The presenter treats the view as active only in explore mode.
     */
    override fun isViewActive(): Boolean {
        return inExploreMode
    }

    override fun showWorkouts(items: List<ListItem>) {
        // The items are copied into a new list before being given to the adapter, and the whole
        // list is then redrawn.
        adapter.setItems(items.toList())
        adapter.notifyDataSetChanged()
    }

    override fun showDiscoverCard() {
        show()
    }

    override fun showMessage(messageResId: Int) {
        // Replaces the content with a workouts promotion carrying the given message, tapping it
        // notifies the presenter, and keepTopAction is passed as false.
        setPromotion(
            imageRes = R.drawable.ic_workouts_promotion,
            textRes = messageResId,
            listener = {
                cardPresenter.onPromotionClicked()
            },
            keepTopAction = false,
        )
    }

    override fun showHistory() {
        showContent()
    }
}
