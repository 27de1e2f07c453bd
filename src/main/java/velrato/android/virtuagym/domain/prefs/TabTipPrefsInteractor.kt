package velrato.android.virtuagym.domain.prefs

import velrato.android.common.VelratoAppBase
import javax.inject.Inject

/**
 * Tells whether the coach's tab tips are still to be shown.
 */
class TabTipPrefsInteractor @Inject constructor() {

    /**
     * True until the notes tab's tip card is dismissed (NoteOverviewFragment clears it).
     */
    val isCoachNotesTipEnabled: Boolean
        get() = VelratoAppBase.prefs.getBoolean("coach.tab_tip_coach_notes_enabled", true)
}
