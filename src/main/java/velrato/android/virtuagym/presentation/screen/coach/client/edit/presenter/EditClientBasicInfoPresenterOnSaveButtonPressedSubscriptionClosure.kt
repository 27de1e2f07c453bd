package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

/** Closes the screen once the basic info has been saved. */
class EditClientBasicInfoPresenterOnSaveButtonPressedSubscriptionClosure(private val presenter: EditClientBasicInfoPresenter) : (Int) -> Unit {

    /**
     * The result value is unused; any emitted save result closes the screen.
     */
    override fun invoke(result: Int) {
        presenter.view.finish()
    }
}
