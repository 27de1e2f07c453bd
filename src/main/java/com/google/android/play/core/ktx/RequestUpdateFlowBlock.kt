package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns a new [Flow] that can be used to coordinate a flexible in-app update.
 *
 * @param appUpdateManager The [AppUpdateManager] instance that provides the [AppUpdateInfo] and
 *   can be used to start a flexible in-app update.
 *
 * @see [AppUpdateResult] for a description of all possible values emitted by the returned [Flow].
 */
@ExperimentalCoroutinesApi
fun requestUpdateFlow(
  appUpdateManager: AppUpdateManager
): Flow<AppUpdateResult> = callbackFlow {
  // Set up the listener for in-progress and downloaded updates.
  val listener =
    AppUpdatePassthroughListener(
      InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
          // The flow stays open after Downloaded; only a close ends it.
          InstallStatus.DOWNLOADED -> tryOffer(AppUpdateResult.Downloaded(appUpdateManager))
          else -> tryOffer(AppUpdateResult.InProgress(state))
        }
      },
      onCancel = { close() }
    )

  appUpdateManager.appUpdateInfo
    .addOnSuccessListener { appUpdateInfo ->
      when (appUpdateInfo.updateAvailability()) {
        UpdateAvailability.UPDATE_AVAILABLE,
        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
          when (appUpdateInfo.installStatus()) {
            InstallStatus.DOWNLOADED -> {
              tryOffer(AppUpdateResult.Downloaded(appUpdateManager))
              // An already downloaded update is terminal here: the flow closes and no listener is
              // registered.
              close()
            }
            else -> {
              // The listener is registered before Available is emitted, so states from an update
              // started in response are not missed.
              appUpdateManager.registerListener(listener)
              tryOffer(AppUpdateResult.Available(appUpdateManager, appUpdateInfo))
            }
          }
        }
        UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
          tryOffer(AppUpdateResult.NotAvailable)
          close()
        }
        // UNKNOWN availability ends the flow with an InstallException instead of emitting a
        // result.
        UpdateAvailability.UNKNOWN -> close(InstallException(InstallErrorCode.ERROR_UNKNOWN))
      }
    }
    .addOnFailureListener { exception ->
      close(exception)
    }

  // Keeps the flow open until it is closed or collection stops, then removes the listener.
  awaitClose {
    appUpdateManager.unregisterListener(listener)
  }
}
