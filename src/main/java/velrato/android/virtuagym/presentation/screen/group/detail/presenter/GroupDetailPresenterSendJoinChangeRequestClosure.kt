/*
 * Suspend callable with no arguments whose invoke does nothing.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter

class GroupDetailPresenterSendJoinChangeRequestClosure : suspend () -> Unit {
    override suspend fun invoke() {}
}
