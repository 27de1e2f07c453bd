/*
 * Card view that inflates its own layout, a title plus an EditText for the note, and serves as the
 * view of its own ActivityNoteCardPresenter. Callers pass a note to presenter.bindNote, which
 * picks showNote, showEmptyHint or hideCard.
 */
package velrato.android.ui.activity.presentation.screen.activity.notes.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNoteCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * A card with a title and one note; the note can be made editable.
 */
class ActivityNoteCard(context: Context, attrs: AttributeSet?) : CardView(context, attrs), ActivityNoteCardPresenter.View {

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var presenter: ActivityNoteCardPresenter

    private val titleView: TextView
    private val noteView: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_activity_note_card, this, true)
        titleView = findViewById(R.id.note_title)
        noteView = findViewById(R.id.note_text)
        // In the layout editor preview no injection happens, so presenter and accentColor stay
        // uninitialized and any use of them there would throw.
        if (!isInEditMode) {
            InjectorActivityUI.getViewComponent(this).injectActivityNoteCard(this)
            presenter.view = this
            titleView.setTextColor(accentColor.getColorValue())
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setEditable(editable: Boolean) {
        noteView.isEnabled = editable
    }

    val note: String
        get() = noteView.text.toString()

    override fun showNote(note: String) {
        // Both show paths make the card visible again, because an earlier bind may have set it
        // GONE through hideCard.
        visibility = View.VISIBLE
        noteView.setText(note)
    }

    override fun showEmptyHint() {
        visibility = View.VISIBLE
        // The text is cleared first because an EditText shows its hint only while it is empty.
        noteView.setText("")
        noteView.setHint(R.string.add_note)
    }

    override fun hideCard() {
        visibility = View.GONE
    }
}
