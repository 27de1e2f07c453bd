/*
 * Lets the user write or edit a note and hands it back to the caller. The incoming note in
 * EXTRA_ACTIVITY_NOTE picks the toolbar title and fills the text field. finish writes the field's
 * current text back into the same extra and sets RESULT_OK, so every way of closing returns the
 * note.
 */
package velrato.android.ui.activity.presentation.screen.activity.editnote.view

import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.sportgooi.R

class ActivityPlayerEditNoteActivity : BaseActivity() {

    companion object {
        const val EXTRA_ACTIVITY_NOTE = "extra_activity_note"
    }

    override fun finish() {
        // This has to run before super.finish, because the result intent is read once the activity
        // finishes.
        intent.putExtra(EXTRA_ACTIVITY_NOTE, findViewById<EditText>(R.id.activity_note).text.toString())
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_player_edit_note_view)
        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar))
        displayBackArrow(findViewById<BrandAwareToolbar>(R.id.toolbar))

        val note = intent.getStringExtra(EXTRA_ACTIVITY_NOTE)

        // A missing or empty note gives the "add" title, and any other text gives the "edit"
        // title.
        if (note == null || note.isEmpty()) {
            supportActionBar?.title = resources.getString(R.string.add_note)
        } else {
            supportActionBar?.title = resources.getString(R.string.edit_note)
        }

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<RelativeLayout>(R.id.root_view))

        // The extra is read again here, with the same value as note above.
        val noteText = intent.getStringExtra(ActivityPlayerEditNoteActivity.EXTRA_ACTIVITY_NOTE)
        findViewById<EditText>(R.id.activity_note).setText(noteText)
        // The cursor goes to the end of the text, so the note "abc" gives selection 3.
        findViewById<EditText>(R.id.activity_note).setSelection(findViewById<EditText>(R.id.activity_note).text.length)
    }
}
