/*
 * Wraps a UserProfilePresenter as a function value, forwarding each load result passed to invoke
 * unchanged to its onDataLoaded.
 */
package velrato.android.virtuagym.presentation.screen.profile.presenter

import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor

class UserProfilePresenterStartInitialLoadSubscriptionClosure(val presenter: UserProfilePresenter) : (UserProfileRetrieveInteractor.Result) -> Unit {

    override fun invoke(result: UserProfileRetrieveInteractor.Result) {
        presenter.onDataLoaded(result)
    }
}
