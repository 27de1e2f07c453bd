/*
 * Presenter that reads, saves and deletes passwords through the Google Smart Lock Credentials API
 * for a GoogleSmartLockView. attachView must run first: it stores the view and builds the
 * auto-managed GoogleApiClient that the other calls use, and only deleteCredential checks that the
 * client exists. Results arrive either in result callbacks or, when the user must confirm, through
 * a prompt started on the view's activity whose outcome the host forwards to onActivityResult.
 */
package velrato.android.common.presentation.google.smartlock.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvingResultCallbacks
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.google.smartlock.view.GoogleSmartLockView
import velrato.android.logging.Logger
import javax.inject.Inject

class GoogleSmartLockPresenter @Inject constructor() : Presenter(), GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    lateinit var view: GoogleSmartLockView
    private lateinit var googleApiClient: GoogleApiClient
    /**
     * Last credential from requestCredentials or from the RC_READ branch of onActivityResult;
     * deleteCredential does nothing while it is null.
     */
    internal var readCredential: Credential? = null
    /**
     * Credential waiting for a connected client; saveCredentialIfConnected sets it and clears it
     * once the save succeeds or fails for good.
     */
    private var pendingSaveCredential: Credential? = null

    /* connection callbacks */

    override fun onConnected(bundle: Bundle?) {
        if (pendingSaveCredential != null) {
            saveCredentialIfConnected(pendingSaveCredential)
        }
    }

    override fun onConnectionSuspended(i: Int) {
        // empty
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger.logWithDefaultTag("onConnectionFailed:" + connectionResult)
    }

    /* smart lock */

    fun requestCredentials() {
        // Requests stored credentials that include passwords.
        val credentialRequest = CredentialRequest.Builder()
                .setSupportsPasswordLogin(true)
                .build()
        Auth.CredentialsApi.request(googleApiClient, credentialRequest).setResultCallback(ResultCallback<CredentialRequestResult> { result ->
            val credential = result.credential
            if (result.status.isSuccess && credential != null) {
                readCredential = credential
                view.onCredentialRetrieved(credential)
            } else if (result.status.hasResolution()) {
                // The user's choice arrives later in onActivityResult under RC_READ; a failure
                // without a resolution is dropped silently.
                result.status.startResolutionForResult(view.activity, RC_READ)
            }
        })
    }

    fun saveCredential(username: String, password: String) {
        val credential = Credential.Builder(username)
                .setPassword(password)
                .build()
        // If the save call throws IllegalStateException, the error is swallowed and the view is
        // never told the save finished.
        try {
            Auth.CredentialsApi.save(googleApiClient, credential).setResultCallback(ResultCallback<Status> { status ->
                if (!status.isSuccess && status.hasResolution()) {
                    status.startResolutionForResult(view.activity, RC_SAVE)
                } else {
                    view.onCredentialSaveFinished()
                }
            })
        } catch (e: IllegalStateException) {
            // ignored
        }
    }

    private fun saveCredentialIfConnected(credential: Credential?) {
        // Stored first so that, while the client is not connected, onConnected can retry with the
        // same credential.
        pendingSaveCredential = credential
        if (googleApiClient.isConnected) {
            // ResolvingResultCallbacks starts any resolution itself with RESOLVE_HINT, which
            // equals RC_SAVE, so its outcome lands in the RC_SAVE branch of onActivityResult.
            val callback = object : ResolvingResultCallbacks<Result>(view.activity, RESOLVE_HINT) {
                override fun onSuccess(result: Result) {
                    val status = result as Status
                    Logger.logWithDefaultTag("save:SUCCESS:" + status)
                    pendingSaveCredential = null
                }

                override fun onUnresolvableFailure(status: Status) {
                    Logger.logWithDefaultTag("save:FAILURE:" + status)
                    pendingSaveCredential = null
                }
            }
            Auth.CredentialsApi.save(googleApiClient, pendingSaveCredential!!).setResultCallback(callback)
        }
    }

    fun deleteCredential() {
        if (readCredential != null) {
            // This guard lets deleteCredential run before attachView or after a disconnect without
            // throwing.
            if (this::googleApiClient.isInitialized && googleApiClient.isConnected) {
                Auth.CredentialsApi.delete(googleApiClient, readCredential!!)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_READ -> if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)
                    if (credential != null) {
                        readCredential = credential
                        view.onCredentialRetrieved(credential)
                    } else {
                        Logger.logMessage("Credential Read Failed : result ok : data ok : credential null")
                    }
                } else {
                    Logger.logMessage("Credential Read Failed : result ok : data null")
                }
            } else {
                Logger.logMessage("Credential Read Failed")
            }
            RC_SAVE -> {
                if (resultCode == Activity.RESULT_OK) {
                    Logger.logWithDefaultTag("Credentials saved.")
                } else {
                    Logger.logWithDefaultTag("Credential save failed.")
                }
                // Runs for any result code, so the view hears the save finished whether or not the
                // user accepted it.
                view.onCredentialSaveFinished()
            }
            else -> {
            }
        }
    }

    fun attachView(view: GoogleSmartLockView) {
        this.view = view
        val googleApiClientBuilder = GoogleApiClient.Builder(view.activity)
                              .addConnectionCallbacks(this)
                              .enableAutoManage(this.view.activity, 0, this)
                              .addApi(Auth.CREDENTIALS_API)
        googleApiClient = googleApiClientBuilder.build()
    }

    /**
     * Requires attachView to have run; auto-management is stopped before disconnecting so the
     * activity no longer drives the client.
     */
    fun disconnectClient() {
        googleApiClient.stopAutoManage(view.activity)
        googleApiClient.disconnect()
    }

    companion object {
        internal const val RC_READ = 1
        private const val RESOLVE_HINT = 2
        internal const val RC_SAVE = 2
    }

}
