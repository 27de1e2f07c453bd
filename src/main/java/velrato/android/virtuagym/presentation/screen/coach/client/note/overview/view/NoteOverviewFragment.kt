/*
 * Hosts the notes list of the selected client and acts as the view that NoteOverviewPresenter
 * drives. Injection happens in onCreateView, so the presenter and the other injected fields exist
 * by the time onViewCreated runs. onViewCreated binds the presenter to this fragment and attaches
 * the adapter, the swipe refresh listener and the add button. Each onResume asks the presenter to
 * refresh the notes, and each onPause drops the presenter's subscriptions. Results come back
 * through the show and hide methods, which toggle the list, the empty state, the count text and
 * the refresh spinner.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import app.animation.DialogClickListener
import app.animation.UiActionRunnable
import app.listener.CallbackDispatcher

/**
 * The notes tab of a client: lists the client's notes, newest first. Tapping a note offers to
 * edit or delete it; the add button opens the composer for a new note; pulling down syncs the
 * selected client.
 */
class NoteOverviewFragment : Fragment(), NoteOverviewView,
    NoteOverviewAdapter.OnNoteOverviewItemClickedListener {

    /**
     * These lateinit fields are filled by injection in onCreateView; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: NoteOverviewPresenter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var accentColor: AccentColor

    /**
     * Created with the fragment object, not with its view, and given this fragment, which
     * implements the adapter's item-click listener.
     */
    val noteOverviewAdapter = NoteOverviewAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_coach_client_notes, container, false)
        // Injection runs after inflating but before returning, so onViewCreated can already use
        // presenter.
        Injector.getFragmentComponent(this).injectNoteOverviewFragment(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any presenter call, so that loading results reach this fragment.
        presenter.view = this
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = noteOverviewAdapter
        }
        view.findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener(CallbackDispatcher(this))
        view.findViewById<View>(R.id.add_note).setOnClickListener {
            // Opened as the edit option opens it, without extra_local_note_id: the composer makes a
            // new note for the selected client.
            val activity = presenter.navigator.activity
            // The composer starts from the navigator's activity and returns no result here. New
            // notes appear because onResume refreshes the list when this tab comes back.
            activity.startActivity(Intent(activity, ComposeNoteActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the tab, including coming back from the composer, so added or
        // edited notes show without a manual pull.
        presenter.refreshNotes()
    }

    override fun onPause() {
        super.onPause()
        // Sync and query callbacks touch the view, so they stop while the tab is paused.
        presenter.subscriptions.clear()
    }

    override fun onItemClicked(item: NoteOverViewNoteItem) {
        // Row 0 edits the note, row 1 deletes it (see DialogClickListener kind 2).
        val options = arrayOf(getString(R.string.note_option_edit), getString(R.string.note_option_delete))
        // The listener gets both this fragment and the clicked item, so the chosen row acts on
        // that note.
        val dialog = dialogFactory.getListDialog(options.toList(), DialogClickListener(this, item))
        dialog.show()
    }

    override fun showTipCard() {
        val listener = object : TipCard.Listener {
            override fun onDismiss() {
                // Dismissal is remembered in app preferences under the notes tab tip key.
                VelratoAppBase.prefs.putBoolean("coach.tab_tip_coach_notes_enabled", false)
            }
        }
        val tipCard = requireView().findViewById<TipCard>(R.id.coach_tip_card)
        tipCard.showCard(getString(R.string.notes_tab_tip_title), getString(R.string.notes_tab_tip_explanation), listener)
        // The notes tab passes 3 and 5 here; the performance tab passes 2 and 5 to the same
        // method.
        tipCard.updatePointer(3, 5)
    }

    override fun showNotes(noteItems: List<NoteOverViewNoteItem>) {
        // The list is handed over on the main thread, where the adapter diffs it.
        requireView().findViewById<View>(R.id.list).visible()
        // post queues the handover on the view's thread, so it runs after the list has been made
        // visible.
        requireView().post(UiActionRunnable(this, noteItems))
    }

    override fun showNotesCount(count: Int) {
        // getQuantityString picks the plural form from count and also formats count into it. In
        // English, for example, 1 takes the singular form and 3 the plural, each with the number
        // filled in.
        requireView().findViewById<TextView>(R.id.notes_count).text =
            resources.getQuantityString(R.plurals.notes_count, count, count)
    }

    override fun showNoContent() {
        requireView().findViewById<View>(R.id.no_content).visible()
    }

    override fun hideNoContent() {
        requireView().findViewById<View>(R.id.no_content).gone()
    }

    override fun showNotesList() {
        requireView().findViewById<View>(R.id.list).visible()
    }

    override fun hideNotesList() {
        requireView().findViewById<View>(R.id.list).gone()
    }

    override fun hideRefreshing() {
        // Stops the spinner that a pull-to-refresh started.
        requireView().findViewById<BrandAwareSwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }
}
