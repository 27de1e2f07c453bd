/*
 * Opens the notes screen for an activity entry, passing the entry and two hide-when-empty flags as
 * intent extras. The launching Activity is field-injected, so openActivityNotes must run only
 * after injection or the lateinit access throws.
 */
package velrato.android.ui.activity.presentation.navigation

import android.app.Activity
import android.content.Intent
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNotesActivity
import javax.inject.Inject

class NavigatorActivityUI @Inject constructor() {

    @Inject
    lateinit var activity: Activity

    fun openActivityNotes(activityInfo: ActivityInfo?, workoutNoteHideWhenEmpty: Boolean, personalNoteHideWhenEmpty: Boolean) {
        val intent = Intent(activity, ActivityNotesActivity::class.java)
        intent.putExtra(
                "extra_activity_info",
                activityInfo
        )
        intent.putExtra(
                "extra_workout_note_hide_when_empty",
                workoutNoteHideWhenEmpty
        )
        intent.putExtra(
                "extra_personal_note_hide_when_empty",
                personalNoteHideWhenEmpty
        )
        intent.putExtra(
                "extra_auto_save_enabled",
                false
        )
        // The result returns to the host's onActivityResult under request code 11, and auto save
        // is always sent as false.
        activity.startActivityForResult(intent, 11)
    }
}
