/*
 * Int callback that ignores the picked index and reloads notes through the presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter

class NoteOverviewPresenterOnDeleteItemOptionPickedClosure(val presenter: NoteOverviewPresenter) :
    (Int) -> Unit {

    override fun invoke(clicked: Int) = presenter.loadNotes()
}
