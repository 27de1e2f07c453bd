package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

/** Closes the screen once the address has been saved. */
class EditClientAddressPresenterOnSaveButtonPressedSubscriptionClosure(private val presenter: EditClientAddressPresenter) : (Int) -> Unit {

    /**
     * The save result value is not read; any emitted result closes the screen.
     */
    override fun invoke(result: Int) {
        presenter.view.finish()
    }
}
