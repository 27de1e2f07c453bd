/*
 * Uploads a bitmap through the injected ImageUploadRequester and returns only the responseBody
 * string of its reply, as an rx Single.
 */
package velrato.android.common.presentation.image.uploader

import android.graphics.Bitmap
import velrato.android.common.domain.api.image.ImageUploadRequester
import javax.inject.Inject
import rx.Single

class ImageUploaderInteractor @Inject constructor() {

    /**
     * Field-injected, so calling uploadImage before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageUploadRequester: ImageUploadRequester

    fun uploadImage(bitmap: Bitmap): Single<String> {
        return imageUploadRequester.uploadImage(bitmap).map { response -> response.responseBody }
    }
}
