/*
 * Wraps the Google Sign-In and Fitness APIs behind one application-context helper.
 * getSignInAccount, hasAllScopes and createHistoryClient all use the same three read scopes, and a
 * history client is only produced once all three are granted. readData runs a history request
 * synchronously and turns it into a GoogleFitReadResult, and disconnect turns Fit off and revokes
 * access.
 */
package velrato.android.virtuagym.domain.googlefit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.tasks.Tasks
import velrato.android.logging.Logger
import javax.inject.Inject

class GoogleFitClient @Inject constructor() {

    @Inject
    lateinit var applicationContext: Context

    /**
     * Does nothing when no account has signed in, so calling it repeatedly is harmless.
     */
    fun disconnect() {
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(applicationContext)
        if (googleSignInAccount != null) {
            val config = Fitness.getConfigClient(applicationContext, googleSignInAccount)
            config.disableFit()
            GoogleSignIn.getClient(
                applicationContext,
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).revokeAccess()
        }
    }

    /**
     * Tasks.await blocks the calling thread until the request finishes, so this must run off the
     * main thread. Any failure is logged and turned into null.
     */
    fun readData(client: HistoryClient, request: DataReadRequest): GoogleFitReadResult? {
        return try {
            val response = Tasks.await(client.readData(request))
            GoogleFitReadResult(response.status, response.buckets, response.dataSets)
        } catch (ex: Exception) {
            Logger.recordThrowable(ex)
            null
        }
    }

    fun getSignInAccount(): GoogleSignInAccount {
        return GoogleSignIn.getAccountForScopes(
            applicationContext,
            Fitness.SCOPE_BODY_READ,
            Fitness.SCOPE_ACTIVITY_READ,
            Fitness.SCOPE_LOCATION_READ
        )
    }

    /**
     * Returns null until the user has granted all three scopes.
     */
    fun createHistoryClient(): HistoryClient? {
        val account = getSignInAccount()

        return if (hasAllScopes(account)) {
            Fitness.getHistoryClient(applicationContext, account)
        } else {
            null
        }
    }

    /**
     * The scope list must stay the same as in getSignInAccount and
     * GoogleFitInteractor.startSignIn, or the checks and requests drift apart.
     */
    fun hasAllScopes(account: GoogleSignInAccount): Boolean {
        return GoogleSignIn.hasPermissions(
            account,
            Fitness.SCOPE_BODY_READ,
            Fitness.SCOPE_ACTIVITY_READ,
            Fitness.SCOPE_LOCATION_READ
        )
    }
}
