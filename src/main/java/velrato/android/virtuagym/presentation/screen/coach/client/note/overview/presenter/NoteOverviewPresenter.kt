/*
 * Loads the selected client's notes as list items. refreshNotes may show the tip card and then
 * calls loadNotes. loadNotes builds a member_note query from both member ids, an optional noteType
 * filter and a newest-first order. It maps each row to NoteOverViewNoteItem and hands the list to
 * NoteOverviewCallback. Injection must be finished and view assigned before either method runs,
 * since both read lateinit properties.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter

import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewView
import javax.inject.Inject
import java.util.Locale
import rx.subscriptions.CompositeSubscription
import app.data.rxmap.SqlQueryBuilderFactory
import coach.note.overview.NoteOverviewCallback

class NoteOverviewPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var model: NoteOverviewInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    val subscriptions = CompositeSubscription()

    /**
     * Must be set before refreshNotes or the sync action runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: NoteOverviewView

    /**
     * Null leaves notes of every type in the query; a value adds the note_type condition.
     */
    var noteType: MemberNoteType? = null


    fun refreshNotes() {
        if (tabTipPrefsInteractor.isCoachNotesTipEnabled) {
            view.showTipCard()
        }
        loadNotes()
    }

    fun loadNotes() {
        // Copied to a local so the null check smart-casts; the mutable property could not be
        // smart-cast.
        val type = noteType
        val repository = model.repository
        val localMemberId = repository.coachClientRepository.getSelectedLocalMemberId()
        // Matching either id keeps notes that carry only a local or only a remote member id; with
        // ids 5 and 42 the filter reads (local_member_id = 5 OR member_id = 42) AND deleted = 0.
        val remoteMemberId = repository.coachClientRepository.getSelectedMemberId()
        // Notes of the selected client that are not deleted, newest first
        val where = "(local_member_id = $localMemberId OR member_id = $remoteMemberId) AND deleted = 0"
        // A fresh builder per call, so a type filter from an earlier load never carries over.
        val builder = SqlQueryBuilderFactory.create()
        builder.from("member_note")
        builder.where(where)
        if (type != null) {
            builder.and("note_type")
            builder.equalTo(type.technicalValue)
        }
        builder.orderBy("timestamp DESC")
        // An exception thrown while mapping, such as from a note whose localId is null, goes to
        // OnErrorLogException instead of the callback.
        subscriptions.add(
            repository.queryNotes(builder.build())
                .map { notes ->
                    // An unknown note type becomes null rather than failing the whole list.
                    notes.map { note ->
                        NoteOverViewNoteItem(
                            note.localId!!,
                            note.fromUserAvatar,
                            note.fromUserName,
                            try {
                                // Locale.ENGLISH keeps uppercasing the same on every device,
                                // whatever case rules the device locale has.
                                MemberNoteType.valueOf(note.memberNoteType.uppercase(Locale.ENGLISH))
                            } catch (e: Exception) {
                                null
                            },
                            note.noteText,
                            note.timestamp,
                            (note.fromUserId ?: 0).toInt()
                        )
                    }
                }
                .applySchedulers()
                .subscribe(NoteOverviewCallback(this, 0), OnErrorLogException())
        )
    }
}
