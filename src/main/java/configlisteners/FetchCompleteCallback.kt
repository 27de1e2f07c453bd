package configlisteners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.logging.Logger

/**
 * Completion of the remote config fetch started after the login sync: a successful fetch is
 * activated, so the fetched values take effect; a failed fetch leaves the active values as they
 * were and is only logged.
 */
class FetchCompleteCallback(private val interactor: FirebaseRemoteConfigInteractor) : OnCompleteListener<Void?> {

    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            interactor.remoteConfig.activate()
            Logger.d("REMOTE CONFIG : Fetch and activate succeeded")
        } else {
            Logger.logMessage("REMOTE CONFIG : Fetch failed | " + task.exception?.message)
        }
    }
}
