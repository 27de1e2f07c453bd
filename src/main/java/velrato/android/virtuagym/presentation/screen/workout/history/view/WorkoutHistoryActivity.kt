/*
 * Hosts the workout history screen: a toolbar, a vertical RecyclerView of WorkoutHistoryItem rows,
 * an empty-state view and an add-workout button. It implements
 * WorkoutHistoryPresenter.WorkoutHistoryView, whose methods fill the list, toggle the empty state
 * and open the delete dialogs. User actions are passed on to the injected presenter. A row's
 * delete tap reaches presenter.onItemDeleteClicked through the adapter's listener, and confirming
 * the prompt launches presenter.onConfirmationDialogOkClicked in the presenter's own coroutine
 * scope. onCreate finishes all wiring, including presenter.view, before onResume asks the
 * presenter to act.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dialogclick.DialogClickAction
import app.clicks.ViewClickListener
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applyBottomEdgeToEdge
import velrato.android.common.extensions.applyEdgeToEdge
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.android.synthetic.main.activity_workout_history.*

class WorkoutHistoryActivity : BaseActivity(), WorkoutHistoryPresenter.WorkoutHistoryView {

    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var adapter: WorkoutHistoryAdapter
    @Inject
    lateinit var presenter: WorkoutHistoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set first because every synthetic view reference below (toolbar, list,
        // no_content, add_workout_button) reads from it.
        setContentView(R.layout.activity_workout_history)

        // Injection must run before the adapter, userDetails and presenter fields are read, since
        // reading a lateinit field earlier throws.
        Injector.getActivityComponent(this).injectWorkoutHistoryActivity(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.activity_workout_history_title)
        displayBackArrow(toolbar)

        toolbar.applyEdgeToEdge()

        list.applyBottomEdgeToEdge(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        no_content.setContent(R.drawable.ic_workouts_promotion, R.string.no_workouts_in_history)

        // Setup the adapter.
        adapter.itemDeleteClickListener = object : WorkoutHistoryItemViewHolder.OnItemDeleteClickListener {
            // Every row's delete tap is routed to the presenter; the adapter needs this listener
            // before its first bind.
            override fun onItemDeleteClicked(item: WorkoutHistoryItem) {
                presenter.onItemDeleteClicked(item)
            }
        }

        // Setup the RecyclerView.
        list.layoutManager = LinearLayoutManager(this)
        // The keyline1 dimension, truncated to whole pixels, is the spacing passed to the item
        // decoration.
        val offset = resources.getDimension(R.dimen.keyline1).toInt()
        list.addItemDecoration(VerticalSpaceItemDecoration(offset, true))
        list.adapter = adapter

        add_workout_button.setOnClickListener(ViewClickListener(this))

        // Hide the "add workout" button if the current user is not local coach client.
        if (!userDetails.isLocalCoachClient) {
            add_workout_button.hide()
        }

        // Attach this view to the presenter.
        presenter.view = this
    }

    // Runs on every resume, including the first one after onCreate, so presenter.view is already
    // attached when the presenter is told.
    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun hideLoading() {
        list.gone()
    }

    override fun showLoading() {
        list.visible()
    }

    // Replaces the whole list and redraws every row, so no per-item change animations run.
    override fun showWorkouts(items: List<WorkoutHistoryItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        no_content.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        no_content.gone()
    }

    // Receives string resource ids and resolves each one to text in the same order, so the list
    // dialog shows the options in the order the presenter gave them; clicks go to a
    // DialogClickAction bound to this activity.
    override fun showDeleteOptions(items: List<Int>) {
        val strings = items.map { resources.getString(it) }
        val listener = DialogClickAction(this)

        dialogFactory.getListDialog(strings, listener, null).show()
    }

    // Builds a prompt with no title and a yes button. OK starts the delete in presenter.scope
    // without waiting for it and then dismisses; Cancel only dismisses. The dialog parameter is
    // nullable, hence the safe calls.
    override fun showDeleteConfirmationDialog() {
        val confirmDialog = dialogFactory.getPromptDialogWithTitle(
                null, R.string.dialog_workout_confirm_delete_message, R.string.yes)
        confirmDialog.setListener(object : OkCancelDialog.Listener {

            override fun onOkClicked(dialog: Dialog?) {
                presenter.scope.launch { presenter.onConfirmationDialogOkClicked() }
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
        confirmDialog.show()
    }

    // Adds a slide-out-to-right transition every time the screen closes.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {}
}
