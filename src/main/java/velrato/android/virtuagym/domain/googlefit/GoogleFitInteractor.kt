/*
 * Runs the user-facing Google Fit connect flow. connect stores a listener, checks runtime
 * permissions on Android M and later, and shows an explanation dialog that requests the missing
 * ones. Without missing permissions it goes straight to startSignIn. startSignIn either asks for
 * the Fit scopes with request code 26 or enables the connection at once. The outcome of that
 * request comes back through onActivityResult, which disconnects on cancel and otherwise enables
 * the connection. disconnect clears both the Google account access and the stored GoogleFit state.
 */
package velrato.android.virtuagym.domain.googlefit

import velrato.android.common.presentation.permission.PermissionResult
import rx.functions.Action1
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Build
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit
import velrato.android.virtuagym.pro.sportgooi.R
import app.dispatch.ActionDispatcher
import app.ui.cancel.DialogCancelHandler
import javax.inject.Inject

class GoogleFitInteractor @Inject constructor() {

    @Inject
    lateinit var googleFit: GoogleFit
    @Inject
    lateinit var activity: Activity
    @Inject
    lateinit var permissionRequester: PermissionRequester
    @Inject
    lateinit var permissionChecker: PermissionChecker
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var googleFitClient: GoogleFitClient
    /**
     * Set by connect and called back once the flow ends, so onActivityResult and enableConnection
     * only notify the listener after connect has run.
     */
    var listener: Listener? = null

    /**
     * Results are handled only when googleFit reports it is available, and only for request code
     * 26, the code startSignIn passes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (googleFit.isAvailable) {
            // 26 is the request code of the Google Fit sign-in activity
            if (requestCode == 26) {
                when (resultCode) {
                    // A cancelled sign-in revokes access and disables the stored connection, then
                    // reports onPermissionsGranted rather than onConnectionEnabled.
                    Activity.RESULT_CANCELED -> {
                        disconnect()
                        listener?.onPermissionsGranted()
                    }
                    else -> enableConnection()
                }
            }
        }
    }

    fun disconnect() {
        googleFitClient.disconnect()
        googleFit.disableConnection()
    }

    fun connect(listener: GoogleFitInteractor.Listener) {
        this.listener = listener
        // Below Android M there are no runtime permissions, so the flow goes straight to sign-in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val googleFitBaseLocationPermissionGranted =
                permissionChecker.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

            // ACTIVITY_RECOGNITION is only checked on Android Q and later and only when coarse
            // location is already granted; otherwise this is true, so on older versions coarse
            // location alone decides.
            val googleFitExtendedLocationPermissionGranted =
                if (googleFitBaseLocationPermissionGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionChecker.isPermissionGranted(Manifest.permission.ACTIVITY_RECOGNITION)
                } else {
                    true
                }

            val googleFitPermissionsGranted =
                googleFitBaseLocationPermissionGranted && googleFitExtendedLocationPermissionGranted

            // Ask for location permission if necessary
            if (!googleFitPermissionsGranted) {
                // Android Q and later gets its own explanation text, because that is where
                // activity recognition is also requested.
                val googleFitPermissionResourceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    R.string.google_fit_permissions_description_android_10
                } else {
                    R.string.google_fit_permissions_description
                }
                val messageDialog = dialogFactory.getMessageDialogWithTitleResource(
                    R.string.google_fit_permission,
                    googleFitPermissionResourceId
                )
                // Cancelling the dialog goes to DialogCancelHandler instead of requesting
                // permissions.
                messageDialog.setOnCancelListener(DialogCancelHandler(this))
                messageDialog.setOkListener(object : OkDialog.OkClickedListener {
                    override fun onOkClicked(dialog: Dialog?) {
                        // Fine location is requested here even though only coarse location is
                        // checked above.
                        val permissions = mutableListOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            permissions.add(Manifest.permission.ACTIVITY_RECOGNITION)
                        }

                        // The permission result goes to an ActionDispatcher built around this
                        // interactor, not back into connect directly.
                        permissionRequester.requestPermissions(
                            permissions.toTypedArray(),
                            ActionDispatcher(this@GoogleFitInteractor) as Action1<PermissionResult>
                        )
                        dialog?.dismiss()
                    }
                })
                messageDialog.show()
                // Sign-in is not started while permissions are being requested.
                return
            }
        }

        startSignIn()
    }

    fun startSignIn() {
        // If the account already holds all three scopes, no sign-in screen is shown and the
        // connection is enabled at once.
        if (!googleFitClient.hasAllScopes(googleFitClient.getSignInAccount())) {
            GoogleSignIn.requestPermissions(
                activity,
                26,
                null,
                Fitness.SCOPE_BODY_READ,
                Fitness.SCOPE_ACTIVITY_READ,
                Fitness.SCOPE_LOCATION_READ
            )
        } else {
            enableConnection()
        }
    }

    /**
     * Explains what the Google Fit connection does (the connection overview's tip card).
     */
    fun showTip() {
        dialogFactory.getMessageDialogWithTitleResource(
            R.string.google_fit_tip_title,
            R.string.google_fit_tip_description
        ).show()
    }

    /**
     * Marks the connection enabled and then tells the listener, if connect has set one.
     */
    fun enableConnection() {
        googleFit.enableConnection()
        listener?.onConnectionEnabled()
    }

    /**
     * onConnectionEnabled follows a successful enable, while onPermissionsGranted is called only
     * after a cancelled sign-in.
     */
    interface Listener {
        fun onConnectionEnabled()
        fun onPermissionsGranted()
    }
}
