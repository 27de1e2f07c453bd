/*
 * Screen showing an activity's workout note and personal note in two ActivityNoteCards, configured
 * by intent extras. onCreate injects the presenter, attaches this view and then binds the
 * ActivityInfo from the intent. The presenter calls back showNotes and showSelectedOption. Back
 * press optionally saves the personal note and returns it as the result.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.activity.notes.ActivityNotesClickListener
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNotesPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Shows the coach's workout note and the user's own note of an activity; the personal note can be
 * edited and is saved when the screen is left (with auto save on).
 */
class ActivityNotesActivity : BaseActivity(), ActivityNotesPresenter.View {

    @Inject
    lateinit var presenter: ActivityNotesPresenter

    private lateinit var workoutNoteCard: ActivityNoteCard
    private lateinit var personalNoteCard: ActivityNoteCard

    /**
     * Auto save is on unless the caller passes false.
     */
    private val autoSaveEnabled by lazy { intent.getBooleanExtra(EXTRA_AUTO_SAVE_ENABLED, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_notes)
        InjectorActivityUI.getActivityComponent(this).injectActivityNotesActivity(this)
        // This must come before presenter.bind below, which calls showNotes and showSelectedOption
        // on this view.
        presenter.view = this

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.edit_note)

        workoutNoteCard = findViewById(R.id.workout_note_card)
        personalNoteCard = findViewById(R.id.personal_note_card)
        workoutNoteCard.setEditable(false)
        workoutNoteCard.setOnClickListener(ActivityNotesClickListener(this, 1))
        // The numbers 1 and 2 match OPTION_WORKOUT_NOTE and OPTION_PERSONAL_NOTE.
        personalNoteCard.setOnClickListener(ActivityNotesClickListener(this, 2))

        // A missing extra gives null. The presenter then shows null notes, so the workout card
        // hides and the personal card shows its hint by default.
        presenter.bind(intent.getSerializableExtra(EXTRA_ACTIVITY_INFO) as ActivityInfo?)
    }

    override fun showNotes(workoutNote: String?, personalNote: String?) {
        // Defaults differ: an empty workout note hides its card, while an empty personal note
        // keeps its card with the add-note hint.
        workoutNoteCard.presenter.bindNote(workoutNote, intent.getBooleanExtra(EXTRA_WORKOUT_NOTE_HIDE_WHEN_EMPTY, true))
        personalNoteCard.presenter.bindNote(personalNote, intent.getBooleanExtra(EXTRA_PERSONAL_NOTE_HIDE_WHEN_EMPTY, false))
    }

    override fun showSelectedOption(option: Int) {
        // Only the personal card's editability follows the option. The workout card stays
        // read-only from onCreate.
        personalNoteCard.setEditable(option == ActivityNotesPresenter.OPTION_PERSONAL_NOTE)
    }

    override fun getPersonalNote(): String = personalNoteCard.note

    override fun close() {
        // The launching intent is reused as result data, so the caller gets its own extras back
        // plus the personal note. The note is returned even when auto save is off.
        val data = intent
        data.putExtra(EXTRA_PERSONAL_NOTE, getPersonalNote())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (autoSaveEnabled) {
            // close runs from the presenter's callback, after the async update. With no stored
            // activity it runs at once.
            presenter.savePersonalNote { close() }
        } else {
            close()
        }
    }

    companion object {
        const val EXTRA_ACTIVITY_INFO = "extra_activity_info"
        const val EXTRA_WORKOUT_NOTE_HIDE_WHEN_EMPTY = "extra_workout_note_hide_when_empty"
        const val EXTRA_PERSONAL_NOTE_HIDE_WHEN_EMPTY = "extra_personal_note_hide_when_empty"
        const val EXTRA_AUTO_SAVE_ENABLED = "extra_auto_save_enabled"
        const val EXTRA_PERSONAL_NOTE = "extra_personal_note"
    }
}
