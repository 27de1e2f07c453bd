/*
 * Reacts to an emitted value by having the presenter's view show its error, and both result-type
 * branches make the same call.
 */
package app.coach.callbacks

import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter
import rx.functions.Action1

class AddClientViewAction(
    val presenter: AddClientPresenter,
    val resultType: Int
) : Action1<Any> {

    override fun call(value: Any) {
        when (resultType) {
            0 -> presenter.view.showError()
            else -> presenter.view.showError()
        }
    }
}
