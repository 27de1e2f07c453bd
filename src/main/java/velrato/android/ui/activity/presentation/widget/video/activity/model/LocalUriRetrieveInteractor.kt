package velrato.android.ui.activity.presentation.widget.video.activity.model

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import rx.Single
import app.data.importers.DataImportOnSubscribe
import android.net.Uri
import android.content.Context
import javax.inject.Inject

class LocalUriRetrieveInteractor @Inject constructor() : UriRetrieveInteractor() {
    /**
     * Field-injected after construction; reading it before injection throws.
     */
    @Inject lateinit var context: Context

    /**
     * The uri of the definition's video file in the app's files directory; fails when the file
     * has not been downloaded.
     */
    fun retrieveVideoUri(activityInfo: ActivityInfo): Single<Uri> =
        Single.create(DataImportOnSubscribe<Uri>(this, activityInfo))
}
