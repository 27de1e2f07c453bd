package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import kotlinx.coroutines.channels.SendChannel

/**
 * The states emitted by [requestUpdateFlow].
 */
sealed class AppUpdateResult {
    /** No update is available. */
    object NotAvailable : AppUpdateResult()

    /** An update is available; [updateInfo] starts it through [appUpdateManager]. */
    class Available(val appUpdateManager: AppUpdateManager, val updateInfo: AppUpdateInfo) : AppUpdateResult()

    /** An update is being downloaded or installed. */
    class InProgress(val installState: InstallState) : AppUpdateResult()

    /** The update is downloaded; completing it restarts the app. */
    class Downloaded(val appUpdateManager: AppUpdateManager) : AppUpdateResult() {
        fun completeUpdate() = appUpdateManager.completeUpdate()
    }
}

/**
 * Passes install states on to [listener]; a cancelled install calls [onCancel] instead.
 */
internal class AppUpdatePassthroughListener(
    private val listener: InstallStateUpdatedListener,
    private val onCancel: () -> Unit
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == com.google.android.play.core.install.model.InstallStatus.CANCELED) {
            onCancel()
        } else {
            listener.onStateUpdate(state)
        }
    }
}

/** Sends [element] if the channel has room; returns whether it was sent. */
internal fun <E> SendChannel<E>.tryOffer(element: E): Boolean = trySend(element).isSuccess
