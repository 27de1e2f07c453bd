/*
 * Done-action callback for the password field that submits as registration while the presenter is
 * registering, and as login otherwise.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

class CmaAccessActivitySetPasswordActionDoneListenerClosure(val activity: CmaAccessActivity) : () -> Unit
{
    override fun invoke()
    {
        if (activity.presenter.isRegistering)
        { activity.presenter.register() }
        else
        { activity.presenter.login() }
    }
}
