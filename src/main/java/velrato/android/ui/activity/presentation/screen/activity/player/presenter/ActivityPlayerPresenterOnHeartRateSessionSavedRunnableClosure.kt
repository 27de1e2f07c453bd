/*
 * A no-argument function whose invocation throws NullPointerException every time.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter

class ActivityPlayerPresenterOnHeartRateSessionSavedRunnableClosure : () -> Unit {

    override operator fun invoke() {
        throw NullPointerException()
    }
}
