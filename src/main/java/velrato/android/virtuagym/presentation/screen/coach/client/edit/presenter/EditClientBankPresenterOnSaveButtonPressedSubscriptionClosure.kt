package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

/** Closes the screen once the bank details have been saved. */
class EditClientBankPresenterOnSaveButtonPressedSubscriptionClosure(private val presenter: EditClientBankPresenter) : (Int) -> Unit {

    /**
     * Ignores the result value; any emitted save result finishes the screen.
     */
    override fun invoke(result: Int) {
        presenter.view.finish()
    }
}
