/*
 * Hosts the workout editor form and serves as the passive view for WorkoutEditorPresenter.
 * onCreate injects dependencies and gives the presenter this view, a fresh Selector and the
 * construction parameters from the intent. It then builds three RecyclerView adapters and three
 * fixed spinners, and only then calls loadWorkout. The presenter pushes state back through the
 * WorkoutEditorView methods, which set a widget, fill an adapter, scroll a list or set the
 * activity result. It reads the form through getters that return spinner positions, not values.
 * Saving, image results and the day bus are routed through closure and listener objects that hold
 * the presenter, and its collected subscriptions are cleared in onDestroy.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.workout.editor.WorkoutEditorActionListener
import kotlinx.android.synthetic.main.activity_workout_editor.*
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.selection.Selector
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenterOnActivityResultClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenterSaveWorkoutUpdatePlanDefinitionClosure
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Edits a workout (plan definition): its name, description, goal, level, days per week, privacy,
 * cover image and the activities of each day. Started by the navigator with
 * "extra_construction_parameters" ([WorkoutEditorConstructionParameters]).
 */
class WorkoutEditorActivity : BaseActivity(), WorkoutEditorView {

    /**
     * Field-injected in onCreate before any listener or adapter that calls it is created.
     */
    @Inject
    lateinit var presenter: WorkoutEditorPresenter

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Builds the generic error dialog shown by showError.
     */
    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * The three adapters are lateinit and assigned in onCreate before loadWorkout, so showImages,
     * showActivities and showItems find them set.
     */
    private lateinit var imagesAdapter: WorkoutEditorImagesAdapter
    private lateinit var daysAdapter: WorkoutEditorDayItemAdapter
    private lateinit var activitiesAdapter: WorkoutEditorActivityAdapter
    /**
     * Holds the last list passed to showGoals and stays empty until then, so showDurationPicker
     * ignores every index that arrives before the goals.
     */
    private var goals: List<Goal> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_editor)
        // Must run before the presenter is touched below; reading the lateinit fields earlier
        // would throw.
        Injector.getActivityComponent(this).injectWorkoutEditorActivity(this)

        setSupportActionBar(workout_editor_toolbar)
        displayBackArrow(workout_editor_toolbar)

        // The view, Selector and construction parameters are all assigned before the first
        // presenter call at the end of onCreate.
        presenter.view = this
        presenter.selector = Selector()
        // The cast target is non-null, so this throws if the extra is absent or holds another
        // type.
        presenter.constructionParameters =
            intent.getSerializableExtra("extra_construction_parameters") as WorkoutEditorConstructionParameters

        // Image tiles report their taps through a closure over this activity, which serves as the
        // adapter's ClickListener.
        imagesAdapter = WorkoutEditorImagesAdapter(WorkoutEditorActivityInitWorkoutImagesListClosure(this))
        workout_editor_images.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        workout_editor_images.adapter = imagesAdapter

        daysAdapter = WorkoutEditorDayItemAdapter()
        workout_editor_days.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        workout_editor_days.adapter = daysAdapter

        // One builder describes the plain activity rows: checkboxes on, a tap opens the activity,
        // and a checkbox change toggles it in the presenter.
        val builder = ActivityListItemViewHolderBuilder<WorkoutEditorActivityItem>()
        builder.checkBoxEnabled = true
        builder.setOnItemClickedListener(object : ActivityListItemViewHolderBuilder.OnItemClickedListener<WorkoutEditorActivityItem> {
            override fun onItemClicked(item: WorkoutEditorActivityItem) {
                presenter.openActivity(item)
            }
        })
        builder.setOnCheckBoxChangedListener(object : ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<WorkoutEditorActivityItem> {
            override fun onCheckedChanged(item: WorkoutEditorActivityItem, isChecked: Boolean) {
                // isChecked is dropped; the presenter flips the selection instead of setting it
                // from the checkbox.
                presenter.toggleActivitySelection(item)
            }
        })
        activitiesAdapter = WorkoutEditorActivityAdapter(
            builder,
            object : LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutEditorActivityItem, LinkedActivitiesWorkoutEditorListItem> {
                override fun onItemClicked(item: LinkedActivitiesWorkoutEditorListItem, index: Int) {
                    // index picks the tapped activity inside the linked group; an index outside
                    // item.items throws IndexOutOfBoundsException.
                    presenter.openActivity(item.items[index])
                }
            },
            object : CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<WorkoutEditorActivityItem, LinkedActivitiesWorkoutEditorListItem> {
                override fun onCheckBoxChanged(item: LinkedActivitiesWorkoutEditorListItem, selected: Boolean) {
                    // The whole linked group is toggled, and selected is ignored in the same way
                    // as isChecked above.
                    presenter.toggleActivitySelection(item)
                }
            }
        )
        workout_editor_activities.layoutManager = LinearLayoutManager(this)
        workout_editor_activities.adapter = activitiesAdapter

        // Spinner positions follow Difficulty.values() order, so the position read back by
        // durationMinutes indexes that array.
        workout_editor_difficulty.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            Difficulty.values().map { getString(it.titleResId) })
        // Seven entries for 1..7 days, so position p stands for p + 1 days; for example, position
        // 2 shows the plural text for 3.
        workout_editor_days_per_week.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            (1..7).map { resources.getQuantityString(R.plurals.workout_editor_days_per_week, it, it) })
        // Entries follow Privacy.WORKOUT order, and maxImageCount reads the position back.
        workout_editor_privacy.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            Privacy.WORKOUT.map { getString(it.nameResId) })

        // Loading starts only after every adapter and spinner exists, because the presenter's
        // results arrive through view methods that write into them.
        presenter.loadWorkout()
        // The days strip's day squares and its add square send their taps on the editor's bus:
        // a day tapped is selected, the add square adds a day.
        presenter.subscriptions.add(presenter.bus.subscribe(WorkoutEditorBus.daySelectedSubject, WorkoutEditorActionListener(presenter, 1)))
        // Mode 2 handles the bus's refresh subject; like the day subscription, it is kept in
        // presenter.subscriptions so onDestroy ends both.
        presenter.subscriptions.add(presenter.bus.subscribe(WorkoutEditorBus.refreshSubject, WorkoutEditorActionListener(presenter, 2)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the save action that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Save runs only once the workout has loaded and the name is not blank; otherwise the
            // tap is swallowed but still reported as handled.
            if (presenter.isLoaded && isSaveEnabled) {
                // The current name text is captured in an AtomicReference and handed, with the
                // presenter, to the save closure, which is invoked at once.
                WorkoutEditorPresenterSaveWorkoutUpdatePlanDefinitionClosure(
                    presenter, AtomicReference(workout_editor_name.text.toString())
                ).invoke()
            }
            return true
        }
        if (item.itemId == android.R.id.home) {
            // The up arrow closes the editor without setting a result here.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes that the presenter's image picker recognises are forwarded; any other
        // result is left to the superclass alone.
        if (presenter.imagePickerController.isImageRequest(requestCode)) {
            presenter.imagePickerController.onActivityResult(requestCode, resultCode, data, WorkoutEditorPresenterOnActivityResultClosure(presenter))
        }
    }

    override fun onDestroy() {
        // Ends the bus and load subscriptions so they stop delivering to this destroyed view.
        presenter.subscriptions.clear()
        super.onDestroy()
    }

    override val description: String
        get() = workout_editor_description.text.toString()

    /**
     * Reads the goal spinner's position; coerceAtLeast(0) turns AdapterView.INVALID_POSITION (-1),
     * which appears while nothing is selected, into 0.
     */
    override val selectedDayIndex: Int
        get() = workout_editor_goal.selectedItemPosition.coerceAtLeast(0)

    override val durationMinutes: Int
        get() = workout_editor_difficulty.selectedItemPosition.coerceAtLeast(0)

    /**
     * A position, not a count: 0 here means one day per week.
     */
    override val restSeconds: Int
        get() = workout_editor_days_per_week.selectedItemPosition.coerceAtLeast(0)

    override val maxImageCount: Int
        get() = workout_editor_privacy.selectedItemPosition.coerceAtLeast(0)

    /**
     * Blank covers empty or whitespace-only text, so a name of two spaces keeps saving off.
     */
    override val isSaveEnabled: Boolean
        get() = workout_editor_name.text.isNotBlank()

    override fun setTitle(title: String?) {
        workout_editor_toolbar.title = title
    }

    override fun setName(name: String?) {
        workout_editor_name.setText(name)
    }

    override fun showNameError(description: String?) {
        // Writes the passed text into the description field, replacing whatever the user typed
        // there.
        workout_editor_description.setText(description)
    }

    /**
     * Goals are kept for the bounds check in showDurationPicker; the spinner lists goal names in
     * list order, so position i is goals[i].
     */
    override fun showGoals(goals: List<Goal>) {
        this.goals = goals
        workout_editor_goal.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, goals.map { it.name })
    }

    override fun showDurationPicker(goalIndex: Int) {
        // An out-of-range index, including any that arrives before showGoals, leaves the current
        // selection unchanged.
        if (goalIndex in goals.indices) workout_editor_goal.setSelection(goalIndex)
    }

    override fun showPickedDay(difficultyIndex: Int) {
        // Clamped into the Difficulty range: an index equal to values().size selects the last
        // entry and -1 selects the first.
        workout_editor_difficulty.setSelection(difficultyIndex.coerceIn(0, Difficulty.values().size - 1))
    }

    override fun showSelectedDay(daysPerWeekIndex: Int) {
        // The range 0..6 matches the seven entries built in onCreate; an index of 9 becomes 6,
        // which is seven days.
        workout_editor_days_per_week.setSelection(daysPerWeekIndex.coerceIn(0, 6))
    }

    override fun showIntensity(privacyIndex: Int) {
        // Clamped into Privacy.WORKOUT's range, in the same way as the difficulty above.
        workout_editor_privacy.setSelection(privacyIndex.coerceIn(0, Privacy.WORKOUT.size - 1))
    }

    override fun showDescriptionError(dayLabel: String) {
        // Writes dayLabel into the day title view.
        workout_editor_day_title.text = dayLabel
    }

    override fun showActivities(dayItems: List<ListItem>) {
        // The days strip takes these items; showItems feeds the activities list instead.
        daysAdapter.setItems(dayItems)
    }

    override fun showItems(items: List<ListItem>) {
        activitiesAdapter.setItems(items)
    }

    override fun showImages(images: List<WorkoutEditorImageItem>) {
        // toList() hands ListAdapter a separate list; submitList skips a list instance it already
        // holds, so resubmitting one mutated list would not be diffed.
        imagesAdapter.submitList(images.toList())
    }

    override fun clearImages() {
        // Only scrolls back to the first image; the list contents stay as they are.
        workout_editor_images.scrollToPosition(0)
    }

    /**
     * Counts the items the ListAdapter currently holds, including the tile without an image.
     */
    override fun getImageCount(): Int = imagesAdapter.itemCount

    override fun showWarning(imageCount: Int) {
        // imageCount both selects the plural form and fills in the number.
        Toast.makeText(this, resources.getQuantityString(R.plurals.workout_editor_image_count, imageCount, imageCount), Toast.LENGTH_SHORT).show()
    }

    override fun showImagePicker() {
        // Called once the workout is deleted; the workout detail screen closes on this extra.
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_workout_deleted", true))
        // setResult comes before finish, so the caller receives RESULT_OK with the deleted flag.
        finish()
    }

    override fun showDayPicker(currentDay: Int) {
        // Animated scroll to the day; a negative index becomes 0.
        workout_editor_days.smoothScrollToPosition(currentDay.coerceAtLeast(0))
    }

    override fun showSelectedPosition(currentDay: Int) {
        // Jumps to the day without animation; a negative index becomes 0.
        workout_editor_days.scrollToPosition(currentDay.coerceAtLeast(0))
    }

    override fun showDuplicateDialog() {
        // Rebinds every activity row from the adapter's current items without replacing them.
        activitiesAdapter.notifyDataSetChanged()
    }

    override fun showProgress() {
        workout_editor_progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        workout_editor_progress.visibility = View.GONE
    }

    override fun showSavedMessage() {
        // Makes the activities list visible; notifySaved below hides it again.
        workout_editor_activities.visibility = View.VISIBLE
    }

    override fun notifySaved() {
        workout_editor_activities.visibility = View.GONE
    }

    override fun navigateBack() {
        // Scrolls the activities list back to its first row.
        workout_editor_activities.scrollToPosition(0)
    }

    override fun showDiscardDialog() {
        // Called once the workout is saved; the workout overview refreshes the edited workout.
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_construction_parameters", presenter.constructionParameters))
    }

    override fun showDeleteDialog() {
        // Closes the screen; any result set earlier, for example by showDiscardDialog, is
        // delivered to the caller.
        finish()
    }

    override fun showError() {
        // Shows the generic retry message through the injected dialog factory.
        dialogFactory.getMessageDialogFromResource(R.string.error_something_wrong_try_again).show()
    }
}
