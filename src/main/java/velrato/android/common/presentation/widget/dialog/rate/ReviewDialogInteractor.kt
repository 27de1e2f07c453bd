/*
 * Reads the time the app was first launched from the app preferences, and gives a timestamp of 0
 * millis if none was stored.
 */
package velrato.android.common.presentation.widget.dialog.rate

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp

import javax.inject.Inject

/** Interactor for reading review dialog data */
class ReviewDialogInteractor @Inject constructor() {

    fun getFirstLaunchTimestamp(): Timestamp =
        Timestamp.Factory.fromMillis(VelratoAppBase.prefs.preferences.getLong("app.first_launch", 0L))
}
