/*
 * Implements the compose-note screen: it builds a note-type spinner, shows the current user's
 * avatar and name, and on the send action writes a note to the local store through the presenter's
 * interactor. When the intent carries a local note id, onResume loads that stored note into the
 * presenter, and from then on send updates it instead of creating one. A successful save requests
 * a sync of the selected client and then closes the screen. Pending loads and saves live in the
 * presenter's subscriptions, which are cleared on every pause.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.applyNavigationBarInsets
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter.ComposeNotePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_compose_note.*
import app.data.rxmap.SqlQueryBuilderFactory
import javax.inject.Inject

class ComposeNoteActivity : BaseActivity(), ComposeNotePresenter.View {

    @Inject lateinit var presenter: ComposeNotePresenter
    @Inject lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_note)
        // Injection has to come before the presenter is touched below, because presenter and
        // imageLoader are lateinit.
        Injector.getActivityComponent(this).injectComposeNoteActivity(this)
        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.setTitle(R.string.write_a_note_title)
        scroll_view.attachToolbar(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)
        scroll_view.applyNavigationBarInsets()

        val preSelectedMemberNoteType = intent.getSerializableExtra("extra_type") as MemberNoteType?

        val strings: MutableList<String> = ArrayList()
        // Stays 0, the first entry, when no type was passed or none matches.
        var selectionIndex = 0
        for (memberNoteType in MemberNoteType.values()) {
            // The types are matched by technicalValue, and strings.size is read before the add, so
            // it equals this type's index. For example, if the third value matches, size is 2 at
            // that point and selectionIndex becomes 2.
            if (preSelectedMemberNoteType != null && memberNoteType.technicalValue == preSelectedMemberNoteType.technicalValue) {
                selectionIndex = strings.size
            }
            strings.add(getString(memberNoteType.nameResId))
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, strings)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        to_spinner.adapter = adapter
        to_spinner.setSelection(selectionIndex)

        // The view must be assigned before the calls that go through presenter.view. The avatar
        // and name shown are the signed-in user's, not the client's.
        presenter.view = this
        presenter.view.showAvatar(presenter.userDetails.avatar)
        presenter.view.showUsername(presenter.userDetails.displayName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_compose)
        return true
    }

    override fun closeScreen() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.send) {
            // The spinner list was filled in values() order, so the selected position indexes the
            // same enum entry.
            val memberNoteType = MemberNoteType.values()[presenter.view.recipientPosition]
            val noteText = presenter.view.messageText

            val interactor = presenter.createInteractor
            val clubId = VelratoAppBase.prefs.getPrimaryClubId()
            val newNote = MemberNote(
                    null,
                    null,
                    interactor.coachClientRepository.getSelectedLocalMemberId(),
                    interactor.coachClientRepository.getSelectedMemberId(),
                    clubId,
                    Timestamp.now(),
                    noteText,
                    memberNoteType.technicalValue,
                    interactor.userDetails.avatar,
                    interactor.userDetails.displayName,
                    interactor.userDetails.userId.toLong(),
                    Timestamp.now(),
                    false,
                    true
            )
            // Only the single held at the moment of subscription below is subscribed, and in edit
            // mode it is replaced.
            var single = interactor.dataMapper.insertNotes(listOf(newNote)).applySchedulers()

            // When an existing note is being edited, that note is saved instead
            val existingNote = presenter.note
            // In edit mode the loaded note is changed in place and written back through the same
            // insertNotes call that new notes use, flagged dirty and stamped with a new modified
            // time.
            if (existingNote != null) {
                existingNote.noteText = noteText
                existingNote.memberNoteType = memberNoteType.technicalValue
                val updateInteractor = presenter.createInteractor
                existingNote.isDirty = true
                existingNote.timestampModified = Timestamp.now()
                single = updateInteractor.dataMapper.insertNotes(listOf(existingNote)).applySchedulers()
            }

            // The sync is requested and the screen closes only after the local write succeeds.
            val subscription = single.subscribeOnSuccess {
                presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
                presenter.view.closeScreen()
            }
            // Adding the save to the presenter's composite ties it to onPause, which cancels it if
            // the screen pauses before the write finishes.
            presenter.subscriptions.add(subscription)

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showNoteText(note: String) {
        message.setText(note)
        message.setSelection(note.length)
    }

    override fun showAvatar(avatar: String) {
        val builder = imageLoader.loadThumb(avatar, ImageQualityPath.NOTE_THUMB_220_220)
        builder.centerCrop()
        builder.into(image)
    }

    override fun showUsername(username: String) {
        this.username.text = username
    }

    override fun onPause() {
        super.onPause()
        // clear unsubscribes the pending work but keeps the composite usable for the subscriptions
        // onResume adds later.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        val localNoteId = presenter.view.localNoteId
        // Editing mode: load the stored note by local _id and prefill the text once it arrives.
        // Issued on each resume until the note is loaded, as onPause drops pending queries.
        if (localNoteId != null && presenter.note == null) {
            val queryBuilder = SqlQueryBuilderFactory.create()
            queryBuilder.from("member_note")
            queryBuilder.where("_id")
            queryBuilder.equalTo(localNoteId)
            // first() throws when no row has this _id, so in that case the success callback never
            // runs and the text is not prefilled.
            presenter.subscriptions.add(
                presenter.noteRepository.queryNotes(queryBuilder.build())
                        .map { it.first() }
                        .applySchedulers()
                        .subscribeOnSuccess { note ->
                            presenter.note = note
                            // Setting presenter.note switches send to the update path and stops
                            // later resumes from querying again.
                            presenter.view.showNoteText(note.noteText)
                        }
            )
        }
        // Focus is requested on every resume, both when composing and when editing.
        presenter.view.focusMessageInput()

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COACH_NOTE_COMPOSE)
    }

    override fun focusMessageInput() {
        // post defers requestFocus to the view's message queue, so it runs after the current
        // lifecycle callback.
        message.post {
            message.requestFocus()
        }
    }

    override val recipientPosition: Int
        get() = to_spinner.selectedItemPosition

    override val localNoteId: Long?
        get() {
            // A missing extra reads as 0 and is mapped to null, so a stored id of 0 would also be
            // treated as a new note.
            val localNoteId = intent.getLongExtra("extra_local_note_id", 0L)
            return if (localNoteId == 0L) null else localNoteId
        }

    override val messageText: String
        get() = message.text.toString()

    companion object
}
