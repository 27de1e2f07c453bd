/*
 * Host that supplies the activity for the client and prompts, and receives credential read and
 * save results.
 */
package velrato.android.common.presentation.google.smartlock.view

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credential

interface GoogleSmartLockView {

    val activity: FragmentActivity

    fun onCredentialSaveFinished()

    fun onCredentialRetrieved(credential: Credential)
}
