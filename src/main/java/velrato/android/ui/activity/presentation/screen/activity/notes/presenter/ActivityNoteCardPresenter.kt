package velrato.android.ui.activity.presentation.screen.activity.notes.presenter

import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject

/**
 * Presenter of a card with one note: an empty note shows a hint, or hides the card when asked to.
 */
class ActivityNoteCardPresenter @Inject constructor() : Presenter() {

    interface View {
        fun showNote(note: String)
        fun showEmptyHint()
        fun hideCard()
    }

    lateinit var view: View

    fun bindNote(note: String?, hideWhenEmpty: Boolean) {
        when {
            !note.isNullOrEmpty() -> view.showNote(note)
            hideWhenEmpty -> view.hideCard()
            else -> view.showEmptyHint()
        }
    }
}
