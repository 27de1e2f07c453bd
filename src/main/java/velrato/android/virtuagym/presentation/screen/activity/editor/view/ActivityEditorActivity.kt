/*
 * Edits one activity's data (a cardio or a strength definition) that arrives serialized in the
 * launching intent, and closes with RESULT_OK through returnResult. onCreate wires the keyboard
 * helper, binds the cardio or the strength editor, shows a note and then opens the preselected
 * field. Edits from listener objects change presenter.activityEditableData in place and then
 * rebind the affected views. When the keyboard opens, inputFieldType and selectedSetPosition
 * choose what to scroll into view, and the scroll view's tag keeps the earlier scroll offset so
 * closing the keyboard can return to it.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.ui.dispatch.ViewCallbackRunnable
import app.dispatch.DeferredActionRunnable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Velocity
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.absoluteY
import velrato.android.common.extensions.applyStatusBarPadding
import velrato.android.common.extensions.containerOnClick
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.linkToolbarElevation
import velrato.android.common.extensions.showInContainer
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter.InputFieldType
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.ui.activity.presentation.widget.scrollview.FixedScrollView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import app.ui.click.FocusChangeHandler
import app.listener.CallbackDispatcher
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.touch.listeners.ViewTouchListener

/**
 * Serves as the presenter's view, as the keyboard helper's open/close listener and as the listener
 * of the rest bottom sheet, so all three call back into this one instance.
 */
class ActivityEditorActivity : BaseActivity(), ActivityEditorPresenter.View, AdjustResizeKeyboardScrollViewHelper.OnKeyboardChangeListener, ActivityRestSelectionBottomSheetFragment.Listener
{

    // Field that the keyboard scroll aims at: selectPersonalNote sets NOTE and the set listeners
    // set SET, and scrollToFocusedField acts on no other value.
    var inputFieldType: InputFieldType? = null
    // Index of the set being edited or given a rest, with -1 for none. A negative value sent to
    // showRestSelection stands for the rest after the exercise, and onRestSelected reads this
    // field as the set index.
    var selectedSetPosition: Int = -1
    // True from the start of a slider drag in the strength editor until it ends.
    var strengthEditorFocused: Boolean = false
    // One bottom sheet instance serves every rest pick. showRestSelection sets its restSeconds
    // (and, for a set, showApplyToAll) before each showing.
    var restSelectionFragment = ActivityRestSelectionBottomSheetFragment()
    // Milliseconds that selectPersonalNote waits before it focuses the note and shows the
    // keyboard.
    var personalNoteDelay : Long = 200

    /** While set, touches on the scroll view are swallowed (app/touch ViewTouchListener). */
    var isTouchBlocked: Boolean = false

    // The injected fields stay unset until the Injector call in onCreate, so reading any of them
    // earlier throws UninitializedPropertyAccessException.
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: ActivityEditorPresenter

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    // Reports keyboard changes through onKeyboardChange and onKeyboardChanged, and the set
    // listeners read its isKeyboardVisible and contentHeight.
    @Inject
    lateinit var keyboardHelper: AdjustResizeKeyboardScrollViewHelper

    // Read once, on first access. The hard cast throws when the extra is missing or has another
    // type, so this screen must be started with createIntent.
    override val activityEditableData: ActivityEditableData by lazy {
        intent.getSerializableExtra(EXTRA_EDITABLE_DATA) as ActivityEditableData
    }

    override val preSelectedSetPosition: Int by lazy {
        // Falls back to -1 when the extra is absent, which matches the "no set" value of
        // selectedSetPosition.
        intent.getIntExtra(EXTRA_SELECTED_SET_POSITION, -1)
    }

    override val preSelectedInputField: InputFieldType? by lazy {
        // The safe cast gives null for a missing or foreign extra, and the when in onCreate then
        // takes its else branch and selects nothing.
        intent.getSerializableExtra(EXTRA_SELECTED_INPUT_FIELD) as? InputFieldType
    }

    companion object
    {
        const val EXTRA_SELECTED_INPUT_FIELD = "extra_selected_input_field"
        const val EXTRA_SELECTED_SET_POSITION = "extra_selected_set_position"
        const val EXTRA_EDITABLE_DATA = "extra_editable_data"

        // Packs the three extras that the lazy properties read back. The field type and the
        // editable data go in as Serializable, so getSerializableExtra can restore them.
        fun createIntent(context: Context, selectedField: InputFieldType, selectedSetPosition: Int, editableData: ActivityEditableData): Intent
        {
            val intent = Intent(context, ActivityEditorActivity::class.java)
            intent.putExtra(EXTRA_SELECTED_INPUT_FIELD, selectedField)
            intent.putExtra(EXTRA_SELECTED_SET_POSITION, selectedSetPosition)
            intent.putExtra(EXTRA_EDITABLE_DATA, editableData)
            return intent
        }
    }

