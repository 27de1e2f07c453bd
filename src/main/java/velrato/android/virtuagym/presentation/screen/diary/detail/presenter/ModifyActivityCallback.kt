/*
 * Reloads the presenter's items after an activity is modified; the activity id passed in is
 * ignored.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

class ModifyActivityCallback(private val presenter: TrainingDetailsPresenter) : (Int) -> Unit {

    override fun invoke(userActivityID: Int) {
        presenter.loadItems(true)
    }

}
