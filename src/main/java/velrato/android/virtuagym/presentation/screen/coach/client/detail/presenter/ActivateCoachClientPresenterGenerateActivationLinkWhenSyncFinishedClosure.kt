/*
 * A sync-finished callback for the all-clients sync that asks the given presenter to generate the
 * activation link.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

class ActivateCoachClientPresenterGenerateActivationLinkWhenSyncFinishedClosure(
    private val presenter: ActivateCoachClientPresenter
) : AllCoachClientsSyncFinishedAction() {
    override fun onSyncFinished() {
        presenter.generateActivationLink()
    }
}
