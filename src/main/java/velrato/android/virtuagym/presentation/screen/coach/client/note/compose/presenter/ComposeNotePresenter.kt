/*
 * Holds the compose-note screen's shared state and collaborators rather than logic: the activity
 * implements View, assigns itself to view and then works through the injected fields. The note
 * field stays null until an edit loads the stored note, and once it is set, saving re-stores that
 * note instead of creating a new one. Subscriptions collects the screen's pending loads and saves
 * so they can be cleared together.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter

import velrato.android.coaching.domain.db.note.MemberNoteRepository
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model.ComposeNoteSaveInteractor
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ComposeNotePresenter @Inject constructor() : ScreenPresenter() {

    lateinit var view: View
    /**
     * Null while composing a new note; only the activity's load query sets it, when a local note
     * id was passed.
     */
    var note : MemberNote? = null

    @Inject lateinit var createInteractor: ComposeNoteSaveInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var noteRepository: MemberNoteRepository
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    val subscriptions = CompositeSubscription()

    interface View {
        // Null means no stored note is being edited, so the screen composes a new one.
        val localNoteId: Long?
        val recipientPosition: Int
        val messageText: String

        fun closeScreen()
        fun focusMessageInput()
        fun showNoteText(note: String)
        fun showAvatar(avatar: String)
        fun showUsername(username: String)
    }
}
