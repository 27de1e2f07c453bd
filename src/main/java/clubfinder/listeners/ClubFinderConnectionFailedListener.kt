/*
 * Logs the error code of a failed Google API client connection under the ClubFinderActivity tag;
 * no retry or message to the user follows here.
 */
package clubfinder.listeners

import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity

/** Logs a failed connection to the location services. */
class ClubFinderConnectionFailedListener(val activity: ClubFinderActivity) : GoogleApiClient.OnConnectionFailedListener {

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.e("ClubFinderActivity", "Location services failed : " + connectionResult.errorCode)
    }
}
