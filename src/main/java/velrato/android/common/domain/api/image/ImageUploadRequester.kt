/*
 * Injectable entry point for image uploads: wraps the Bitmap in an ImageUploadApiRequest and has
 * ApiRequester send it, yielding a Single.
 */
package velrato.android.common.domain.api.image

import android.graphics.Bitmap
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import rx.Single
import javax.inject.Inject

class ImageUploadRequester @Inject constructor()
    : ApiRequester() {

    fun uploadImage(image: Bitmap): Single<ApiResponse> {
        return sendRequest(ImageUploadApiRequest(image))
    }
}