    fun hideKeyboard()
    {
        // Returns without doing anything if the screen container is not in the layout. The
        // keyboard is hidden through that view's window token.
        val content = findViewById<ConstraintLayout>(R.id.screen_container) ?: return
        softKeyboardController.hideKeyboard(content.windowToken)
    }

    // The order of these steps matters: setContentView must come before any findViewById, the
    // injection before keyboardHelper is used, and presenter.view must be set before any
    // presenter.view call below.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_editor)

        Injector.getActivityComponent(this).injectActivityEditorActivity(this)

        val rootView = findViewById<FrameLayout>(android.R.id.content)
        // The helper gets the inflated layout (the first child of the content frame), and the
        // frame's window insets reach the helper through CallbackDispatcher.
        keyboardHelper.childOfContent = rootView.getChildAt(0)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, CallbackDispatcher(keyboardHelper))

        keyboardHelper.onKeyboardChangeListener = this

        val innerContent = findViewById<ConstraintLayout>(R.id.scroll_view_inner_container)
        // Registers a click handler on the scroll view's inner content, built around this
        // activity.
        innerContent.containerOnClick(ActivityEditorActivityInitSoftKeyboardListenerClosure(this))

        val toolbar = findViewById<BrandAwareToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        supportActionBar?.setTitle(R.string.editor)
        toolbar.applyStatusBarPadding()

        val scrollView = findViewById<FixedScrollView>(R.id.scroll_view)
        // Links the toolbar's elevation to the scroll view.
        scrollView.linkToolbarElevation(toolbar)

        findViewById<FixedScrollView>(R.id.scroll_view).setOnTouchListener(ViewTouchListener(this))
        findViewById<BrandAwareTextView>(R.id.apply_to_all_sets_button).containerOnClick(ActivityEditorActivityInitApplyToAllSetsButtonClosure(this))

        val noteText = findViewById<EditText>(R.id.note_text)
        // Attaches a text-change listener to the note field and a focus-change handler to the same
        // field, both built around this activity.
        noteText.addTextChangedListener(ActivityEditorActivityInitPersonalNoteCharacterCounterInlinedDoAfterTextChangedClosure(this))
        findViewById<EditText>(R.id.note_text).setOnFocusChangeListener(FocusChangeHandler(activity = this))

        val noteContainer = findViewById<ConstraintLayout>(R.id.note_container)
        noteContainer.containerOnClick(ActivityEditorActivityInitPersonalNoteSelectionListenerClosure2(this))

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<ConstraintLayout>(R.id.screen_container))

        // presenter.view is set before the data, because every later step calls back through
        // presenter.view.
        presenter.view = this
        presenter.activityEditableData = activityEditableData

        // Populate data (presentation data and data binding)
        val definition = presenter.activityEditableData.definition
        // Records whether a personal note existed when the screen opened. finish tracks
        // ACTION_ACTIVITY_PERSONAL_NOTE_ADDED only if this is false and the note is non-empty by
        // then; for example, opened with null and closed with "abc".
        presenter.hasPersonalNote = !presenter.activityEditableData.personalNote.isNullOrEmpty()
        // The editable data carries no thumb or level of the definition: the default image is
        // shown and the level line stays empty.
        loadActivityImage(null, definition.isTypeCardio())
        setName(definition.name)

        // In the cardio editor, the distance and speed inputs appear only when the definition has
        // a distance, while calories are always shown.
        if (definition.isTypeCardio())
        {
            showCardioEditor()
            updateCardioEditor(presenter.activityEditableData)

            if (definition.hasDistance)
            {
                showDistanceInputs()
                showSpeedInputs()
            }

            showCaloriesInputs()
        }

        // Within the strength editor, the slider type and the amount label follow isTimeBased
        // before the set rows are built, and the weight calculation runs after the rows exist.
        if (definition.isTypeStrength())
        {
            showStrengthEditor()
            bindStrengthEditor(presenter.activityEditableData)
            setInitialSliderType(presenter.activityEditableData.isTimeBased())
            setAmountLabel(presenter.activityEditableData.isTimeBased())
            bindStrengthSets(presenter.activityEditableData)

            presenter.updateWeightCalculation()

        }

        // A null timestamp counts as not after today through the elvis operator, so the label
        // needs weighted sets on every row and a future timestamp.
        if (presenter.activityEditableData.allSetsWeighted() && presenter.activityEditableData.flowConfig.timestamp?.isAfterToday ?: false)
        {
            showWeightCalculatedLabel()
        }

        // Both notes write into the same title and text views. When both flags are set, the
        // personal note is written second and replaces the workout note on screen.
        val showWorkoutNote = presenter.activityEditableData.flowConfig.showWorkoutNote
        val workoutNote = presenter.activityEditableData.workoutNote ?: ""
        if (showWorkoutNote)
        {
            presenter.view.showWorkoutNote(workoutNote)
        }

        val showPersonalNote = presenter.activityEditableData.flowConfig.showPersonalNote
        val personalNote = presenter.activityEditableData.personalNote ?: ""
        if (showPersonalNote)
        {
            presenter.view.showPersonalNote(personalNote)
        }

        // NOTE and PERSONAL_NOTE both open the personal note. REST with the default position of -1
        // opens the rest after the exercise instead of a set's rest.
        when (presenter.view.preSelectedInputField)
        {
            InputFieldType.DURATION -> presenter.view.selectDuration()
            InputFieldType.DISTANCE -> presenter.view.selectDistance()
            InputFieldType.SPEED -> presenter.view.selectSpeed()
            InputFieldType.SET -> presenter.view.focusSet(presenter.view.preSelectedSetPosition)
            InputFieldType.REST -> presenter.view.showRestSelection(presenter.view.preSelectedSetPosition)
            InputFieldType.NOTE,
            InputFieldType.PERSONAL_NOTE -> presenter.view.selectPersonalNote()
            else -> Unit
        }
    }

    // Sends a screen event on every resume, tagged with the definition id and with "strength" or
    // "cardio". Any definition that is not strength is tagged "cardio".
    override fun onResume()
    {
        super.onResume()
        val contentId = presenter.activityEditableData.definition.id.toString()
        val viewMode = if (presenter.activityEditableData.definition.isTypeStrength()) "strength" else "cardio"
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, contentId)
        builder.addParameter(AnalyticsParameterEvent.VIEW_MODE, viewMode)
        presenter.analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.ACTIVITY_EDITOR, builder)
    }

    // Every finish call passes through here, so the note check and the focus clearing run on each
    // close. The actual closing happens in returnResult.
    override fun finish()
    {
        if (!presenter.hasPersonalNote && !presenter.activityEditableData.personalNote.isNullOrEmpty())
        {
            presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_ACTIVITY_PERSONAL_NOTE_ADDED)
        }
        presenter.view.clearInputFocus()
        presenter.view.returnResult()
    }

    override fun showCardioEditor()
    {
        findViewById<CardioEditorView>(R.id.cardio_editor_view).visible()
    }

    override fun showStrengthEditor()
    {
        findViewById<StrengthEditorView>(R.id.strength_editor_view).visible()
    }

    // Loads the 180x180 thumb path, sizes it to the list thumb dimension in both directions, and
    // falls back to the default activity drawable on error.
    override fun loadActivityImage(activityImagePath: String?, isCardio: Boolean)
    {
        val builder = imageLoader.loadThumb(activityImagePath, ImageQualityPath.ACTIVITY_THUMB_180_180)
        builder.resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
        builder.error(R.drawable.ic_activity_default)
        builder.into(findViewById<ImageView>(R.id.image))
    }

    override fun setName(nameText: String)
    {
        findViewById<TextView>(R.id.name).text = nameText
    }

    override fun setDifficulty(difficulty: Difficulty)
    {
        // Shows the difficulty's title string in the level line; onCreate never calls this.
        findViewById<TextView>(R.id.level).text = resources.getString(difficulty.titleResId)
    }

    override fun setAmountLabel(isTimeBased: Boolean)
    {
        findViewById<StrengthEditorView>(R.id.strength_editor_view).setAmountLabel(isTimeBased)
    }

    override fun setInitialSliderType(isTimeBased: Boolean)
    {
        findViewById<StrengthEditorView>(R.id.strength_editor_view).setInitialSliderType(isTimeBased)
    }

    // The focus is posted to the container's message queue, so it runs after the code now running.
    // Rows that bindStrengthSets has just added exist by then, as in onAddSetClicked.
    override fun focusSet(position: Int)
    {
        val setsContainer = findViewById<StrengthEditorView>(R.id.strength_editor_view).findViewById<ActivityEditorStrengthView>(R.id.sets_container)
        setsContainer.post(ViewCallbackRunnable(setsContainer, position))
    }

    // Each call builds a new listener and writes every cardio field from the data. The listener's
    // own callbacks call this method again, which replaces the listener and refreshes all fields.
    override fun updateCardioEditor(editableData: ActivityEditableData)
    {
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        val listener = object: CardioEditorView.Listener
        {
            // The calories field reports its value through onInputFieldFocused.
            override fun onInputFieldFocused(calories: Int)
            {
                presenter.updateCalories(calories)
            }

            // A new duration changes calories, and also the speed when the definition has a
            // distance. The view is rebound afterwards, so the recalculated values show.
            override fun onDurationChanged(duration: Duration)
            {
                presenter.activityEditableData.duration = duration
                presenter.updateCalories(presenter.activityCalorieCalculator.calculateCaloriesForEditableData(presenter.activityEditableData))
                if (presenter.activityEditableData.definition.hasDistance)
                {
                    presenter.updateSpeed()
                }
                presenter.view.updateCardioEditor(presenter.activityEditableData)
            }

            // The distance is capped at 120 in its current unit, so an entry of 150 is stored as
            // 120, and the unit is kept.
            override fun onDistanceChanged(distance: Float)
            {
                val data = presenter.activityEditableData
                data.distance = Distance(min(distance, 120f), presenter.activityEditableData.distance.unit)
                presenter.view.updateCardioEditor(presenter.activityEditableData)
                presenter.updateSpeed()
            }

            // The rest field reports a click with position -1 (the rest after the exercise).
            override fun onInputFieldClicked(position: Int)
            {
                showRestSelection(position)
            }

            // The speed is capped at 80 in its own unit, and then the distance follows from it.
            // For example, a speed of 10 and 1800 total seconds give 10 / 3600 * 1800 = 5, also
            // capped at 120.
            override fun onSpeedChanged(speed: Float)
            {
                val data = presenter.activityEditableData
                data.speed = Velocity(min(speed, 80f), presenter.activityEditableData.speed.unit)
                presenter.view.updateCardioEditor(presenter.activityEditableData)

                // Recalculate the distance from the new speed and the current duration
                val speedData = presenter.activityEditableData
                val calculatedDistance = min(speedData.speed.value / 3600 * speedData.duration.totalSeconds, 120f)
                val distanceData = presenter.activityEditableData
                distanceData.distance = Distance(calculatedDistance, distanceData.distance.unit)
                presenter.view.updateCardioEditor(presenter.activityEditableData)
            }
        }

        cardioEditorView.editableData = editableData
        cardioEditorView.listener = listener
        // Only the displayed parts are clamped; the data keeps its duration. A duration of 25
        // hours shows as 23 in the hours field.
        cardioEditorView.seconds = min(editableData.duration.seconds, 59)
        cardioEditorView.minutes = min(editableData.duration.minutes, 59)
        cardioEditorView.hours = min(editableData.duration.hours, 23)
        // setTextKeepState keeps the field's cursor and selection state while the text is
        // replaced.
        cardioEditorView.findViewById<AppCompatEditText>(R.id.seconds_text).setTextKeepState(cardioEditorView.seconds.toString())
        cardioEditorView.findViewById<AppCompatEditText>(R.id.minutes_text).setTextKeepState(cardioEditorView.minutes.toString())
        cardioEditorView.findViewById<AppCompatEditText>(R.id.hours_text).setTextKeepState(cardioEditorView.hours.toString())
        cardioEditorView.findViewById<TextView>(R.id.rest_value).text =
            cardioEditorView.resources.getString(R.string.rest_as_unit, editableData.restPeriodAfterExercise)
        cardioEditorView.findViewById<TextView>(R.id.distance_input_label).setText(editableData.distance.unit.nameResId)
        cardioEditorView.findViewById<AppCompatEditText>(R.id.distance_input_text).setText(editableData.distance.value.toString())
        cardioEditorView.findViewById<TextView>(R.id.speed_input_label).setText(editableData.speed.unit.nameResId)
        cardioEditorView.findViewById<AppCompatEditText>(R.id.speed_input_text).setText(editableData.speed.value.toString())
        // A missing kcal value is shown as 0.
        cardioEditorView.findViewById<AppCompatEditText>(R.id.calories_input_text).setText((editableData.kcal?.value ?: 0).toString())
    }

    // Sets up the slider, add-set and set-type callbacks. When the definition uses no weights, it
    // also collapses the weight column.
    override fun bindStrengthEditor(editableData: ActivityEditableData)
    {
        val strengthEditorView = findViewById<StrengthEditorView>(R.id.strength_editor_view)
        strengthEditorView.listener = object : StrengthEditorView.Listener
        {
            override fun onSliderDragStarted()
            {
                strengthEditorFocused = true
            }

            override fun onSliderDragEnded()
            {
                strengthEditorFocused = false
            }

            // A new set copies the last one. With no sets, it starts from 12, a weight of zero in
            // the user's unit, the current set type and 30. The new row is then built, focused and
            // counted in the weight calculation.
            override fun onAddSetClicked()
            {
                // Duplicate the last set, or start with a default set when there is none
                var newSet: StrengthSet? = presenter.activityEditableData.sets.lastOrNull()?.copy()
                if (newSet == null)
                {
                    val weight = Weight(0f, presenter.userDetails.weightUnit)
                    newSet = StrengthSet(12, weight, presenter.activityEditableData.setType, 30)
                }
                presenter.activityEditableData.sets.add(newSet)
                presenter.view.bindStrengthSets(presenter.activityEditableData)
                // After the add, the list holds at least one set, so this always comes to size -
                // 1; max only guards against a negative index.
                val lastPosition = max(0, presenter.activityEditableData.sets.size - 1)
                presenter.view.focusSet(lastPosition)
                presenter.updateWeightCalculation()
            }

            // The option position indexes SetType.values() in declaration order, and a position
            // outside that range throws. Nothing happens if the chosen type is the current one.
            override fun onOptionSelected(position: Int)
            {
                val setType = SetType.values()[position]
                val data = presenter.activityEditableData
                if (setType != data.setType)
                {
                    data.setType = setType
                    for (set in presenter.activityEditableData.sets)
                    {
                        // Every existing set takes the new type, so the rows and the amount label
                        // agree. SECONDS switches the label to its time-based form.
                        set.setType = setType
                    }
                    presenter.view.bindStrengthSets(presenter.activityEditableData)
                    presenter.view.setAmountLabel(setType == SetType.SECONDS)
                }
            }
        }

        // When no weights are used, the label's side margins are removed and the middle guideline
        // moves to 100% of the width, which leaves the weight side no room.
        if (!editableData.definition.usesWeights)
        {
            val layoutParams = strengthEditorView.findViewById<TextView>(R.id.set_amount_label).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            strengthEditorView.findViewById<Guideline>(R.id.middle).setGuidelinePercent(1f)
        }
    }

    // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed during
    // the delay. inputFieldType is set before the keyboard opens, so the scroll that follows aims
    // at the note.
    override fun selectPersonalNote()
    {
        lifecycleScope.launch()
        {
            delay(personalNoteDelay)
            inputFieldType = InputFieldType.NOTE
            findViewById<EditText>(R.id.note_text)?.requestFocus()
            // Moves the cursor to the end of any existing note text.
            findViewById<EditText>(R.id.note_text)?.setSelection(findViewById<EditText>(R.id.note_text).text.length)
            softKeyboardController.showKeyboard(findViewById<EditText>(R.id.note_text))
        }
    }

    override fun showAddSetButton()
    {
        findViewById<StrengthEditorView>(R.id.strength_editor_view).findViewById<ConstraintLayout>(R.id.add_set_button).visible()
    }

    override fun hideAddSetButton()
    {
        findViewById<StrengthEditorView>(R.id.strength_editor_view).findViewById<ConstraintLayout>(R.id.add_set_button).gone()
    }

    override fun selectDuration()
    {
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        // Selection runs in the cardio view's own lifecycle scope, through a block built around
        // that view; the distance and speed versions below follow the same pattern.
        cardioEditorView.lifecycle.coroutineScope.launch(block = CardioEditorViewSelectDurationClosure(cardioEditorView))
    }

    override fun selectDistance()
    {
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        cardioEditorView.lifecycle.coroutineScope.launch(block = CardioEditorViewSelectDistanceClosure(cardioEditorView))
    }

    override fun showDistanceInputs()
    {
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        cardioEditorView.findViewById<TextView>(R.id.distance_label).visible()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.distance_input_text).visible()
        cardioEditorView.findViewById<ImageView>(R.id.distance_input_background).visible()
        cardioEditorView.findViewById<TextView>(R.id.distance_input_label).visible()
    }

    override fun showCaloriesInputs()
    {
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        cardioEditorView.findViewById<TextView>(R.id.calories_label).visible()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.calories_input_text).visible()
        cardioEditorView.findViewById<ImageView>(R.id.calories_input_background).visible()
        cardioEditorView.findViewById<TextView>(R.id.calories_input_label).visible()
    }

    override fun selectSpeed()
    {
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        cardioEditorView.lifecycle.coroutineScope.launch(block = CardioEditorViewSelectSpeedClosure(cardioEditorView))
    }

    override fun showSpeedInputs()
    {
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        cardioEditorView.findViewById<TextView>(R.id.speed_label).visible()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.speed_input_text).visible()
        cardioEditorView.findViewById<ImageView>(R.id.speed_input_background).visible()
        cardioEditorView.findViewById<TextView>(R.id.speed_input_label).visible()
    }

    override fun showWorkoutNote(workoutNote: String)
    {
        // Sets the counter, the title and the text, then makes the note container visible.
        updateNoteCharacterCounter(workoutNote.length)
        findViewById<TextView>(R.id.note_title).setText(R.string.workout_note_title)
        findViewById<EditText>(R.id.note_text).setText(workoutNote)
        findViewById<ConstraintLayout>(R.id.note_container).visible()
    }

    override fun showPersonalNote(personalNote: String)
    {
        updateNoteCharacterCounter(personalNote.length)
        findViewById<TextView>(R.id.note_title).setText(R.string.personal_note_title)
        findViewById<EditText>(R.id.note_text).setText(personalNote)
        findViewById<ConstraintLayout>(R.id.note_container).visible()
    }

    fun updateNoteCharacterCounter(length: Int)
    {
        // Always shows the length against 200; for example, 37 characters read "37 / 200". No
        // limit is enforced here.
        findViewById<TextView>(R.id.note_character_counter).text = length.toString() + " / " + 200
    }

    override fun showWeightCalculatedLabel()
    {
        // Shows the future-weight explanation on the status label in the neutral color.
        val statusLabel = findViewById<StatusLabelWidget>(R.id.status_label)
        statusLabel.setStatusColor(StatusLabelWidget.StatusColor.NEUTRAL)
        val warningString = resources.getString(R.string.weight_calculated_future_explanation)
        statusLabel.setStatusMessage(warningString)
        statusLabel.refresh()
    }

    override fun clearInputFocus()
    {
        // Clears focus from the six cardio inputs only; the strength rows are not touched.
        val cardioEditorView = findViewById<CardioEditorView>(R.id.cardio_editor_view)
        cardioEditorView.findViewById<AppCompatEditText>(R.id.hours_text).clearFocus()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.minutes_text).clearFocus()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.seconds_text).clearFocus()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.distance_input_text).clearFocus()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.speed_input_text).clearFocus()
        cardioEditorView.findViewById<AppCompatEditText>(R.id.calories_input_text).clearFocus()
    }

    // offset is the visible height that the keyboard helper reports. For a set, the apply-to-all
    // bar is shown and the scroll is not animated. For the note, the bar is hidden and the scroll
    // is animated. A SET type with position -1 does nothing.
    override fun scrollToFocusedField(offset: Int)
    {
        when (inputFieldType)
        {
            InputFieldType.NOTE -> {
                findViewById<FrameLayout>(R.id.apply_to_all_sets_container).gone()
                scrollToPersonalNote(offset)
            }
            InputFieldType.SET -> {
                if (selectedSetPosition >= 0)
                {
                    findViewById<FrameLayout>(R.id.apply_to_all_sets_container).visible()
                    scrollToSet(selectedSetPosition, offset, false)
                }
            }
            else -> Unit
        }
    }

    // Gives the note a minimum height of 40dp (restoreScrollPosition resets it to 0). The top
    // target sits one keyline above the note. A negative scrollToBottom means the note ends below
    // the visible height; for example, offset 1000, top 900 and height 200 give -100.
    fun scrollToPersonalNote(offset: Int)
    {
        findViewById<ConstraintLayout>(R.id.note_container).minHeight = 40.dpToPx(this)
        val personalNote = findViewById<ConstraintLayout>(R.id.note_container)
        val noteTop = personalNote.absoluteY()
        val top = noteTop - resources.getDimension(R.dimen.keyline1).roundToInt()
        val bottom = personalNote.height + noteTop
        val scrollToTop = top - findViewById<FixedScrollView>(R.id.scroll_view).top
        val scrollToBottom = offset - bottom
        scrollByOffset(scrollToTop, scrollToBottom, true)
    }

    // Returns if no row exists at that index. For the last set, when there are fewer than 5 sets,
    // the add-set button's bottom is used, so the button also scrolls into view. The apply-to-all
    // bar's height is taken off the visible height, since the bar sits above the keyboard.
    fun scrollToSet(selectedSetPosition: Int, offset: Int, animate: Boolean)
    {
        val strengthSetLayout = findViewById<StrengthEditorView>(R.id.strength_editor_view).setsContainer.getChildAt(selectedSetPosition) ?: return
        val setTop = strengthSetLayout.absoluteY()
        val top = (setTop - resources.getDimension(R.dimen.keyline1)).roundToInt()
        val scrollToTop = top - findViewById<FixedScrollView>(R.id.scroll_view).top
        val setBottom: Int
        // The count comes from the activity's own editable data, which onCreate also handed to the
        // presenter.
        val setCount = activityEditableData.sets.size
        if (selectedSetPosition == setCount - 1 && setCount < 5) {
            setBottom = findViewById<StrengthEditorView>(R.id.strength_editor_view).addSetButton.absoluteY() + findViewById<StrengthEditorView>(R.id.strength_editor_view).addSetButton.height
        } else {
            setBottom = strengthSetLayout.absoluteY() + strengthSetLayout.height
        }
        val scrollToBottom = offset - resources.getDimension(R.dimen.apply_to_all_sets_height).roundToInt() - setBottom

        scrollByOffset(scrollToTop, scrollToBottom, animate)
    }

    // A covered bottom wins over a hidden top. With scrollY 300, a scrollToBottom of -120 scrolls
    // to 420. With scrollToTop -500 and a non-negative bottom, it scrolls to max(0, -200) = 0.
    fun scrollByOffset(scrollToTop: Int, scrollToBottom: Int, animate: Boolean)
    {
        val scrollView = findViewById<FixedScrollView>(R.id.scroll_view)
        val targetScroll: Int
        if (scrollToBottom < 0)
        {
            // Move the content up so the bottom of the target is not covered by the keyboard
            val offset = Math.abs(scrollToBottom)
            targetScroll = scrollView.scrollY + offset
        }
        else if (scrollToTop < 0)
        {
            // Move the content down so the top of the target becomes visible
            val offset = Math.abs(scrollToTop)
            targetScroll = max(0, scrollView.scrollY - offset)
        }
        else
        {
            // Target is already visible
            targetScroll = -1
        }

        // -1 marks "no scroll". Both computed targets are non-negative, so the two cases cannot
        // clash.
        if (targetScroll >= 0)
        {
            // Each scroll replaces the stored offset. After two scrolls while the keyboard is
            // open, the restore goes back to the offset from before the second one.
            scrollView.tag = scrollView.scrollY
            if (animate)
            {
                scrollView.smoothScrollTo(0, targetScroll)
            }
            else
            {
                scrollView.scrollTo(0, targetScroll)
            }
        }
        else
        {
            // The target is already visible, so any stored position is kept for the restore.
        }
    }

    /** The keyboard opened: the focused field is scrolled clear of it. */
    override fun onKeyboardChange(visibleHeight: Int)
    {
        // Called with the visible height when the keyboard opens.
        scrollToFocusedField(visibleHeight)
    }

    /** The keyboard closed: the scroll position from before it opened comes back. */
    override fun onKeyboardChanged()
    {
        restoreScrollPosition()
    }

    // Scrolls back only when the stored offset is above the current one, so a user who scrolled
    // further up stays there. The tag is cleared so that a later close cannot reuse the old value.
    override fun restoreScrollPosition()
    {
        val scrollView = findViewById<FixedScrollView>(R.id.scroll_view)
        val currentScroll = scrollView.tag as? Int
        if (currentScroll != null)
        {
            if (currentScroll < scrollView.scrollY)
            {
                scrollView.smoothScrollTo(0, currentScroll)
            }
            scrollView.tag = null
        }
        // Moves focus to the screen container, hides the apply-to-all bar and removes the note's
        // temporary minimum height.
        findViewById<ConstraintLayout>(R.id.screen_container)?.requestFocus()
        findViewById<FrameLayout>(R.id.apply_to_all_sets_container).gone()
        findViewById<ConstraintLayout>(R.id.note_container).minHeight = 0
    }

    // A non-negative position opens the sheet with that set's rest and the apply-to-all option. A
    // negative position uses the rest after the exercise, with null read as 0.
    override fun showRestSelection(position: Int)
    {
        selectedSetPosition = position
        if (position >= 0)
        {
            restSelectionFragment.restSeconds = activityEditableData.sets[position].restAfterSet
            restSelectionFragment.showApplyToAll = true
        }
        else
        {
            restSelectionFragment.restSeconds = activityEditableData.restPeriodAfterExercise ?: 0
        }
        restSelectionFragment.showInContainer(findViewById<ConstraintLayout>(R.id.screen_container))
    }

    override fun returnResult()
    {
        // Sends back the launching intent. super.finish is called directly because the overridden
        // finish calls this method, and calling finish here would loop.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    // Gives every set the chosen rest, rebinds the rows and closes the sheet.
    override fun onApplyToAllSelected(restSeconds: Int)
    {
        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_ACTIVITY_REST_MODIFY)
        for (set in presenter.activityEditableData.sets)
        {
            set.restAfterSet = restSeconds
        }
        presenter.view.bindStrengthSets(presenter.activityEditableData)
        restSelectionFragment.dismiss()
    }

    // For cardio, the rest after the exercise changes. Otherwise the set at selectedSetPosition,
    // as stored by showRestSelection, gets the new rest.
    override fun onRestSelected(restSeconds: Int)
    {
        val setPosition = selectedSetPosition
        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_ACTIVITY_REST_MODIFY)
        if (presenter.activityEditableData.definition.isTypeCardio())
        {
            presenter.activityEditableData.restPeriodAfterExercise = restSeconds
            presenter.view.updateCardioEditor(presenter.activityEditableData)
        }
        else
        {
            presenter.activityEditableData.sets[setPosition].restAfterSet = restSeconds
            presenter.view.bindStrengthSets(presenter.activityEditableData)
        }
        restSelectionFragment.dismiss()
    }

    // Rows are reused by index: existing rows are rebound with bindSet and missing ones are
    // appended. For example, 3 rows and 5 sets rebind rows 0 to 2 and add rows 3 and 4. A
    // DeferredActionRunnable is posted on the container at the end.
    override fun bindStrengthSets(editableData: ActivityEditableData)
    {
        val strengthEditorView = findViewById<StrengthEditorView>(R.id.strength_editor_view)
        val listener = object : ActivityEditorStrengthView.Listener
        {
            // Positions outside the current list are ignored, so a callback from a row whose set
            // was removed changes nothing.
            override fun onSetValueChanged(position: Int, amount: Int)
            {
                if (position >= 0 && position < presenter.activityEditableData.sets.size)
                {
                    presenter.activityEditableData.sets[position].amount = amount
                }
            }

            // A click marks the selection with true, and a focus event (below) with false. If the
            // keyboard is already open, no keyboard callback will come, so the scroll happens here
            // with the helper's content height.
            override fun onValueInputClicked(position: Int)
            {
                inputFieldType = InputFieldType.SET
                selectedSetPosition = position
                presenter.selectionState = ActivityEditorPresenter.SetSelectionState(position, true)
                if (keyboardHelper.isKeyboardVisible)
                {
                    scrollToSet(position, keyboardHelper.contentHeight, true)
                }
            }

            // Moves to the next set, or closes the keyboard after the last one.
            override fun onKeyboardNext(position: Int)
            {
                val nextPosition = position + 1
                if (nextPosition < editableData.sets.size)
                {
                    focusSet(nextPosition)
                }
                else
                {
                    hideKeyboard()
                }
            }

            override fun onRestValueClicked(position: Int)
            {
                selectedSetPosition = position
                presenter.view.showRestSelection(position)
            }

            override fun onSetFocused(position: Int)
            {
                inputFieldType = InputFieldType.SET
                selectedSetPosition = position
                presenter.selectionState = ActivityEditorPresenter.SetSelectionState(position, false)
                if (keyboardHelper.isKeyboardVisible)
                {
                    scrollToSet(position, keyboardHelper.contentHeight, true)
                }
            }

            // Keeps the same set focused after the removal. With focus on 3, removing 1 moves
            // focus to 2. Removing the focused last set 3, which leaves 3 sets, gives min(3, 2) =
            // 2. A removal after the focused set leaves the focus alone.
            override fun onCloseClicked(position: Int)
            {
                presenter.activityEditableData.sets.removeAt(position)
                val setCount = presenter.activityEditableData.sets.size
                val selectionState = presenter.selectionState
                if (selectionState != null)
                {
                    // Keep the focus on the same set after the removal
                    var focusPosition = selectionState.setIndex
                    if (position < focusPosition)
                    {
                        focusPosition--
                    }
                    else if (position <= focusPosition)
                    {
                        focusPosition = min(focusPosition, setCount - 1)
                    }
                    // focusSet is posted, so it runs after the synchronous rebind below has
                    // updated the rows.
                    presenter.view.focusSet(focusPosition)
                }
                presenter.view.bindStrengthSets(presenter.activityEditableData)
                // Below 5 sets, the add-set button is shown again.
                if (setCount < 5)
                {
                    presenter.view.showAddSetButton()
                }
            }

            override fun onWeightChanged(position: Int, weight: Weight)
            {
                if (position >= 0 && position < presenter.activityEditableData.sets.size)
                {
                    presenter.activityEditableData.sets[position].weight = weight
                }
            }
        }

        val setsContainer = strengthEditorView.findViewById<ActivityEditorStrengthView>(R.id.sets_container)
        setsContainer.editableData = editableData
        setsContainer.listener = listener
        editableData.sets.forEachIndexed { index, _ ->
            if (index < setsContainer.childCount)
            {
                (setsContainer.getChildAt(index) as StrengthSetRowView).bindSet(index)
            }
            else
            {
                val data = setsContainer.editableData
                setsContainer.addView(StrengthSetRowView(setsContainer.context, index, data.sets, data.showWeightInput, setsContainer.listener))
            }
        }
        setsContainer.post(DeferredActionRunnable(strengthView = setsContainer))
    }
}
