package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

/**
 * Generates the activation link once a coach-clients sync has finished.
 */
class ActivateElriTecPresenterGenerateActivationLinkWhenSyncFinishedClosure(
    private val presenter: ActivateElriTecPresenter
) : CaltaDorSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.generateActivationLink()
    }
}
