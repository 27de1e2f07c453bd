/*
 * Shows the muscle groups used by one activity definition in a MuscleGroupsView widget, and loads
 * them again each time the fragment resumes. The definition id is kept in the fragment arguments:
 * loadActivityDefinition writes it there and onResume reads it back. Each load first clears the
 * widget presenter's subscriptions, then starts a repository lookup whose result goes to the
 * presenter closure. onPause clears both the widget's subscriptions and the fragment's own, and
 * onResume subscribes again to the player bus's end-of-playlist event.
 */
package velrato.android.ui.activity.presentation.screen.musclegroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenterOnActivityIdProvidedSubscriptionClosure
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.ActionDispatcher
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ActivityMuscleGroupsFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @Inject
    lateinit var activityPlayerBus: ActivityPlayerBus

    /**
     * Holds only the end-of-playlist subscription; onPause clears it and onResume adds it again,
     * so repeated resumes don't stack subscriptions.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Both arguments and the view are force-unwrapped, so calling this before onCreateView or
     * without an arguments bundle throws.
     */
    fun loadActivityDefinition(definitionId: Long) {
        arguments!!.putLong("extra_activity_definition_id", definitionId)
        val widget = view?.findViewById<MuscleGroupsView>(R.id.used_muscles_widget)
        val presenter = widget!!.presenter

        // Replace any running load of the widget with one for the new definition
        presenter.subscriptions.clear()
        // The lookup's result is handed to the presenter closure.
        val subscription = presenter.interactor.activityDefinitionRepository.findByRemoteId(definitionId)
            .ioToMainSingle()
            .subscribeOnSuccess(MuscleGroupsUsedPresenterOnActivityIdProvidedSubscriptionClosure(presenter))
        presenter.subscriptions.add(subscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so activityPlayerBus is set before onResume uses it.
        InjectorActivityUI.getFragmentComponent(this).injectActivityMuscleGroupsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_activity_muscle_groups, container, false)
    }

    override fun onDestroyView() {
        // Empties the widget's displayed muscle groups while the view still exists.
        view?.findViewById<MuscleGroupsView>(R.id.used_muscles_widget)?.presenter?.view?.clearMuscleGroups()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        view?.findViewById<MuscleGroupsView>(R.id.used_muscles_widget)?.presenter?.view?.clearMuscleGroups()
    }

    override fun onPause() {
        super.onPause()

        // The view exists between onCreateView and onDestroyView, so the force-unwrap holds during
        // onPause.
        val widget = view?.findViewById<MuscleGroupsView>(R.id.used_muscles_widget)!!
        widget.presenter.subscriptions.clear()
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Bundle.getLong returns 0 when no id was ever stored, so a fragment without the id loads
        // remote id 0.
        val definitionId = arguments!!.getLong("extra_activity_definition_id")
        loadActivityDefinition(definitionId)
        subscriptions.add(
            activityPlayerBus.subscribeToEndOfPlaylist(
                ActionDispatcher(this)
            )
        )
    }
}
